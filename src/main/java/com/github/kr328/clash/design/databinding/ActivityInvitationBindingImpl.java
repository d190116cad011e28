/*
 * Binds the invitation screen. Each of the five setters stores its value, sets one bit in
 * mDirtyFlags and requests a rebind; executeBindings later reads and clears those bits and updates
 * only the views they touch. Four strings go straight into four count labels, while the design's
 * surface insets become padding on the top bar and the root layout. The surface is watched as an
 * observable in local slot 0, so a change to it, or to its insets, marks the padding bits without
 * going through a setter. Every read and write of mDirtyFlags happens under the object's lock.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.InvitationDesign;
import com.github.kr328.clash.design.R;

public class ActivityInvitationBindingImpl extends ActivityInvitationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 6 to 18 of the bindings array. Slots 0 to 5 hold views found by their
   * binding tags instead: the root at 0, the four count labels at 1 to 4, and the bar at 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scroll_root, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.order_total_title, 8);
    sViewsWithIds.put(R.id.gift_icon, 9);
    sViewsWithIds.put(R.id.subtitle, 10);
    sViewsWithIds.put(R.id.description, 11);
    sViewsWithIds.put(R.id.share_link_button, 12);
    sViewsWithIds.put(R.id.success_count_label, 13);
    sViewsWithIds.put(R.id.time_gained_label, 14);
    sViewsWithIds.put(R.id.success_count_label2, 15);
    sViewsWithIds.put(R.id.time_gained_label2, 16);
    sViewsWithIds.put(R.id.CreatenewInvitecodeButton, 17);
    sViewsWithIds.put(R.id.container, 18);
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Bits: 0x1 surface changed as a whole, 0x2 zhucenumleiji, 0x4 zhucenum, 0x8 self, 0x10
   * querenzhong, 0x20 bili, 0x40 insets, 0x80 full refresh. The field starts at -1, so every bit
   * is set until the constructor's invalidateAll narrows it to 0x80.
   */
  private long mDirtyFlags = -1L;

  public ActivityInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the size of the bindings array, one slot for each index 0 to 18 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityInvitationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves a single observable slot, which executeBindings uses for the design's
    // surface.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[17]
        , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ScrollView) bindings[6]
        , (android.widget.Button) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        );
    // These views were located through binding tags. Their tags are reset to null once each view
    // is held in a field.
    this.activityBarLayout.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recommendCount.setTag(null);
    this.recommendCount2.setTag(null);
    this.timeCount.setTag(null);
    this.timeCount2.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so every bound view receives its initial value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask tested in executeBindings, so a full refresh rewrites the
        // padding and all four labels.
        mDirtyFlags = 0x80L;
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

  /**
   * Routes a BR variable id to its typed setter and returns false for ids this layout does not
   * declare. A value of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.invite_zhucenumleiji == variableId) {
      setInviteZhucenumleiji((String) variable);
    }
    else if (BR.invite_zhucenum == variableId) {
      setInviteZhucenum((String) variable);
    }
    else if (BR.self == variableId) {
      setSelf((InvitationDesign) variable);
    }
    else if (BR.invite_querenzhong == variableId) {
      setInviteQuerenzhong((String) variable);
    }
    else if (BR.invite_bili == variableId) {
      setInviteBili((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setInviteZhucenumleiji(@Nullable String InviteZhucenumleiji) {
    this.mInviteZhucenumleiji = InviteZhucenumleiji;
    synchronized(this) {
      // Only bit 0x2 is set, so the next pass rewrites timeCount alone. The padding block is
      // skipped because 0x2 & 0xc9 is 0.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.invite_zhucenumleiji);
    super.requestRebind();
  }

  @Override
  public void setInviteZhucenum(@Nullable String InviteZhucenum) {
    this.mInviteZhucenum = InviteZhucenum;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.invite_zhucenum);
    super.requestRebind();
  }

  @Override
  public void setInviteQuerenzhong(@Nullable String InviteQuerenzhong) {
    this.mInviteQuerenzhong = InviteQuerenzhong;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.invite_querenzhong);
    super.requestRebind();
  }

  @Override
  public void setInviteBili(@Nullable String InviteBili) {
    this.mInviteBili = InviteBili;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.invite_bili);
    super.requestRebind();
  }

  @Override
  public void setSelf(@Nullable InvitationDesign Self) {
    // Replacing the design sets 0x8, which reruns the surface lookup and re-registers the observer
    // on whatever surface the new design returns.
    this.mSelf = Self;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
   * BR._all sets 0x1 and BR.insets sets 0x40, both inside the 0xc9 padding mask. Any other
   * property id returns false and changes no bits.
   */
  private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface Self, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.insets) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setter running during this pass sets
    // its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String inviteZhucenumleiji = mInviteZhucenumleiji;
    java.lang.String inviteZhucenum = mInviteZhucenum;
    com.github.kr328.clash.design.Design self = mSelf;
    java.lang.String inviteQuerenzhong = mInviteQuerenzhong;
    java.lang.String inviteBili = mInviteBili;
    com.github.kr328.clash.design.ui.Surface selfSurface = null;
    com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
    int selfSurfaceInsetsStart = 0;
    int selfSurfaceInsetsTop = 0;
    int selfSurfaceInsetsEnd = 0;

    // Example: after only setInviteBili, dirtyFlags is 0x20. Since 0x20 & 0xc9 is 0, this block
    // and the padding block are skipped, and only recommendCount2 is rewritten.
    if ((dirtyFlags & 0xc9L) != 0) {



        if (self != null) {
            // read self.surface
            selfSurface = self.getSurface();
        }
        // This runs even when selfSurface is null, which drops the listener on any previous
        // surface; otherwise it listens to the current one.
        updateRegistration(0, selfSurface);


        if (selfSurface != null) {
            // read self.surface.insets
            selfSurfaceInsets = selfSurface.getInsets();
        }


        // With no design, surface or insets, all three paddings stay 0.
        if (selfSurfaceInsets != null) {
            // read self.surface.insets.start
            selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
            // read self.surface.insets.top
            selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
            // read self.surface.insets.end
            selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
        }
    }
    if ((dirtyFlags & 0xc9L) != 0) {

        // The top inset pads only the bar, while the start and end insets pad the whole root.
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.rootLayout, selfSurfaceInsetsStart);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rootLayout, selfSurfaceInsetsEnd);
    }
    // Each label is written only when its own bit or the full-refresh bit 0x80 is set.
    if ((dirtyFlags & 0x84L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendCount, inviteZhucenum);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendCount2, inviteBili);
    }
    if ((dirtyFlags & 0x82L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeCount, inviteZhucenumleiji);
    }
    if ((dirtyFlags & 0x90L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeCount2, inviteQuerenzhong);
    }
  }
}
