/*
 * Declares typed handles for the views of the design_proxy layout, along with the ways to create
 * them. Every inflate overload and bind ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.design_proxy, and the shorter forms pass DataBindingUtil's default component. The data
 * binding runtime therefore picks the concrete subclass that is returned. Callers read the public
 * view fields and pass a ProxyDesign to setSelf, and the implementation decides what the views
 * show.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.kr328.clash.design.ProxyDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DesignProxyBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final SwipeRefreshLayout baseSwipeRefreshLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView menuView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton urlTestFloatView;

  @NonNull
  public final LinearLayout urlTestLayout;

  @NonNull
  public final ProgressBar urlTestProgressView;

  @NonNull
  public final ImageView urlTestView;

  /**
   * Layout expressions read this variable under BR.self. setSelf writes it and getSelf returns it
   * unchanged, so it is null until a design is set.
   */
  @Bindable
  public ProxyDesign mSelf;

  /**
   * The subclass finds the views and passes them in. _localFieldCount is the number of observable
   * slots the subclass may register, and it goes straight to the superclass.
   */
  public DesignProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, SwipeRefreshLayout baseSwipeRefreshLayout,
      TextView emptyView, ImageView menuView, RecyclerView recyclerView,
      FloatingActionButton urlTestFloatView, LinearLayout urlTestLayout,
      ProgressBar urlTestProgressView, ImageView urlTestView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.baseSwipeRefreshLayout = baseSwipeRefreshLayout;
    this.emptyView = emptyView;
    this.menuView = menuView;
    this.recyclerView = recyclerView;
    this.urlTestFloatView = urlTestFloatView;
    this.urlTestLayout = urlTestLayout;
    this.urlTestProgressView = urlTestProgressView;
    this.urlTestView = urlTestView;
  }

  @Nullable
  public ProxyDesign getSelf() {
    return mSelf;
  }

  /**
   * DesignProxyBindingImpl stores the value in mSelf, marks it dirty and schedules a rebind, so
   * the views do not change during this call.
   */
  public abstract void setSelf(@Nullable ProxyDesign self);

  @NonNull
  public static DesignProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater.inflate: when attachToRoot is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DesignProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere and gets no
    // layout params from a parent.
    return (DesignProxyBinding)ViewDataBinding.<DesignProxyBinding>inflateInternal(inflater, R.layout.design_proxy, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DesignProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DesignProxyBinding)ViewDataBinding.<DesignProxyBinding>inflateInternal(inflater, R.layout.design_proxy, root, attachToRoot, component);
  }

  public static DesignProxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignProxyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the runtime returns for design_proxy on this view to this type.
    return (DesignProxyBinding)bind(component, view, R.layout.design_proxy);
  }
}
