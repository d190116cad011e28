/*
 * Concrete binding for the main screen: the constructor maps all 26 tagged or id-bearing views
 * into an array, hands 25 of them to the superclass, keeps the root itself, then invalidates so a
 * first pass is scheduled. Changes arrive three ways: setSelf replaces the design, the Surface
 * watched in local slot 0 reports a wholesale change, or it reports an insets change, and each ORs
 * a bit into mDirtyFlags under the binding's lock. executeBindings takes and clears those bits
 * together, walks self to surface to insets, observes the current Surface again, and pads the root
 * with the four inset values.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

/**
 * Binding for design_main: the views with ids are found once at construction, and self's surface
 * insets are applied as the root's padding.
 */
public class DesignMainBindingImpl extends DesignMainBinding {

    /**
     * Null because no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array filled by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, found by its layout tag; the views with ids take slots 1 to 25 in
        // layout order.
        sViewsWithIds.put(R.id.main_scroll_root, 1);
        sViewsWithIds.put(R.id.main_banner_pager, 2);
        sViewsWithIds.put(R.id.main_status_text, 3);
        sViewsWithIds.put(R.id.main_toggle_button, 4);
        sViewsWithIds.put(R.id.main_profile_row, 5);
        sViewsWithIds.put(R.id.main_profile_name, 6);
        sViewsWithIds.put(R.id.main_node_row, 7);
        sViewsWithIds.put(R.id.main_node_name, 8);
        sViewsWithIds.put(R.id.main_mode_row, 9);
        sViewsWithIds.put(R.id.main_mode_text, 10);
        sViewsWithIds.put(R.id.main_change_mode_button, 11);
        sViewsWithIds.put(R.id.main_traffic_text, 12);
        sViewsWithIds.put(R.id.main_uploaded_text, 13);
        sViewsWithIds.put(R.id.main_downloaded_text, 14);
        sViewsWithIds.put(R.id.main_mode_entry, 15);
        sViewsWithIds.put(R.id.main_providers_entry, 16);
        sViewsWithIds.put(R.id.main_account_entry, 17);
        sViewsWithIds.put(R.id.main_buy_entry, 18);
        sViewsWithIds.put(R.id.main_renew_entry, 19);
        sViewsWithIds.put(R.id.main_invitation_entry, 20);
        sViewsWithIds.put(R.id.main_customer_service_entry, 21);
        sViewsWithIds.put(R.id.main_logs_entry, 22);
        sViewsWithIds.put(R.id.main_settings_entry, 23);
        sViewsWithIds.put(R.id.main_help_entry, 24);
        sViewsWithIds.put(R.id.main_about_entry, 25);
    }

    /**
     * The layout root is absent from sViewsWithIds and has no public field in the base class, so
     * it is kept here for the padding writes.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // State until the next update
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DesignMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers the root at index 0 plus the id-bearing views at 1 to 25; a smaller count
        // would leave no room for the highest indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DesignMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, 0, for self.surface.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[25]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[18]
            , (android.widget.Button) bindings[11]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[24]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[20]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[22]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[16]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[19]
            , (android.widget.ScrollView) bindings[1]
            , (com.github.kr328.clash.design.view.ActionLabel) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The cast requires the layout's root element to be a CoordinatorLayout; any other root
        // type throws ClassCastException here.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tag was only needed to find the root while mapping; setRootTag stores this binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it instead
        // of mapping again.
        setRootTag(root);
        // Runs last so the first pass sees every field assigned; it replaces the all-ones initial
        // flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits, which loses nothing because
                // 0x8 alone makes executeBindings reread everything.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; right after construction the flags are 0x8
            // until the first executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.self is handled; for any other id nothing changes and false is returned, which
        // tells the caller this layout has no such variable.
        if (BR.self == variableId) {
            // A null passes the cast; any object that is not a MainDesign throws
            // ClassCastException.
            setSelf((com.github.kr328.clash.design.MainDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.MainDesign Self) {
        // Assigned before the dirty bit is set so the scheduled pass reads the new value.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the self property changed, then schedules the pass.
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells ViewDataBinding the change matters, and it then requests a
                // rebind.
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        // Only slot 0 is ever registered, so other ids are ignored.
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self_surface, int fieldId) {
        // BR._all means the whole Surface changed, recorded as 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 self.surface replaced, 0x2 self set, 0x4 self.surface.insets changed, 0x8
     * full invalidate. Every bit feeds the single padding pass: the root is padded by all four
     * insets, so the content stays clear of the status and navigation bars.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; if setSelf runs during this pass it sets 0x2 and schedules another one.
        com.github.kr328.clash.design.Design self = mSelf;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;
        int selfSurfaceInsetsEnd = 0;
        int selfSurfaceInsetsBottom = 0;

        // The mask 0xf covers all four bits, so any of them triggers the same full reread: an
        // insets-only change, 0x4, still reads self, surface and insets again.
        if ((dirtyFlags & 0xfL) != 0) {
                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Re-registers local field 0 on the Surface just read, so insets changes on the
                // current Surface are observed.
                updateRegistration(0, selfSurface);

                // With a null self or surface the chain stops here and all four paddings stay 0.
                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }

                if (selfSurfaceInsets != null) {
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                    selfSurfaceInsetsBottom = selfSurfaceInsets.getBottom();
                }
        }
        // Padding is written on every pass that had any bit set, even when the values are
        // unchanged; for insets start 0, top 24, end 0, bottom 48 the root gets exactly those four
        // paddings.
        if ((dirtyFlags & 0xfL) != 0) {
            // The start and end setters are direction-aware, so start is the left edge in
            // left-to-right layouts and the right edge in right-to-left ones.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, selfSurfaceInsetsBottom);
        }
    }
}
