/*
 * Gives typed access to the views of the right-hand message row layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout's id, and both bind overloads look up a
 * view that is already inflated. The overloads without a component pass DataBindingUtil's default
 * one, while the overloads that take a component are deprecated.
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
 * Binding for R.layout.activity_item_message_right. It has typed access to the message and time
 * text views and no variables.
 */
public abstract class ActivityItemMessageRightBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views, and never null.
   */
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * The subclass passes 0 local fields, since nothing here is observed.
   */
  public ActivityItemMessageRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageTextView, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static ActivityItemMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A shortcut that fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the class built, so the cast holds only for
    // activity_item_message_right.
    return ViewDataBinding.<ActivityItemMessageRightBinding>inflateInternal(inflater, R.layout.activity_item_message_right, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout params until it is attached.
    return ViewDataBinding.<ActivityItemMessageRightBinding>inflateInternal(inflater, R.layout.activity_item_message_right, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_item_message_right.
   */
  public static ActivityItemMessageRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemMessageRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is mapped against this layout id, so a root from a different layout does not yield
    // this class.
    return (ActivityItemMessageRightBinding)bind(component, view, R.layout.activity_item_message_right);
  }
}
