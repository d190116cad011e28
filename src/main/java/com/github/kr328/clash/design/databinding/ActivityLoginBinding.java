/*
 * Gives typed access to the login form's views and to the LoginDesign bound as self. Callers get
 * an instance in one of two ways: the inflate overloads build new views from activity_login, and
 * bind wraps a tree that is already inflated. Both paths pass the layout id to ViewDataBinding,
 * which returns the concrete subclass for that layout. The subclass supplies the five views
 * through the constructor and implements setSelf. The view fields are final, so they keep pointing
 * at the same views for the life of the binding.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.LoginDesign;
import com.github.kr328.clash.design.R;

/**
 * Typed view holder for R.layout.activity_login. The only bindable variable is self (the
 * LoginDesign), whose surface insets pad the root.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText loginEmailEdit;

  @NonNull
  public final TextView loginMessageText;

  @NonNull
  public final EditText loginPasswordEdit;

  @NonNull
  public final ScrollView loginScrollRoot;

  /**
   * Written by the subclass's setSelf, which also marks the binding dirty and requests a rebind.
   * getSelf only reads it back.
   */
  @Bindable
  protected LoginDesign mSelf;

  /**
   * _localFieldCount is how many observed objects the subclass tracks (the Impl passes 1, for self.surface).
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, EditText loginEmailEdit, TextView loginMessageText, EditText loginPasswordEdit, ScrollView loginScrollRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginEmailEdit = loginEmailEdit;
    this.loginMessageText = loginMessageText;
    this.loginPasswordEdit = loginPasswordEdit;
    this.loginScrollRoot = loginScrollRoot;
  }

  /**
   * Implementations store the value and schedule a rebind. Null is accepted and gives the root
   * zero padding on the next pass.
   */
  public abstract void setSelf(@Nullable LoginDesign self);

  @Nullable
  public LoginDesign getSelf() {
    return mSelf;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is returned
   * unattached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until something adds it
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Falls back to DataBindingUtil's default component, which may be null.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_login, because the result is cast to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
