/*
 * Keeps the start and end padding of the main coordinator view in step with the insets of
 * self.surface. Setting self, or a change from the observed Surface, ORs a bit into mDirtyFlags
 * and schedules a rebind. executeBindings then takes and clears the flags under the lock, walks
 * self -> surface -> insets with null checks, re-registers the Surface in observable slot 0 and
 * applies the padding. A null anywhere along that path leaves both paddings at 0.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class ActivityBaseListBindingImpl extends ActivityBaseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slot 0 is the root and slot 1
        // is the tagged ConstraintLayout; both are found by tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.base_recyclerView, 3);
        sViewsWithIds.put(R.id.activity_bar_layout, 4);
        sViewsWithIds.put(R.id.url_test_layout, 5);
        sViewsWithIds.put(R.id.rightButton, 6);
    }

    /**
     * This tagged container has no id, and it is kept so its tag can be cleared. No binding writes
     * to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    // State until the next update
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBaseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root, the tagged layout and the five id-mapped
        // views in slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBaseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slots 0 and 1, matching the two cases in onFieldChange. The casts
        // follow the slot numbers set up in sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tags used by mapBindings, then setRootTag stores this binding on the root so
        // that a later bind(view) can find it.
        this.mainview.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so the padding is
        // applied even if self is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It lies inside the 0x1d mask in executeBindings,
                // so it forces the full walk and the padding update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one outside the 0x1d mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than self and surface return false, which tells the caller this layout does
        // not declare them.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.BaseListActivity) variable);
        }
        else if (BR.surface == variableId) {
            setSurface((com.github.kr328.clash.design.ui.Surface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.BaseListActivity Self) {
        this.mSelf = Self;
        synchronized(this) {
            // 0x4 marks self as replaced. The new object may carry a different surface, so the
            // next executeBindings re-reads the whole chain.
            mDirtyFlags |= 0x4L;
        }
        // The binding is itself observable, so its listeners learn that self changed before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    @Override
    public void setSurface(@Nullable com.github.kr328.clash.design.ui.Surface Surface) {
        // executeBindings reads the surface through self, not through this field. The setter
        // therefore stores the value and sets no dirty bit.
        this.mSurface = Surface;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; slot 0 holds
        // self.surface.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
            case 1 :
                return onChangeSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self_surface, int fieldId) {
        // A change to any property (fieldId 0) sets 0x1, and a change to insets alone sets 0x8.
        // Both bits are in the 0x1d mask, so either one recomputes the padding. Any other property
        // returns false, and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSurface(com.github.kr328.clash.design.ui.Surface Surface, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the bind sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.BaseListActivity self = mSelf;
        int selfInsetsEnd = 0;
        int selfInsetsStart = 0;
        com.github.kr328.clash.design.ui.Insets selfInsets = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;

        // 0x1d combines 0x1, 0x4, 0x8 and 0x10. For example, after setSelf alone the flags are
        // 0x4, which matches, so the chain is read and the padding reapplied.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Runs even when selfSurface is null, so a surface dropped from self stops being
                // observed in slot 0 and a new one starts being observed.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfInsets = selfSurface.getInsets();
                }


                // With insets start 16 and end 24, the main view gets padding start 16 and end 24.
                // Top and bottom padding are not touched.
                if (selfInsets != null) {
                    // read self.surface.insets.end
                    selfInsetsEnd = selfInsets.getEnd();
                    // read self.surface.insets.start
                    selfInsetsStart = selfInsets.getStart();
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Start and end follow layout direction, so in a right-to-left layout the start inset
            // lands on the right.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mainview, selfInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mainview, selfInsetsEnd);
        }
    }
}
