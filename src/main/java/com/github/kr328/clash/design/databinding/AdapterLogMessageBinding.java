/*
 * Declares the binding type for one log row. It holds a single bindable LogMessage in mMessage,
 * read through getMessage and written through an abstract setMessage that a subclass implements.
 * The static inflate and bind overloads without a component pass DataBindingUtil's default
 * component on to the deprecated forms. Those forms call into ViewDataBinding with
 * R.layout.adapter_log_message, and the bind path casts whatever binding it gets back to this
 * type.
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

import com.github.kr328.clash.core.model.LogMessage;
import com.github.kr328.clash.design.R;

/**
 * Binding for R.layout.adapter_log_message. Every view is bound by an expression, so no view is
 * exposed as a field; the row is filled only through setMessage.
 */
public abstract class AdapterLogMessageBinding extends ViewDataBinding {
  /**
   * The log entry shown by the row. Null is allowed and clears the three texts.
   */
  @Bindable
  protected LogMessage mMessage;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The log row
   * implementation passes 0.
   */
  public AdapterLogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getMessage only reads mMessage, so an implementation must assign that field here for the
   * getter to reflect the value; before any call the getter returns null.
   */
  public abstract void setMessage(@Nullable LogMessage message);

  @Nullable
  public LogMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; attachToRoot
    // decides whether the view is also added to root.
    return ViewDataBinding.<AdapterLogMessageBinding>inflateInternal(inflater, R.layout.adapter_log_message, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root view itself.
    return ViewDataBinding.<AdapterLogMessageBinding>inflateInternal(inflater, R.layout.adapter_log_message, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one, passing the default
   * component on the same way inflate does.
   */
  public static AdapterLogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated adapter_log_message layout.
    return (AdapterLogMessageBinding)bind(component, view, R.layout.adapter_log_message);
  }
}
