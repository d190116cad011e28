/*
 * Concrete binding for the profiles screen: the constructor maps seven views into an array, passes
 * five to the superclass, keeps the root and an unnamed FrameLayout, then invalidates to schedule
 * the first pass. setSelf and the Surface watched in local slot 0 OR bits into mDirtyFlags under
 * the binding's lock. executeBindings takes and clears those bits, walks self to surface to insets
 * and spreads the four inset values over three views.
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
 * invalidate. Every bit feeds the single padding pass; the clicks are wired by ProfilesDesign.
 */
public class DesignProfilesBindingImpl extends DesignProfilesBinding {

    /**
     * Null because no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array indices for the views found by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expressions get indices 3 to 6, after the bound views
        // 0 to 2.
        sViewsWithIds.put(R.id.update_view, 3);
        sViewsWithIds.put(R.id.recycler_list, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.add_view, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The unnamed FrameLayout at index 2, whose only role in this class is to receive the bottom
     * inset as padding.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // variables
    private long mDirtyFlags = -1L;

    public DesignProfilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover binding indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The views follow the superclass's parameter order, so the indices jump: activity bar 1, add
     * button 6, empty view 5, list 4, update button 3.
     */
    private DesignProfilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, 0, for self.surface.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Tags on bound views are cleared after mapping, since they are only needed to locate
        // those views.
        this.activityBarLayout.setTag(null);
        // The cast requires the layout's root element to be a CoordinatorLayout; any other root
        // type throws ClassCastException.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns it instead
        // of mapping again.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits, which loses nothing because 0x8 alone
                // forces a full reread.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.self is accepted. Any other id returns false and changes nothing.
        if (BR.self == variableId) {
            // A null passes the cast; any object that is not a ProfilesDesign throws
            // ClassCastException.
            setSelf((com.github.kr328.clash.design.ProfilesDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.ProfilesDesign Self) {
        // Stored before the bit is set so the scheduled pass reads this value.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding that self changed, then schedules executeBindings.
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the surface registered in executeBindings.
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self_surface, int fieldId) {
        // A wholesale change to the Surface sets 0x1; returning true makes ViewDataBinding request
        // a rebind.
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
            // Taken and cleared under the lock, so bits set while this pass runs schedule a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        int selfSurfaceInsetsEnd = 0;
        int selfSurfaceInsetsBottom = 0;
        // Read once; a setSelf during the pass sets 0x2 again and schedules another pass.
        com.github.kr328.clash.design.ProfilesDesign self = mSelf;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;

        // Any of the four bits rereads the chain. A null self, surface or insets leaves every
        // padding at 0.
        if ((dirtyFlags & 0xfL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Moves slot 0's observer to the Surface just read and drops the previous one; a
                // null surface leaves the slot unobserved.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                if (selfSurfaceInsets != null) {
                    // read self.surface.insets.end
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                    // read self.surface.insets.bottom
                    selfSurfaceInsetsBottom = selfSurfaceInsets.getBottom();
                    // read self.surface.insets.start
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    // read self.surface.insets.top
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // The top inset goes to the activity bar, start and end go to the root, and bottom
            // goes to the frame of the add button.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            // The start and end setters are direction-aware, so in right-to-left layouts start
            // pads the right edge.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
            // For insets start 16, top 24, end 16, bottom 48, the bar gets top padding 24, the
            // root 16 on start and end, and the frame 48 at the bottom; each setter changes only
            // its own side.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView2, selfSurfaceInsetsBottom);
        }
    }
}
