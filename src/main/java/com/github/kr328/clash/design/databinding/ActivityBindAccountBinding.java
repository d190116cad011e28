/*
 * Declares the typed handle for the bind-account screen. It holds one public final field for each
 * view with an id (text inputs, buttons, images, texts, the scroll container and the activity
 * bar), the bindable self variable, and static factories. Each inflate and bind overload resolves
 * to a call with R.layout.activity_bind_account and a binding component, using the default one
 * when none is given. The abstract setSelf lets the subclass schedule a rebind whenever the design
 * object changes.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BindAccountDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final Button bindCancelButton;

  @NonNull
  public final EditText bindEmailEditText;

  @NonNull
  public final TextView bindFooterText;

  @NonNull
  public final EditText bindInvitationCodeEditText;

  @NonNull
  public final Button bindLoginButton;

  @NonNull
  public final ImageView bindLogoImage;

  @NonNull
  public final EditText bindPasswordEditText;

  @NonNull
  public final TextView bindSubText;

  @NonNull
  public final ImageView bindTogglePasswordVisibility;

  @NonNull
  public final TextView bindWelcomeText;

  @NonNull
  public final ScrollView scrollRoot;

  /**
   * Holds the design object whose surface insets the subclass turns into padding. The field is
   * public so the subclass setter can assign it.
   */
  @Bindable
  public BindAccountDesign mSelf;

  /**
   * The views arrive already resolved from the layout, and the constructor only stores them. Every
   * field is final, so each stays fixed for the binding's lifetime.
   */
  public ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, Button bindCancelButton, EditText bindEmailEditText,
      TextView bindFooterText, EditText bindInvitationCodeEditText, Button bindLoginButton,
      ImageView bindLogoImage, EditText bindPasswordEditText, TextView bindSubText,
      ImageView bindTogglePasswordVisibility, TextView bindWelcomeText, ScrollView scrollRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.bindCancelButton = bindCancelButton;
    this.bindEmailEditText = bindEmailEditText;
    this.bindFooterText = bindFooterText;
    this.bindInvitationCodeEditText = bindInvitationCodeEditText;
    this.bindLoginButton = bindLoginButton;
    this.bindLogoImage = bindLogoImage;
    this.bindPasswordEditText = bindPasswordEditText;
    this.bindSubText = bindSubText;
    this.bindTogglePasswordVisibility = bindTogglePasswordVisibility;
    this.bindWelcomeText = bindWelcomeText;
    this.scrollRoot = scrollRoot;
  }

  public abstract void setSelf(@Nullable BindAccountDesign self);

  @Nullable
  public BindAccountDesign getSelf() {
    return mSelf;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, root, attachToRoot, component);
  }

  public static ActivityBindAccountBinding bind(@NonNull View view) {
    // Reuses a view already inflated from activity_bind_account instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindAccountBinding)bind(component, view, R.layout.activity_bind_account);
  }
}
