/*
 * Holds final references to the submit-order page's bar, its order detail texts, a LinearLayout
 * container, and the cancel and checkout buttons, plus the SubmitOrderViewDesign bound as self.
 * Callers get an instance in one of two ways: the inflate overloads create views from
 * activity_submitorder, and bind wraps a tree that already exists. Both paths hand the layout id
 * to ViewDataBinding and cast the result to this type. The concrete subclass supplies the views by
 * slot and implements setSelf.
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

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.SubmitOrderViewDesign;
import com.github.kr328.clash.design.view.ActivityBarLayout;

/**
 * Typed view holder for R.layout.activity_submitorder: the order's texts, the payment method
 * container and the two buttons. The only bindable variable is self, whose surface pads the page.
 */
public abstract class ActivitySubmitorderBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button cancelOrderButton;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView createdTextView;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final TextView planNameTextView;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView tradeNoTextView;

  /**
   * Because the field is public, code outside the binding can assign it directly. Such a write
   * neither marks the binding dirty nor requests a rebind, as setSelf does.
   */
  @Bindable
  public SubmitOrderViewDesign mSelf;

  /**
   * _localFieldCount is how many observed objects the subclass tracks. The Impl passes 1, for
   * self.surface.
   */
  public ActivitySubmitorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, TextView amountTextView, Button cancelOrderButton,
      Button checkoutButton, LinearLayout container, TextView createdTextView,
      TextView periodTextView, TextView planNameTextView, ScrollView scrollRoot,
      TextView statusTextView, TextView tradeNoTextView) {
    // Views are assigned in parameter order after the base constructor, so the subclass must pass
    // them in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.amountTextView = amountTextView;
    this.cancelOrderButton = cancelOrderButton;
    this.checkoutButton = checkoutButton;
    this.container = container;
    this.createdTextView = createdTextView;
    this.periodTextView = periodTextView;
    this.planNameTextView = planNameTextView;
    this.scrollRoot = scrollRoot;
    this.statusTextView = statusTextView;
    this.tradeNoTextView = tradeNoTextView;
  }

  /**
   * Implementations store self, set a dirty bit and request a rebind. Null is accepted and leads
   * to zero padding on the next pass.
   */
  public abstract void setSelf(@Nullable SubmitOrderViewDesign self);

  @Nullable
  public SubmitOrderViewDesign getSelf() {
    return mSelf;
  }

  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Giving the future parent with attachToRoot false picks up that parent's layout params
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitorderBinding>inflateInternal(inflater, R.layout.activity_submitorder, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads call inflateInternal with R.layout.activity_submitorder, which
    // builds the concrete subclass for that layout.
    return ViewDataBinding.<ActivitySubmitorderBinding>inflateInternal(inflater, R.layout.activity_submitorder, root, attachToRoot, component);
  }

  public static ActivitySubmitorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_submitorder tree for the cast to hold.
    return (ActivitySubmitorderBinding)bind(component, view, R.layout.activity_submitorder);
  }
}
