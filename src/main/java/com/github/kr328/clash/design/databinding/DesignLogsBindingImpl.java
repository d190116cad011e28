/*
 * Binds the logs screen layout to a LogsDesign object. setSelf, invalidateAll and change events
 * from the design's surface each set bits in mDirtyFlags and ask for a rebind. executeBindings
 * then turns those bits into view updates: the surface insets become padding on the root, the
 * activity bar and the list, and a full invalidation also attaches the click listeners and sets a
 * computed start padding on a label. Clicks are routed by callback id to _internalCallbackOnClick,
 * which offers a request object to the design's request channel.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.LogsDesign;
import com.github.kr328.clash.design.R;

import kotlinx.coroutines.channels.SendChannel;

public class DesignLogsBindingImpl extends DesignLogsBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that are looked
     * up by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final com.github.kr328.clash.design.view.ActionLabel mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback41;
    @Nullable
    private final View.OnClickListener mCallback40;

    public DesignLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The number 7 is how many views the layout exposes, and the array indexes 0 to 6 used
        // below correspond to them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DesignLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which executeBindings later fills with the
        // surface through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.activityBarLayout.setTag(null);
        this.deleteView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.github.kr328.clash.design.view.ActionLabel) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Clearing the tags the layout used to locate each view leaves the views' own tag free for
        // other uses.
        this.recyclerList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * This replaces every pending bit with 0x8 rather than adding to them, because 0x8 already
     * passes all the masks in executeBindings and so forces the insets, the listeners and the
     * padding to be set again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from self, the surface or a full invalidation, means a rebind
            // is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the self variable is accepted here, and returning false tells the caller that any
        // other id does not belong to this layout.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.LogsDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.LogsDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x2 is enough to re-read the insets from the new design, while the click
            // listeners pick up the new self at click time through mSelf.
            mDirtyFlags |= 0x2L;
        }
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
    /**
     * Bit 0x1 marks a wholesale change of the surface and 0x4 a change to its insets alone, and
     * returning false for any other field avoids a needless rebind.
     */
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selfSurfaceInsetsEnd = 0;
        int selfSurfaceInsetsTop = 0;
        int selfSurfaceInsetsBottom = 0;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        int selfSurfaceInsetsStart = 0;
        com.github.kr328.clash.design.LogsDesign self = mSelf;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        android.content.res.Resources mboundView5Resources = null;
        float mboundView5ResourcesGetDimensionItemHeaderComponentSize = 0f;
        float mboundView5AndroidResourcesGetDimensionItemHeaderComponentSizeItemHederMargin = 0f;

        // This runs for any of the four bits, and when self, the surface or the insets are null
        // every padding value stays 0.
        if ((dirtyFlags & 0xfL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // This moves observation to the current surface, so that later changes to it come
                // back through onFieldChange with local id 0.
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
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerList, selfSurfaceInsetsBottom);
        }
        // Only a full invalidation reaches this block, because the listeners and the
        // resource-based padding do not depend on self.
        if ((dirtyFlags & 0x8L) != 0) {

            this.deleteView.setOnClickListener(mCallback40);
            this.mboundView4.setOnClickListener(mCallback41);
            mboundView5Resources = this.mboundView5.getResources();
            mboundView5ResourcesGetDimensionItemHeaderComponentSize = mboundView5Resources.getDimension(R.dimen.item_header_component_size);
            // The start padding is the header component size plus twice the header margin, so a
            // size of 40 px and a margin of 16 px give 40 + 32 = 72 px.
            mboundView5AndroidResourcesGetDimensionItemHeaderComponentSizeItemHederMargin = (float)(this.mboundView5.getResources().getDimension(R.dimen.item_header_margin) * (2));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView5, mboundView5ResourcesGetDimensionItemHeaderComponentSize + mboundView5AndroidResourcesGetDimensionItemHeaderComponentSizeItemHederMargin);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // delete all logs
                LogsDesign self = mSelf;
                if (self != null) {
                    SendChannel requests = self.getRequests();
                    if (requests != null) {
                        // The Boolean returned by offer is ignored, so a request that the channel
                        // does not accept is not sent again.
                        requests.offer(LogsDesign.Request.DeleteAll.INSTANCE);
                    }
                }
                break;
            }
            case 2: {
                // start logcat
                LogsDesign self = mSelf;
                if (self != null) {
                    SendChannel requests = self.getRequests();
                    if (requests != null) {
                        requests.offer(LogsDesign.Request.StartLogcat.INSTANCE);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
