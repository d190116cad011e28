/*
 * Maps the QR code screen's root, ActivityBarLayout, image and save button into slots once, then
 * pads the page from the insets of self's Surface. setSelf and the Surface listener record change
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits under the lock,
 * re-registers on the Surface it currently finds and writes the padding. The top inset pads only
 * the bar, start and end pad the root, and the bottom inset is never read.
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
public class ActivityQrcodeBindingImpl extends ActivityQrcodeBinding {

    /**
     * Null because no included layouts are mapped for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids go to slots 2 and 3. Slot 0 is the root CoordinatorLayout and slot 1 the
        // ActivityBarLayout, and neither has an entry here.
        sViewsWithIds.put(R.id.qrcode_image, 2);
        sViewsWithIds.put(R.id.btn_save_qrcode, 3);
    }

    /**
     * Root view from slot 0. It takes the start and end padding.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // State until the next update
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 through 3, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes its views in the order bar, button, image, so the slot indexes
     * passed here are not in ascending order.
     */
    private ActivityQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, 0, for self.surface.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The tags were only needed to locate these views while mapping. They are cleared here.
        this.activityBarLayout.setTag(null);
        // The root was found by its layout tag while mapping. The tag is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies padding even if setSelf has
        // not run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with the single
                // full-rebind bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending full invalidate and a single inset change both
            // report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.self is handled and any other id returns false. A value that is not a
        // QRCodeDesign fails the cast.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.QRCodeDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.QRCodeDesign Self) {
        // Stored before the dirty bit is set under the lock, so the pass that consumes 0x2 reads
        // this value or a later one.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told that BR.self changed, and then a rebind is scheduled
        // to apply the new Surface's insets.
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id returns false.
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self_surface, int fieldId) {
        // A whole-Surface change sets 0x1 and an insets change sets 0x4. Any other property id
        // returns false and requests nothing.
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
            // Copying and clearing under one lock means a change arriving during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one object.
        com.github.kr328.clash.design.QRCodeDesign self = mSelf;
        int selfSurfaceInsetsStart = 0;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        int selfSurfaceInsetsTop = 0;
        int selfSurfaceInsetsEnd = 0;

        // 0xf covers all four bits, so any recorded change re-applies the padding.
        if ((dirtyFlags & 0xfL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Re-registers local field 0 on the Surface just read, so insets changes on the
                // current Surface are observed.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                // If self, its surface or its insets is null, start, top and end stay 0, and
                // padding is set to zero.
                if (selfSurfaceInsets != null) {
                    // read self.surface.insets.start
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    // read self.surface.insets.top
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                    // read self.surface.insets.end
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                }
        }
        // Example: insets of start 16, top 72 and end 0 give the bar 72 of top padding and the
        // root 16 at the start and 0 at the end. The root's top and bottom padding are never
        // written.
        if ((dirtyFlags & 0xfL) != 0) {

            // The top inset pads only the bar, while start and end pad the root.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
        }
    }
    /* flag mapping
        flag 0 (0x1L): self.surface
        flag 1 (0x2L): self
        flag 2 (0x4L): self.surface.insets
        flag 3 (0x8L): null
    flag mapping end*/
}
