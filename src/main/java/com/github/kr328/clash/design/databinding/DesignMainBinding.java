/*
 * Exposes every id-bearing view of the main screen layout as a final, non-null field and carries
 * the MainDesign the layout reads through the protected mSelf. Callers obtain it through the
 * static inflate or bind methods, which all funnel into ViewDataBinding with R.layout.design_main
 * and fall back to DataBindingUtil's default component when none is given. The constructor only
 * stores references; refreshing views when self changes is left to the concrete subclass's setSelf
 * and its binding pass.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.kr328.clash.design.MainDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActionLabel;

/**
 * Typed view holder for R.layout.design_main. The only bindable variable is self (the MainDesign),
 * whose surface insets pad the root; clicks and texts are set by MainDesign itself.
 */
public abstract class DesignMainBinding extends ViewDataBinding {
  @NonNull
  public final ActionLabel mainAboutEntry;

  @NonNull
  public final ActionLabel mainAccountEntry;

  @NonNull
  public final ViewPager2 mainBannerPager;

  @NonNull
  public final ActionLabel mainBuyEntry;

  @NonNull
  public final Button mainChangeModeButton;

  @NonNull
  public final ActionLabel mainCustomerServiceEntry;

  @NonNull
  public final TextView mainDownloadedText;

  @NonNull
  public final ActionLabel mainHelpEntry;

  @NonNull
  public final ActionLabel mainInvitationEntry;

  @NonNull
  public final ActionLabel mainLogsEntry;

  @NonNull
  public final ActionLabel mainModeEntry;

  @NonNull
  public final LinearLayout mainModeRow;

  @NonNull
  public final TextView mainModeText;

  @NonNull
  public final TextView mainNodeName;

  @NonNull
  public final LinearLayout mainNodeRow;

  @NonNull
  public final TextView mainProfileName;

  @NonNull
  public final LinearLayout mainProfileRow;

  @NonNull
  public final ActionLabel mainProvidersEntry;

  @NonNull
  public final ActionLabel mainRenewEntry;

  /**
   * This is not the layout root: the root sits at binding index 0 and is held only by the
   * implementation, which is where the inset padding is applied.
   */
  @NonNull
  public final ScrollView mainScrollRoot;

  @NonNull
  public final ActionLabel mainSettingsEntry;

  @NonNull
  public final TextView mainStatusText;

  @NonNull
  public final Button mainToggleButton;

  @NonNull
  public final TextView mainTrafficText;

  @NonNull
  public final TextView mainUploadedText;

  /**
   * Written by the implementation's setSelf and read back by getSelf; during binding the
   * implementation reads self's surface insets, so a null here leaves the root padding at 0.
   */
  @Bindable
  protected MainDesign mSelf;

  /**
   * _localFieldCount is how many observed objects the subclass tracks (the Impl passes 1, for self.surface).
   */
  public DesignMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionLabel mainAboutEntry, ActionLabel mainAccountEntry, ViewPager2 mainBannerPager, ActionLabel mainBuyEntry, Button mainChangeModeButton, ActionLabel mainCustomerServiceEntry, TextView mainDownloadedText, ActionLabel mainHelpEntry, ActionLabel mainInvitationEntry, ActionLabel mainLogsEntry, ActionLabel mainModeEntry, LinearLayout mainModeRow, TextView mainModeText, TextView mainNodeName, LinearLayout mainNodeRow, TextView mainProfileName, LinearLayout mainProfileRow, ActionLabel mainProvidersEntry, ActionLabel mainRenewEntry, ScrollView mainScrollRoot, ActionLabel mainSettingsEntry, TextView mainStatusText, Button mainToggleButton, TextView mainTrafficText, TextView mainUploadedText) {
    // The view parameters come in alphabetical order of field name, not layout order, so a caller
    // passing views must follow this signature rather than the layout's slot numbers; the
    // implementation, for example, passes bindings[25] first for the about entry.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as given with no null check, so the non-null annotations hold only if
    // the caller found every id in the layout.
    this.mainAboutEntry = mainAboutEntry;
    this.mainAccountEntry = mainAccountEntry;
    this.mainBannerPager = mainBannerPager;
    this.mainBuyEntry = mainBuyEntry;
    this.mainChangeModeButton = mainChangeModeButton;
    this.mainCustomerServiceEntry = mainCustomerServiceEntry;
    this.mainDownloadedText = mainDownloadedText;
    this.mainHelpEntry = mainHelpEntry;
    this.mainInvitationEntry = mainInvitationEntry;
    this.mainLogsEntry = mainLogsEntry;
    this.mainModeEntry = mainModeEntry;
    this.mainModeRow = mainModeRow;
    this.mainModeText = mainModeText;
    this.mainNodeName = mainNodeName;
    this.mainNodeRow = mainNodeRow;
    this.mainProfileName = mainProfileName;
    this.mainProfileRow = mainProfileRow;
    this.mainProvidersEntry = mainProvidersEntry;
    this.mainRenewEntry = mainRenewEntry;
    this.mainScrollRoot = mainScrollRoot;
    this.mainSettingsEntry = mainSettingsEntry;
    this.mainStatusText = mainStatusText;
    this.mainToggleButton = mainToggleButton;
    this.mainTrafficText = mainTrafficText;
    this.mainUploadedText = mainUploadedText;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x2, notifies observers and requests a
   * rebind; null is accepted and clears the inset padding to 0.
   */
  public abstract void setSelf(@Nullable MainDesign self);

  @Nullable
  public MainDesign getSelf() {
    // Returns the last value stored by setSelf, or null before the first call.
    return mSelf;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is returned
   * unattached.
   */
  @NonNull
  public static DesignMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DesignMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes null as parent and false for attaching, so the
    // returned root view is not yet in any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The type argument on inflateInternal fixes the return type, so no cast is needed here,
    // unlike in bind.
    return ViewDataBinding.<DesignMainBinding>inflateInternal(inflater, R.layout.design_main, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DesignMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.design_main and hands the view to DataBindingUtil, which
    // creates the binding registered for that layout id.
    return ViewDataBinding.<DesignMainBinding>inflateInternal(inflater, R.layout.design_main, root, attachToRoot, component);
  }

  public static DesignMainBinding bind(@NonNull View view) {
    // Falls back to the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from design_main, because the result is cast to this type.
    return (DesignMainBinding)bind(component, view, R.layout.design_main);
  }
}
