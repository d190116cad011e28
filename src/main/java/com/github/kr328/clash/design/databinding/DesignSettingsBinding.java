/*
 * Abstract binding for the design_settings layout that holds its activity bar, its scroll view and
 * the bound SettingsDesign. The inflate overloads without a component pass DataBindingUtil's
 * default component to the four-argument form, which calls inflateInternal with
 * R.layout.design_settings. bind wraps a view that is already inflated, and setSelf is left
 * abstract so the subclass decides how the views refresh.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.SettingsDesign;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.github.kr328.clash.design.view.ObservableScrollView;

/**
 * Binding for R.layout.design_settings. Every public view field is non-null once constructed, and
 * the subclass decides how setSelf refreshes the views.
 */
public abstract class DesignSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final ObservableScrollView scrollRoot;

  /**
   * This is the design object the layout reads from. Null is allowed and leaves bound values at
   * their defaults.
   */
  @Bindable
  protected SettingsDesign mSelf;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The settings
   * implementation passes 1.
   */
  public DesignSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, ObservableScrollView scrollRoot) {
    // The count passed to super sizes the base's table of observed objects, which the subclass
    // fills by slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.scrollRoot = scrollRoot;
  }

  @Nullable
  public SettingsDesign getSelf() {
    // Returns the stored field directly, so the result is null until setSelf has been given a
    // design.
    return mSelf;
  }

  public abstract void setSelf(@Nullable SettingsDesign self);

  @NonNull
  public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the caller must attach the returned root view itself.
    return (DesignSettingsBinding)ViewDataBinding.<DesignSettingsBinding>inflateInternal(inflater, R.layout.design_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
    // root only supplies layout params.
    return (DesignSettingsBinding)ViewDataBinding.<DesignSettingsBinding>inflateInternal(inflater, R.layout.design_settings, root, attachToRoot, component);
  }

  public static DesignSettingsBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated design_settings layout.
    return (DesignSettingsBinding)bind(component, view, R.layout.design_settings);
  }
}
