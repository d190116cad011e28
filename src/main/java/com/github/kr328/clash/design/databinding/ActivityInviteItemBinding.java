/*
 * Typed handle for the invite item layout. It exposes the copy button, the name label and the
 * frame at the layout's root, with static factories that inflate or bind
 * R.layout.activity_invite_item. It declares no bindable values, so callers fill the views
 * directly through the fields.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class ActivityInviteItemBinding extends ViewDataBinding {
  @NonNull
  public final Button copyInvitecodeButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final FrameLayout planitemFrameLayout;

  /**
   * _localFieldCount is passed through to size the base class's observable slots; the subclass
   * passes 0.
   */
  public ActivityInviteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button copyInvitecodeButton, TextView nameTextView, FrameLayout planitemFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyInvitecodeButton = copyInvitecodeButton;
    this.nameTextView = nameTextView;
    this.planitemFrameLayout = planitemFrameLayout;
  }

  /**
   * With attachToRoot false, the new view is returned unattached, and root, when given, only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteItemBinding>inflateInternal(inflater, R.layout.activity_invite_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<ActivityInviteItemBinding>inflateInternal(inflater, R.layout.activity_invite_item, null, false, component);
  }

  public static ActivityInviteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the invite item layout, since the lookup goes by that layout id
    // before the cast.
    return (ActivityInviteItemBinding)bind(component, view, R.layout.activity_invite_item);
  }
}
