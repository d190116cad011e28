/*
 * Declares the binding type for design_about: two final public text fields and no bindable
 * variables. The constructor stores the two views in its parameter order, name first and version
 * second. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component on to the deprecated forms, which call ViewDataBinding with R.layout.design_about.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Holds the texts of design_about, the About dialog's content. No variables.
 */
public abstract class DesignAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutNameText;

  @NonNull
  public final TextView aboutVersionText;

  /**
   * _localFieldCount is how many observed objects the subclass tracks.
   */
  public DesignAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutNameText, TextView aboutVersionText) {
    // The superclass receives the root and the observed count; the two fields are final and
    // assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutNameText = aboutNameText;
    this.aboutVersionText = aboutVersionText;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is returned
   * unattached.
   */
  @NonNull
  public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params until whatever holds it adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DesignAboutBinding>inflateInternal(inflater, R.layout.design_about, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here, with the layout id fixed.
    return ViewDataBinding.<DesignAboutBinding>inflateInternal(inflater, R.layout.design_about, root, attachToRoot, component);
  }

  public static DesignAboutBinding bind(@NonNull View view) {
    // Maps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from design_about, because the result is cast to this type.
    return (DesignAboutBinding)bind(component, view, R.layout.design_about);
  }
}
