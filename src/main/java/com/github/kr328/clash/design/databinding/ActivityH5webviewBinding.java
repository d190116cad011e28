/*
 * Declares the typed view handles and the two bindable variables, the H5WebViewDesign and a
 * Surface, for the activity_h5webview layout. It also provides the static factories that inflate
 * or bind that layout. The factories pass the layout id to inflateInternal or bind to obtain the
 * concrete subclass. The abstract setters implemented there store values and schedule rebinds,
 * while the getters return the stored fields.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.H5WebViewDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public abstract class ActivityH5webviewBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout urlTestLayout;

  @NonNull
  public final ImageView urlTestView;

  @NonNull
  public final WebView webview;

  /**
   * Backing fields read by the getters and by the subclass. Write them through the setters so that
   * the dirty bits are set.
   */
  @Bindable
  public H5WebViewDesign mSelf;

  @Bindable
  public Surface mSurface;

  /**
   * Views are stored as passed and stay fixed for the binding's life. _localFieldCount reserves
   * observable slots for the subclass.
   */
  public ActivityH5webviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, ProgressBar progressBar, FrameLayout urlTestLayout,
      ImageView urlTestView, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.progressBar = progressBar;
    this.urlTestLayout = urlTestLayout;
    this.urlTestView = urlTestView;
    this.webview = webview;
  }

  public abstract void setSelf(@Nullable H5WebViewDesign self);

  @Nullable
  public H5WebViewDesign getSelf() {
    return mSelf;
  }

  public abstract void setSurface(@Nullable Surface surface);

  @Nullable
  public Surface getSurface() {
    return mSurface;
  }

  @NonNull
  public static ActivityH5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is not attached.
   */
  @NonNull
  public static ActivityH5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_h5webview layout.
   */
  @NonNull
  public static ActivityH5webviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Form with an explicit component; the layout id selects the binding class that
    // inflateInternal creates.
    return ViewDataBinding.<ActivityH5webviewBinding>inflateInternal(inflater, R.layout.activity_h5webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityH5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityH5webviewBinding>inflateInternal(inflater, R.layout.activity_h5webview, null, false, component);
  }

  @Deprecated
  public static ActivityH5webviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding.
    return (ActivityH5webviewBinding)bind(component, view, R.layout.activity_h5webview);
  }
}
