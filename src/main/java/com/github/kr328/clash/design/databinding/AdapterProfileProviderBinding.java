/*
 * Declares the binding type for a row showing one ProfileProvider. The provider is the only
 * bindable variable, kept in mProvider and set through an abstract setProvider. The inflate and
 * bind overloads without a component forward DataBindingUtil's default component to the deprecated
 * forms. Those forms inflate or bind R.layout.adapter_profile_provider through ViewDataBinding and
 * return the result as this type.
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
import com.github.kr328.clash.design.model.ProfileProvider;

/**
 * Binding for R.layout.adapter_profile_provider, one way of adding a profile. Icon, name and
 * summary all come from the provider variable, so no view is exposed as a field.
 */
public abstract class AdapterProfileProviderBinding extends ViewDataBinding {
  @Bindable
  protected ProfileProvider mProvider;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The provider row
   * implementation passes 0.
   */
  public AdapterProfileProviderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // There are no view fields, so the superclass gets only the component, the root and the
    // observed slot count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getProvider only reads mProvider, so an implementation must store the value there; the
   * annotation allows null.
   */
  public abstract void setProvider(@Nullable ProfileProvider provider);

  @Nullable
  public ProfileProvider getProvider() {
    return mProvider;
  }

  @NonNull
  public static AdapterProfileProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterProfileProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag go straight to the inflater: root supplies layout params, and
    // attachToRoot true also adds the view to it.
    return ViewDataBinding.<AdapterProfileProviderBinding>inflateInternal(inflater, R.layout.adapter_profile_provider, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterProfileProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterProfileProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the root gets no layout params until it is added.
    return ViewDataBinding.<AdapterProfileProviderBinding>inflateInternal(inflater, R.layout.adapter_profile_provider, null, false, component);
  }

  public static AdapterProfileProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterProfileProviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an adapter_profile_provider layout.
    return (AdapterProfileProviderBinding)bind(component, view, R.layout.adapter_profile_provider);
  }
}
