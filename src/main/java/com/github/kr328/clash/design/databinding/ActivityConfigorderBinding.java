/*
 * Declares the typed view handles and bindable variables for the activity_configorder layout, plus
 * the static factories that inflate or bind it. The factories pass the layout id to
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass. Callers then push
 * the plan strings and the ConfigOrderDesign through the abstract setters, and the getters return
 * the m-prefixed fields those setters write. View fields are final and set once in the
 * constructor, so only the bindable variables change over the binding's life.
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

import com.github.kr328.clash.design.ConfigOrderDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public abstract class ActivityConfigorderBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final Button confirmPaymentButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView orderInfoTitle;

  @NonNull
  public final TextView orderTotal1;

  @NonNull
  public final TextView orderTotal2;

  @NonNull
  public final TextView orderTotalTitle;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final TextView productType;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing fields that the getters below and the subclass rebind both read. Assigning one
   * directly skips the dirty-bit marking done in the subclass setters, so the views are not
   * refreshed.
   */
  @Bindable
  public String mConfigorderPlanamount;

  @Bindable
  public String mConfigorderPlanname;

  @Bindable
  public String mConfigorderPlanname2;

  @Bindable
  public String mConfigorderPlantransfer;

  @Bindable
  public String mConfigorderPlantype;

  @Bindable
  public String mConfigorderPlantype2;

  @Bindable
  public ConfigOrderDesign mSelf;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. Each view
   * argument is stored as passed and must already be the matching view from the inflated layout.
   */
  public ActivityConfigorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, Button confirmPaymentButton, LinearLayout container,
      TextView orderInfoTitle, TextView orderTotal1, TextView orderTotal2,
      TextView orderTotalTitle, TextView productName, TextView productQuantity,
      TextView productType, ScrollView scrollRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.confirmPaymentButton = confirmPaymentButton;
    this.container = container;
    this.orderInfoTitle = orderInfoTitle;
    this.orderTotal1 = orderTotal1;
    this.orderTotal2 = orderTotal2;
    this.orderTotalTitle = orderTotalTitle;
    this.productName = productName;
    this.productQuantity = productQuantity;
    this.productType = productType;
    this.scrollRoot = scrollRoot;
    this.tvTitle = tvTitle;
  }

  public abstract void setConfigorderPlanamount(@Nullable String configorderPlanamount);

  @Nullable
  public String getConfigorderPlanamount() {
    return mConfigorderPlanamount;
  }

  public abstract void setConfigorderPlanname(@Nullable String configorderPlanname);

  @Nullable
  public String getConfigorderPlanname() {
    return mConfigorderPlanname;
  }

  public abstract void setConfigorderPlanname2(@Nullable String configorderPlanname2);

  @Nullable
  public String getConfigorderPlanname2() {
    return mConfigorderPlanname2;
  }

  public abstract void setConfigorderPlantransfer(@Nullable String configorderPlantransfer);

  @Nullable
  public String getConfigorderPlantransfer() {
    return mConfigorderPlantransfer;
  }

  public abstract void setConfigorderPlantype(@Nullable String configorderPlantype);

  @Nullable
  public String getConfigorderPlantype() {
    return mConfigorderPlantype;
  }

  public abstract void setConfigorderPlantype2(@Nullable String configorderPlantype2);

  @Nullable
  public String getConfigorderPlantype2() {
    return mConfigorderPlantype2;
  }

  public abstract void setSelf(@Nullable ConfigOrderDesign self);

  @Nullable
  public ConfigOrderDesign getSelf() {
    return mSelf;
  }

  /**
   * Uses the default DataBindingComponent. root may be null, and attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is not attached to anything.
   */
  @NonNull
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_configorder layout, because the layout id is
   * what selects the binding class.
   */
  @NonNull
  public static ActivityConfigorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form with an explicit component. inflateInternal inflates R.layout.activity_configorder and
   * returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigorderBinding>inflateInternal(inflater, R.layout.activity_configorder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigorderBinding>inflateInternal(inflater, R.layout.activity_configorder, null, false, component);
  }

  @Deprecated
  public static ActivityConfigorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (ActivityConfigorderBinding)bind(component, view, R.layout.activity_configorder);
  }
}
