/*
 * Concrete binding for activity_configorder: it finds the layout's views, records which inputs
 * changed in a dirty bitmask, and copies them into the views in executeBindings. Each setter
 * stores its value, ORs in its bit and requests a rebind. executeBindings snapshots and clears the
 * mask under the object lock, then runs only the blocks whose masks intersect that snapshot. The
 * insets of the design's surface drive padding and the plan strings drive text. The surface is
 * observed as local slot 0 so its own changes set bits through onFieldChange, and the confirm
 * button's click reaches the design through the generated OnClickListener.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class ActivityConfigorderBindingImpl extends ActivityConfigorderBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because no included bindings are used. sViewsWithIds gives array indices 9
     * to 13 to views that are never set in executeBindings, placed after the bound views at 0 to
     * 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.order_info_title, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.order_total_title, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * This text view at index 4 is held only here; it shows configorder_planname2.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Click callback with source id 1, installed on the confirm button; it forwards to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public ActivityConfigorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count: the bound views at 0 to 8 plus the id-mapped views at 9 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityConfigorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, used for self.surface. Array indices must
        // line up with the base constructor's parameter order; for example, index 8 is the
        // activity bar and index 7 is the confirm button.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.activityBarLayout.setTag(null);
        this.confirmPaymentButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orderTotal1.setTag(null);
        this.orderTotal2.setTag(null);
        this.productName.setTag(null);
        this.productQuantity.setTag(null);
        this.productType.setTag(null);
        // Attaches this binding to the root so later lookups on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback54 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        // This call must come after mCallback54 is created, because the first rebind installs that
        // callback on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only bit 0x200. Every mask in
                // executeBindings includes that bit, so a full rebind touches every bound view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a BR id to its typed setter. Unknown ids return false, so callers can tell the
        // variable is not part of this layout. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.configorder_plantransfer == variableId) {
            setConfigorderPlantransfer((java.lang.String) variable);
        }
        else if (BR.configorder_plantype == variableId) {
            setConfigorderPlantype((java.lang.String) variable);
        }
        else if (BR.configorder_planname == variableId) {
            setConfigorderPlanname((java.lang.String) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.ConfigOrderDesign) variable);
        }
        else if (BR.configorder_planname2 == variableId) {
            setConfigorderPlanname2((java.lang.String) variable);
        }
        else if (BR.configorder_planamount == variableId) {
            setConfigorderPlanamount((java.lang.String) variable);
        }
        else if (BR.configorder_plantype2 == variableId) {
            setConfigorderPlantype2((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigorderPlantransfer(@Nullable java.lang.String Self) {
        // Bit 0x2 selects the productQuantity text in executeBindings. notifyPropertyChanged
        // informs the binding's listeners, and requestRebind schedules executeBindings.
        this.mConfigorderPlantransfer = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.configorder_plantransfer);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlantype(@Nullable java.lang.String Self) {
        // Bit 0x4 refreshes productType.
        this.mConfigorderPlantype = Self;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.configorder_plantype);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlanname(@Nullable java.lang.String Self) {
        // Bit 0x8 refreshes productName.
        this.mConfigorderPlanname = Self;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.configorder_planname);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlanname2(@Nullable java.lang.String Self) {
        // Bit 0x20 refreshes the unnamed text view mboundView4.
        this.mConfigorderPlanname2 = Self;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.configorder_planname2);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlantype2(@Nullable java.lang.String Self) {
         this.mConfigorderPlantype2 = Self;
    }
    @Override
    public void setConfigorderPlanamount(@Nullable java.lang.String Self) {
        // Bit 0x40 refreshes both orderTotal1 and orderTotal2 with the same string. For example,
        // with no other bits pending, mDirtyFlags becomes 0x40, and of all the masks only 0x240
        // intersects it.
        this.mConfigorderPlanamount = Self;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.configorder_planamount);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.ConfigOrderDesign Self) {
        // Bit 0x10 reruns the insets block, which reads the new design's surface and moves the
        // observation to it.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the surface registered in executeBindings. No other slot is observed,
        // so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self, int fieldId) {
        // BR._all marks the whole surface (bit 0x1) and BR.insets marks only the insets (bit
        // 0x100). Both bits are in mask 0x311, so either one reruns the padding block. Returning
        // true asks for a rebind, while other properties return false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter call made during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every block works from a single set of values.
        java.lang.String configorderPlantransfer = mConfigorderPlantransfer;
        java.lang.String configorderPlantype = mConfigorderPlantype;
        java.lang.String configorderPlanname = mConfigorderPlanname;
        com.github.kr328.clash.design.ConfigOrderDesign self = mSelf;
        java.lang.String configorderPlanname2 = mConfigorderPlanname2;
        java.lang.String configorderPlanamount = mConfigorderPlanamount;
        // 0x311 is surface (0x1) | self (0x10) | surface.insets (0x100) | full rebind (0x200).
        if ((dirtyFlags & 0x311L) != 0) {
            // read Self.surface
            com.github.kr328.clash.design.ui.Surface selfSurface = null;
            // read Self.surface.insets
            com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
            // read Self.surface.insets.start
            int selfSurfaceInsetsStart = 0;
            // read Self.surface.insets.end
            int selfSurfaceInsetsEnd = 0;
            // read Self.surface.insets.top
            int selfSurfaceInsetsTop = 0;

            // A null design, surface or insets leaves all three paddings at 0.
            if ((self) != (null)) {
                selfSurface = self.getSurface();
            }
            // Registering, even with null, moves slot 0's observation from the previous surface to
            // the current one, so a replaced surface no longer marks this binding dirty.
            updateRegistration(0, selfSurface);

            if ((selfSurface) != (null)) {
                selfSurfaceInsets = selfSurface.getInsets();
            }
            if ((selfSurfaceInsets) != (null)) {
                selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
            }

            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            // The top inset pads the activity bar; the start and end insets pad the root
            // coordinator layout.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
        }
        // The listener object never changes, so only a full rebind sets it.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.confirmPaymentButton.setOnClickListener(mCallback54);
        }
        // Each text block runs when its own bit or the full-rebind bit 0x200 is set.
        if ((dirtyFlags & 0x220L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, configorderPlanname2);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotal1, configorderPlanamount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotal2, configorderPlanamount);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, configorderPlanname);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productQuantity, configorderPlantransfer);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productType, configorderPlantype);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self
        com.github.kr328.clash.design.ConfigOrderDesign self = mSelf;
        // self != null
        boolean selfJavaLangObjectNull = false;



        // mSelf is read once into a local, so the null check and the request call see the same
        // object. With no design set, a click does nothing. sourceId is not checked because this
        // binding has only one callback.
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {


            // Hands the click to the design as a SubmitOrder request.
            self.request(com.github.kr328.clash.design.ConfigOrderDesign.Request.SubmitOrder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self.surface
        flag 1 (0x2L): configorder_plantransfer
        flag 2 (0x4L): configorder_plantype
        flag 3 (0x8L): configorder_planname
        flag 4 (0x10L): self
        flag 5 (0x20L): configorder_planname2
        flag 6 (0x40L): configorder_planamount
        flag 7 (0x80L): configorder_plantype2
        flag 8 (0x100L): self.surface.insets
        flag 9 (0x200L): null
    flag mapping end*/
}
