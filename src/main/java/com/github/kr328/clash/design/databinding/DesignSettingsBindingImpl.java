/*
 * Connects a SettingsDesign to the design_settings views. It pads views by the insets of the
 * design's surface and sends four label clicks to SettingsDesign.request with a different Request
 * each. mDirtyFlags collects changes under this object's lock: setSelf, invalidateAll and surface
 * change notices set bits and request a rebind. executeBindings later takes the bits, clears them
 * and applies only the selected work. The surface is observed in slot 0, so its later changes
 * repeat the padding step.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignSettingsBindingImpl extends DesignSettingsBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only scroll_root is mapped by id, to slot 7; slots 0 to 6 hold views that take part in
        // bindings.
        sViewsWithIds.put(R.id.scroll_root, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.github.kr328.clash.design.view.ActionLabel mboundView2;
    @NonNull
    private final com.github.kr328.clash.design.view.ActionLabel mboundView3;
    @NonNull
    private final com.github.kr328.clash.design.view.ActionLabel mboundView4;
    @NonNull
    private final com.github.kr328.clash.design.view.ActionLabel mboundView5;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    public DesignSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indices 0 to 7, matching scroll_root in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DesignSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot for self.surface. Slot 6 is the bar and slot 7 the scroll
        // view, and the casts fail if these indices differ from what mapBindings filled.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[6]
            , (com.github.kr328.clash.design.view.ObservableScrollView) bindings[7]
            );
        // Clearing the tags marks these views as already handled; setRootTag then links this
        // binding to the root view.
        this.activityBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.github.kr328.clash.design.view.ActionLabel) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.github.kr328.clash.design.view.ActionLabel) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.github.kr328.clash.design.view.ActionLabel) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.github.kr328.clash.design.view.ActionLabel) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners are built, since the first pass installs them under bit 0x8.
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
            setSelf((com.github.kr328.clash.design.SettingsDesign) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelf(@Nullable com.github.kr328.clash.design.SettingsDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read self.surface and its insets. Listeners read
            // mSelf at click time, so they are not reinstalled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Any other slot returns false and requests no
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
        // Copies and clears the bits in one locked step, so a change that arrives during binding
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.ui.Insets selfInsets = null;
        int selfInsetsEnd = 0;
        int selfInsetsBottom = 0;
        com.github.kr328.clash.design.SettingsDesign self = mSelf;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        // Is a float because Resources.getDimension returns pixels as a float.
        float mboundView1Resources_getDimension0 = 0;
        int selfInsetsStart = 0;
        int selfInsetsTop = 0;

        // Any of the four bits recomputes the insets chain. A null at any step leaves the later
        // values at 0, so a null self leaves only the toolbar height as top padding.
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


                // read self.surface.insets.top + @dimen/toolbar_height
                mboundView1Resources_getDimension0 = selfInsetsTop + (mboundView1.getResources().getDimension(com.github.kr328.clash.design.R.dimen.toolbar_height));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Top inset pads the bar, and start and end pad the root. mboundView1 gets its own top
            // and bottom values.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfInsetsEnd);
            // The content column starts below both the top inset and the bar; for example, a top
            // inset of 63 plus a toolbar_height of 147.0 gives 210.0 px.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, mboundView1Resources_getDimension0);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, selfInsetsBottom);
        }
        // Only a full refresh installs listeners, which happens after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback50);
            this.mboundView3.setOnClickListener(mCallback51);
            this.mboundView4.setOnClickListener(mCallback52);
            this.mboundView5.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks the Request, so each label starts a different screen or action through
        // the same request method.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // self
                com.github.kr328.clash.design.SettingsDesign self = mSelf;
                // self != null
                boolean selfJavaLangObjectNull = false;



                selfJavaLangObjectNull = (self) != (null);
                // A null self turns the click into a no-op rather than a NullPointerException.
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.SettingsDesign.Request.StartApp);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // self
                com.github.kr328.clash.design.SettingsDesign self = mSelf;
                // self != null
                boolean selfJavaLangObjectNull = false;



                selfJavaLangObjectNull = (self) != (null);
                // Same null guard, for Request.StartNetwork.
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.SettingsDesign.Request.StartNetwork);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // self
                com.github.kr328.clash.design.SettingsDesign self = mSelf;
                // self != null
                boolean selfJavaLangObjectNull = false;



                selfJavaLangObjectNull = (self) != (null);
                // Same null guard, for Request.StartOverride.
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.SettingsDesign.Request.StartOverride);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // self
                com.github.kr328.clash.design.SettingsDesign self = mSelf;
                // self != null
                boolean selfJavaLangObjectNull = false;



                selfJavaLangObjectNull = (self) != (null);
                // Same null guard, for Request.StartMetaFeature.
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.SettingsDesign.Request.StartMetaFeature);
                }
                break;
            }
        }
    }
}
