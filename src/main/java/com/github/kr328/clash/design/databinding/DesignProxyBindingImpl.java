/*
 * Connects a ProxyDesign to the design_proxy views. It pads views by the insets of the design's
 * surface and sends two click targets to requestUrlTesting. Each state change sets a bit in
 * mDirtyFlags under this object's lock and requests a rebind; setSelf, invalidateAll and surface
 * change notices all work this way. executeBindings later takes and clears the bits and does only
 * the work they select. The surface is watched through observable slot 0, so replacing it or
 * changing its insets after binding runs the padding step again.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignProxyBindingImpl extends DesignProxyBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to slots 6 to 11 of the bindings
        // array; slots 0 to 5 hold the views that take part in bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.base_swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.url_test_view, 9);
        sViewsWithIds.put(R.id.url_test_progress_view, 10);
        sViewsWithIds.put(R.id.menu_view, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    public DesignProxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, indices 0 to 11, matching the highest mapped slot,
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DesignProxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observable slot 0, which holds self.surface. Each index must match the slot
        // mapBindings filled, or the casts fail with ClassCastException.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // Clearing the tags marks these views as already handled; setRootTag then links this
        // binding to the root view.
        this.activityBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.urlTestFloatView.setTag(null);
        this.urlTestLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist because the first executeBindings installs them under bit
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because both checks in executeBindings, 0xf and 0x8,
                // already pass with 0x8 set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so it sees their latest bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.self is handled. Any other id returns false and the value is dropped.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.ProxyDesign) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelf(@Nullable com.github.kr328.clash.design.ProxyDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read self.surface and its insets. Listeners are not
            // reinstalled because they read mSelf at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Any other slot returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self_surface, int fieldId) {
        // Returning true makes the runtime request a rebind. Other surface property ids return
        // false and are ignored.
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
            // Copies and clears the bits in one locked step, so a change that arrives during
            // binding sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.ui.Insets selfInsets = null;
        int selfInsetsEnd = 0;
        int selfInsetsBottom = 0;
        com.github.kr328.clash.design.ProxyDesign self = mSelf;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        int selfInsetsStart = 0;
        int selfInsetsTop = 0;

        // Any of the four bits recomputes the insets chain. A null at any step leaves the later
        // values at 0; for example, a null self gives zero padding on every edge.
        if ((dirtyFlags & 0xfL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Runs even when selfSurface is null, which drops any surface observed before, so
                // an old surface stops triggering onFieldChange.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfInsets = selfSurface.getInsets();
                }


                if (selfInsets != null) {
                    // read self.surface.insets.end
                    selfInsetsEnd = selfInsets.getEnd();
                    // read self.surface.insets.bottom
                    selfInsetsBottom = selfInsets.getBottom();
                    // read self.surface.insets.start
                    selfInsetsStart = selfInsets.getStart();
                    // read self.surface.insets.top
                    selfInsetsTop = selfInsets.getTop();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Top inset pads the bar, start and end pad the root, and bottom pads mboundView4, so
            // each edge is padded on one view only.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView4, selfInsetsBottom);
        }
        // Only a full refresh installs listeners, which happens after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.urlTestFloatView.setOnClickListener(mCallback25);
            this.urlTestLayout.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids call requestUrlTesting, so the float button and the layout behave the
        // same.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // self
                com.github.kr328.clash.design.ProxyDesign self = mSelf;
                // self != null
                boolean selfJavaLangObjectNull = false;



                selfJavaLangObjectNull = (self) != (null);
                // A null self turns the click into a no-op rather than a NullPointerException.
                if (selfJavaLangObjectNull) {



                    self.requestUrlTesting();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // self
                com.github.kr328.clash.design.ProxyDesign self = mSelf;
                // self != null
                boolean selfJavaLangObjectNull = false;



                selfJavaLangObjectNull = (self) != (null);
                // Same null guard as case 1.
                if (selfJavaLangObjectNull) {



                    self.requestUrlTesting();
                }
                break;
            }
        }
    }
}
