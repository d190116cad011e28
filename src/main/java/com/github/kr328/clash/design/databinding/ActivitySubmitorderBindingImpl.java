/*
 * Maps twelve slots once, hands the eleven named views of the submit-order page to the base class,
 * and pads the page from the insets of self's Surface. setSelf and the Surface listener only add
 * bits to mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, re-reads self.getSurface().getInsets(), re-registers on that Surface and writes the
 * padding. The top inset pads the bar, start and end pad the root, and the bottom inset is not
 * applied.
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
 * Dirty bits: 0x1 self.surface replaced, 0x2 self set, 0x4 self.surface.insets changed, 0x8 full
 * invalidate. Every bit feeds the single padding pass.
 */
public class ActivitySubmitorderBindingImpl extends ActivitySubmitorderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root CoordinatorLayout and slot 1 the ActivityBarLayout (binding_1).
        sViewsWithIds.put(R.id.scroll_root, 2);
        // The ids take slots 2 to 11 in layout order. Each index here must match the cast applied
        // to that position of bindings in the constructor.
        sViewsWithIds.put(R.id.planNameTextView, 3);
        sViewsWithIds.put(R.id.tradeNoTextView, 4);
        sViewsWithIds.put(R.id.periodTextView, 5);
        sViewsWithIds.put(R.id.createdTextView, 6);
        sViewsWithIds.put(R.id.statusTextView, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.amountTextView, 9);
        sViewsWithIds.put(R.id.cancelOrderButton, 10);
        sViewsWithIds.put(R.id.checkoutButton, 11);
    }

    /**
     * Root view from slot 0. It receives the start and end padding.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // State until the next update
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySubmitorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 for the root, 1 for the bar, and 2 to 11 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes its views in alphabetical parameter order, not slot order. For
     * example, amountTextView comes from slot 9 and scrollRoot from slot 2.
     */
    private ActivitySubmitorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, 0, for self.surface.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The bar and the root were found by their layout tags, which are cleared once the
        // references are held.
        this.activityBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full invalidate, so the first pass pads the page even if setSelf is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only the full-invalidate bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.self is recognised and other ids return false. A value that is not a
        // SubmitOrderViewDesign fails the cast.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.SubmitOrderViewDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.SubmitOrderViewDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // After the bit is set, property listeners are told about BR.self and a rebind is
        // scheduled.
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self_surface, int fieldId) {
        // A whole-Surface change sets 0x1 and an insets change sets 0x4. Other properties return
        // false and trigger no rebind.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under one lock, so updates that arrive during the pass
            // queue another pass.
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.Design self = mSelf;
        int selfSurfaceInsetsStart = 0;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        int selfSurfaceInsetsTop = 0;
        int selfSurfaceInsetsEnd = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Moves observation to the Surface just read. When that is null, the old
                // registration is dropped, so a former Surface stops triggering rebinds.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                // A missing self, Surface or insets leaves all three values at 0.
                if (selfSurfaceInsets != null) {
                    // read self.surface.insets.start
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    // read self.surface.insets.top
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                    // read self.surface.insets.end
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                }
        }
        // Example: insets of start 0, top 60 and end 24 give the bar 60 of top padding and the
        // root 0 at the start and 24 at the end. The bottom inset is never read.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
        }
    }
}
