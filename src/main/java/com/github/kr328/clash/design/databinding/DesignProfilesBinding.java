/*
 * Holds typed references to the five id-bearing views of the profiles screen layout and the
 * ProfilesDesign it is bound to, with static factories that inflate R.layout.design_profiles or
 * wrap an already inflated view. Every factory ends in ViewDataBinding's inflateInternal or bind,
 * falling back to DataBindingUtil's default component when none is given. The view fields are
 * final and set once in the constructor; only mSelf changes afterwards, through the subclass's
 * setSelf.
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

import com.github.kr328.clash.design.ProfilesDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for R.layout.design_profiles. Every public view field is non-null once constructed, and
 * the subclass decides how setSelf refreshes the views.
 */
public abstract class DesignProfilesBinding extends ViewDataBinding {
  /**
   * The implementation pads the top of this bar with the surface's top inset.
   */
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  /**
   * No bottom inset is applied to this button; the implementation pads its parent FrameLayout
   * instead.
   */
  @NonNull
  public final FloatingActionButton addView;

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
  protected ProfilesDesign mSelf;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The profiles
   * implementation passes 1.
   */
  public DesignProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, FloatingActionButton addView, TextView emptyView,
      RecyclerView recyclerList, ImageView updateView) {
    // Must run first: the superclass keeps the root and the binding component and reserves one
    // observer slot per local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.addView = addView;
    this.emptyView = emptyView;
    this.recyclerList = recyclerList;
    this.updateView = updateView;
  }

  @Nullable
  public ProfilesDesign getSelf() {
    // Returns whatever the subclass last stored, or null before setSelf is first called.
    return mSelf;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x2 and requests a rebind; null is
   * accepted and resets every inset padding to 0.
   */
  public abstract void setSelf(@Nullable ProfilesDesign self);

  @NonNull
  public static DesignProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DesignProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the caller must attach the returned root view itself.
    return (DesignProfilesBinding)ViewDataBinding.<DesignProfilesBinding>inflateInternal(inflater, R.layout.design_profiles, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DesignProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return (DesignProfilesBinding)ViewDataBinding.<DesignProfilesBinding>inflateInternal(inflater, R.layout.design_profiles, root, attachToRoot, component);
  }

  public static DesignProfilesBinding bind(@NonNull View view) {
    // Falls back to the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated design_profiles layout.
    return (DesignProfilesBinding)bind(component, view, R.layout.design_profiles);
  }
}
