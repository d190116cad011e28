/*
 * Declares the typed handle for the invitation screen layout: one final field per view the layout
 * exposes, five bindable values, and static factories that inflate or bind that layout. The
 * factories hand off to ViewDataBinding, which builds the concrete subclass. Callers then push
 * values through the abstract setters, and the getters return whatever the last setter stored.
 * View fields are fixed at construction and never reassigned.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.kr328.clash.design.InvitationDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

/**
 * Subclasses must implement the five setters and store each value in the matching m-field, so the
 * getters below see it.
 */
public abstract class ActivityInvitationBinding extends ViewDataBinding {
  @NonNull
  public final Button CreatenewInvitecodeButton;

  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView giftIcon;

  @NonNull
  public final TextView orderTotalTitle;

  @NonNull
  public final TextView recommendCount;

  @NonNull
  public final TextView recommendCount2;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final Button shareLinkButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView successCountLabel;

  @NonNull
  public final TextView successCountLabel2;

  @NonNull
  public final TextView timeCount;

  @NonNull
  public final TextView timeCount2;

  @NonNull
  public final TextView timeGainedLabel;

  @NonNull
  public final TextView timeGainedLabel2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing fields for the bindable values. They are public, the subclass reads them directly
   * during its rebind pass, and they stay null until a setter runs.
   */
  @Bindable
  public String mInviteZhucenumleiji;

  @Bindable
  public String mInviteZhucenum;

  @Bindable
  public String mInviteQuerenzhong;

  /**
   * The design object whose surface insets are turned into padding by the subclass. When it is
   * null, that padding is bound to zero.
   */
  @Bindable
  public InvitationDesign mSelf;

  @Bindable
  public String mInviteBili;

  /**
   * The views arrive already located and cast by the subclass. _localFieldCount tells the base
   * class how many observable objects this binding may listen to at once.
   */
  public ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button CreatenewInvitecodeButton, ActivityBarLayout activityBarLayout,
      LinearLayout container, TextView description, LottieAnimationView giftIcon,
      TextView orderTotalTitle, TextView recommendCount, TextView recommendCount2,
      ScrollView scrollRoot, Button shareLinkButton, TextView subtitle,
      TextView successCountLabel, TextView successCountLabel2, TextView timeCount,
      TextView timeCount2, TextView timeGainedLabel, TextView timeGainedLabel2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CreatenewInvitecodeButton = CreatenewInvitecodeButton;
    this.activityBarLayout = activityBarLayout;
    this.container = container;
    this.description = description;
    this.giftIcon = giftIcon;
    this.orderTotalTitle = orderTotalTitle;
    this.recommendCount = recommendCount;
    this.recommendCount2 = recommendCount2;
    this.scrollRoot = scrollRoot;
    this.shareLinkButton = shareLinkButton;
    this.subtitle = subtitle;
    this.successCountLabel = successCountLabel;
    this.successCountLabel2 = successCountLabel2;
    this.timeCount = timeCount;
    this.timeCount2 = timeCount2;
    this.timeGainedLabel = timeGainedLabel;
    this.timeGainedLabel2 = timeGainedLabel2;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted. The subclass writes the stored string into a label on its next rebind.
   */
  public abstract void setInviteZhucenumleiji(@Nullable String InviteZhucenumleiji);

  @Nullable
  public String getInviteZhucenumleiji() {
    return mInviteZhucenumleiji;
  }

  public abstract void setInviteZhucenum(@Nullable String InviteZhucenum);

  @Nullable
  public String getInviteZhucenum() {
    return mInviteZhucenum;
  }

  public abstract void setInviteQuerenzhong(@Nullable String InviteQuerenzhong);

  @Nullable
  public String getInviteQuerenzhong() {
    return mInviteQuerenzhong;
  }

  public abstract void setInviteBili(@Nullable String InviteBili);

  @Nullable
  public String getInviteBili() {
    return mInviteBili;
  }

  public abstract void setSelf(@Nullable InvitationDesign Self);

  @Nullable
  public InvitationDesign getSelf() {
    return mSelf;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the returned view is not added to it.
   */
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding registered for R.layout.activity_invitation. The
    // result is returned as this abstract type.
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, null, false, component);
  }

  public static ActivityInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the invitation layout, because the binding is looked up by that
    // layout id and then cast to this type.
    return (ActivityInvitationBinding)bind(component, view, R.layout.activity_invitation);
  }
}
