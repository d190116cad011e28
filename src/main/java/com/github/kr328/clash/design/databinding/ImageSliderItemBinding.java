/*
 * Abstract binding for image_slider_item that exposes the layout's single ImageView as
 * sliderImage. Every inflate overload ends in inflateInternal with that layout, and the short
 * forms supply DataBindingUtil's default component. bind wraps a view that is already inflated,
 * and the concrete subclass passes in the image it finds by slot.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Holds the image of image_slider_item, one banner page. No variables.
 */
public abstract class ImageSliderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sliderImage;

  /**
   * _localFieldCount is how many observed objects the subclass tracks.
   */
  public ImageSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sliderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set once here, so one binding always refers to the same ImageView.
    this.sliderImage = sliderImage;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is returned
   * unattached.
   */
  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the root gets no parent layout params
    // and is returned detached.
    return ViewDataBinding.<ImageSliderItemBinding>inflateInternal(inflater, R.layout.image_slider_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the form every other inflate overload ends in.
    return ViewDataBinding.<ImageSliderItemBinding>inflateInternal(inflater, R.layout.image_slider_item, root, attachToRoot, component);
  }

  public static ImageSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from image_slider_item, because the result is cast to this type.
    return (ImageSliderItemBinding)bind(component, view, R.layout.image_slider_item);
  }
}
