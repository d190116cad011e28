/*
 * Holds typed references to the four id-bearing views of the providers screen layout and the
 * ProvidersDesign it is bound to, with static factories that inflate R.layout.design_providers or
 * wrap an already inflated view. Every factory ends in ViewDataBinding's inflateInternal or bind,
 * falling back to DataBindingUtil's default component when none is given. The view fields are
 * final and set once in the constructor, while mSelf is left for the subclass's setSelf to change.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.kr328.clash.design.ProvidersDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

/**
 * Binding for R.layout.design_providers. Every public view field is non-null once constructed,
 * and the subclass decides how setSelf refreshes the views.
 */
public abstract class DesignProvidersBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ImageView updateView;

  /**
   * This is the design object the layout reads from. Null is allowed and leaves bound values at
   * their defaults.
   */
  @Bindable
  protected ProvidersDesign mSelf;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The providers
   * implementation passes 1.
   */
  public DesignProvidersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, TextView emptyView, RecyclerView recyclerList,
      ImageView updateView) {
    // Must run first: the superclass keeps the root and the binding component and reserves one
    // observer slot per local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.emptyView = emptyView;
    this.recyclerList = recyclerList;
    this.updateView = updateView;
  }

  @Nullable
  public ProvidersDesign getSelf() {
    // Returns the field as it stands, which stays null until a subclass assigns it.
    return mSelf;
  }

  /**
   * Because getSelf reads mSelf, an override has to store its argument there for the getter to
   * report it.
   */
  public abstract void setSelf(@Nullable ProvidersDesign self);

  @NonNull
  public static DesignProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DesignProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below with a null parent and no attaching, so the root view comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the caller must attach the returned root view itself.
    return (DesignProvidersBinding)ViewDataBinding.<DesignProvidersBinding>inflateInternal(inflater, R.layout.design_providers, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DesignProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with attachToRoot false, root
    // only supplies layout params.
    return (DesignProvidersBinding)ViewDataBinding.<DesignProvidersBinding>inflateInternal(inflater, R.layout.design_providers, root, attachToRoot, component);
  }

  public static DesignProvidersBinding bind(@NonNull View view) {
    // Falls back to the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignProvidersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated design_providers layout.
    return (DesignProvidersBinding)bind(component, view, R.layout.design_providers);
  }
}
