/*
 * Declares the binding type for one profile row: four views held as final public fields, plus four
 * bindable variables (a shared clock, two click listeners and the Profile shown). Each variable
 * has a getter that reads its protected field and an abstract setter that a subclass implements,
 * so the subclass decides how a new value refreshes the views. The views arrive through the
 * constructor in a fixed parameter order and never change afterwards. Static inflate and bind
 * overloads build the binding from R.layout.adapter_profile or attach it to an inflated view,
 * passing DataBindingUtil's default component when none is given.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.ObservableCurrentTime;
import com.github.kr328.clash.service.model.Profile;

/**
 * Binding for R.layout.adapter_profile, one row of the profile list. The four views that code
 * outside the binding touches are public fields; the remaining texts are filled from the profile
 * variable.
 */
public abstract class AdapterProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView elapsedView;

  @NonNull
  public final RadioButton iconView;

  @NonNull
  public final FrameLayout menuView;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Clock shared by the rows. Its value ticks refresh only the elapsed text.
   */
  @Bindable
  protected ObservableCurrentTime mCurrentTime;

  @Bindable
  protected View.OnClickListener mClicked;

  @Bindable
  protected View.OnClickListener mMenu;

  @Bindable
  protected Profile mProfile;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The profile row
   * implementation passes 1, for currentTime.
   */
  public AdapterProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView elapsedView, RadioButton iconView, FrameLayout menuView, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once here and, being final, stays the same object for the binding's
    // whole life.
    this.elapsedView = elapsedView;
    this.iconView = iconView;
    this.menuView = menuView;
    this.rootView = rootView;
  }

  /**
   * As with the other setters, an implementation has to assign mCurrentTime for getCurrentTime to
   * return it; null is accepted.
   */
  public abstract void setCurrentTime(@Nullable ObservableCurrentTime currentTime);

  @Nullable
  public ObservableCurrentTime getCurrentTime() {
    return mCurrentTime;
  }

  public abstract void setClicked(@Nullable View.OnClickListener clicked);

  @Nullable
  public View.OnClickListener getClicked() {
    return mClicked;
  }

  public abstract void setMenu(@Nullable View.OnClickListener menu);

  @Nullable
  public View.OnClickListener getMenu() {
    return mMenu;
  }

  /**
   * The getter returns whatever the implementation last stored in mProfile, or null before the
   * first call.
   */
  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  @NonNull
  public static AdapterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the RecyclerView with attachToRoot false: the row gets its layout params and the
    // adapter adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here; the layout id is fixed, so only the parent, the
    // attach flag and the component vary.
    return ViewDataBinding.<AdapterProfileBinding>inflateInternal(inflater, R.layout.adapter_profile, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterProfileBinding>inflateInternal(inflater, R.layout.adapter_profile, null, false, component);
  }

  public static AdapterProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated adapter_profile layout.
    return (AdapterProfileBinding)bind(component, view, R.layout.adapter_profile);
  }
}
