/*
 * Concrete binding for activity_h5webview: it finds the views, tracks which inputs changed in a
 * dirty bitmask, and applies them in executeBindings. The Surface variable's insets pad the
 * activity bar and the root. The Surface is observed as local slot 0, so its own property changes
 * also set bits. The H5WebViewDesign is read only when the test image is clicked. executeBindings
 * snapshots and clears the mask under the lock, then runs the blocks whose masks match.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class ActivityH5webviewBindingImpl extends ActivityH5webviewBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts. progress_bar, webview and url_test_layout get indices 4 to 6, after the
     * bound views at 0 to 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.url_test_layout, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Click callback with source id 1, installed on urlTestView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ActivityH5webviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the bound views at 0 to 3 plus the id-mapped views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityH5webviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the surface.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
        this.activityBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.urlTestView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        // This call must come after mCallback38 is created, because the first rebind installs that
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both executeBindings masks, so a full rebind reapplies the paddings
                // and the click listener.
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
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.H5WebViewDesign) variable);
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
    public void setSelf(@Nullable com.github.kr328.clash.design.H5WebViewDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask. The design is read only at click time, so
            // changing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    @Override
    public void setSurface(@Nullable com.github.kr328.clash.design.ui.Surface Surface) {
        // Moves observation to the new surface before storing it, so changes on the old surface
        // stop marking this binding dirty. Passing null just stops observing.
        updateRegistration(0, Surface);
        this.mSurface = Surface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.surface);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurface(com.github.kr328.clash.design.ui.Surface Surface, int fieldId) {
        // _all sets 0x1 and insets sets 0x4. Both bits are in mask 0xd, so either reapplies the
        // padding.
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
            // Snapshots and clears under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local named self holds the Surface, not the design.
        com.github.kr328.clash.design.ui.Surface self = mSurface;
            com.github.kr328.clash.design.ui.Insets selfInsets = null;

        // 0xd is surface (0x1) | insets (0x4) | full rebind (0x8). For example, after setSurface
        // alone, dirtyFlags is 0x1: 0x1 & 0xd runs the padding, while 0x1 & 0x8 is 0 and skips the
        // listener.
        if ((dirtyFlags & 0xdL) != 0) {



                if (self != null) {
                    // read self.insets
                    selfInsets = self.getInsets();
                }


            // read self.insets != null
            boolean selfInsetsJavaLangObjectNull = false;
            // read self.insets.start
            int selfInsetsStart = 0;
            // read self.insets.top
            int selfInsetsTop = 0;
            // read self.insets.end
            int selfInsetsEnd = 0;

            // A null surface or null insets leaves all paddings at 0.
            selfInsetsJavaLangObjectNull = (selfInsets) != (null);
            if (selfInsetsJavaLangObjectNull) {


                selfInsetsStart = selfInsets.getStart();
                selfInsetsTop = selfInsets.getTop();
                selfInsetsEnd = selfInsets.getEnd();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // api target 1

                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfInsetsTop);
                // The top inset pads the bar; the start and end insets pad the root coordinator
                // layout.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfInsetsStart);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfInsetsEnd);
            }
        }
        // The listener object never changes, so only a full rebind sets it.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.urlTestView.setOnClickListener(mCallback38);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self
        com.github.kr328.clash.design.H5WebViewDesign self = mSelf;
        // self != null
        boolean selfJavaLangObjectNull = false;



        // The local copy keeps the null check and the call on the same object. With no design set,
        // a click is ignored. sourceId is unchecked because there is only one callback.
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {


            self.requestRefereshTesting();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): surface
        flag 1 (0x2L): self
        flag 2 (0x4L): surface.insets
        flag 3 (0x8L): null
    flag mapping end*/
}
