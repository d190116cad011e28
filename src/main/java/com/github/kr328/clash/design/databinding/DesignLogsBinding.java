/*
 * Holds typed references to the three id-bearing views of the logs screen layout and the
 * LogsDesign it is bound to, and offers static factories that inflate that layout or wrap an
 * already inflated view. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.design_logs, so the object returned is whichever binding is registered for that layout
 * id. The view fields are final and set once in the constructor; only mSelf changes afterwards,
 * through the subclass's setSelf.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.kr328.clash.design.LogsDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

/**
 * Binding for R.layout.design_logs. Every public view field is non-null once constructed, and the
 * subclass decides how setSelf refreshes the views.
 */
public abstract class DesignLogsBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * This is the design object the layout reads from. Null is allowed and leaves bound values at
   * their defaults.
   */
  @Bindable
  protected LogsDesign mSelf;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The logs
   * implementation passes 1.
   */
  public DesignLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, ImageView deleteView, RecyclerView recyclerList) {
    // Must run first: the superclass keeps the root and the binding component and reserves one
    // observer slot per local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.deleteView = deleteView;
    this.recyclerList = recyclerList;
  }

  @Nullable
  public LogsDesign getSelf() {
    // Returns the field as it stands, which stays null until a subclass assigns it in setSelf.
    return mSelf;
  }

  public abstract void setSelf(@Nullable LogsDesign self);

  @NonNull
  public static DesignLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component argument fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DesignLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent and false for attaching, so the returned root view is not yet in any
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent, so the caller must attach the returned root view itself.
    return (DesignLogsBinding)ViewDataBinding.<DesignLogsBinding>inflateInternal(inflater, R.layout.design_logs, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DesignLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with attachToRoot false, root
    // only supplies layout params.
    return (DesignLogsBinding)ViewDataBinding.<DesignLogsBinding>inflateInternal(inflater, R.layout.design_logs, root, attachToRoot, component);
  }

  public static DesignLogsBinding bind(@NonNull View view) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated design_logs layout.
    return (DesignLogsBinding)bind(component, view, R.layout.design_logs);
  }
}
