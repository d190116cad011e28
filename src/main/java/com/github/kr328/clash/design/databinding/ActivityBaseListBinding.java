/*
 * Declares the typed handle for the base list layout: public final fields for the views that have
 * ids, the two bindable variables, and static factories that inflate or attach the layout. Each
 * inflate and bind overload ends in a call with R.layout.activity_base_list and a binding
 * component, which defaults to DataBindingUtil.getDefaultComponent(). The setters are abstract, so
 * the subclass decides which variable changes trigger a rebind. The getters return the stored
 * fields.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.kr328.clash.design.BaseListActivity;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public abstract class ActivityBaseListBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final RecyclerView baseRecyclerView;

  @NonNull
  public final SwipeRefreshLayout baseSwipeRefreshLayout;

  @NonNull
  public final CoordinatorLayout mainview;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final FrameLayout urlTestLayout;

  /**
   * The field is public so the subclass setter can write it. executeBindings reads it to reach
   * self.surface.insets.
   */
  @Bindable
  public BaseListActivity mSelf;

  @Bindable
  public Surface mSurface;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for
   * updateRegistration; the subclass passes 2.
   */
  public ActivityBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, RecyclerView baseRecyclerView,
      SwipeRefreshLayout baseSwipeRefreshLayout, CoordinatorLayout mainview, ImageView rightButton,
      FrameLayout urlTestLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.baseRecyclerView = baseRecyclerView;
    this.baseSwipeRefreshLayout = baseSwipeRefreshLayout;
    this.mainview = mainview;
    this.rightButton = rightButton;
    this.urlTestLayout = urlTestLayout;
  }

  public abstract void setSelf(@Nullable BaseListActivity self);

  @Nullable
  public BaseListActivity getSelf() {
    return mSelf;
  }

  public abstract void setSurface(@Nullable Surface surface);

  @Nullable
  public Surface getSurface() {
    return mSurface;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the root XML element are not applied to
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, root, attachToRoot, component);
  }

  public static ActivityBaseListBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_base_list instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (ActivityBaseListBinding)bind(component, view, R.layout.activity_base_list);
  }
}
