/*
 * Declares the binding for the activity_profile layout: eighteen final view references set once by
 * the constructor, and nine @Bindable values for the layout, one of them a ProfileDesign
 * reference. Instances come from the static bind and inflate factories, which use
 * DataBindingUtil's default component when none is given and delegate to ViewDataBinding with the
 * activity_profile layout id. Each bindable value pairs an abstract setter, which a concrete
 * subclass must implement, with a getter that returns the stored field.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.ProfileDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final ActivityBarLayout activityBarLayout;
    @NonNull
    public final Button btnBindAccount;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final ImageView btnQrcode;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button3;
    @NonNull
    public final Button button4;
    @NonNull
    public final Button button5;
    @NonNull
    public final Button button6;
    @NonNull
    public final ScrollView scrollRoot;
    @NonNull
    public final TextView textVersion;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ProgressBar useedprogressBar;
    @NonNull
    public final CardView viewAccountinfo;
    @NonNull
    public final CardView viewAccountinfo2;
    @NonNull
    public final CardView viewAccountinfo3;
    @NonNull
    public final CardView viewAccountinfo4;
    @NonNull
    public final CardView viewAccountinfo5;
    /**
     * These bindable fields are public and mutable; assigning one directly skips the abstract
     * setter, so whatever change handling a subclass setter performs does not run.
     */
    @Bindable
    public String mAccountBlance;
    @Bindable
    public String mAccountEmail;
    @Bindable
    public String mAccountPlanname;
    @Bindable
    public String mAccountPlantime;
    @Bindable
    public String mAccountPlanuseinfo;
    @Bindable
    public Integer mAccountProgressValue;
    @Bindable
    public String mAccountYongjin;
    @Bindable
    public Boolean mIsDeviceAccount;
    /**
     * Held as a plain reference; nothing in this class clears it, so the binding keeps the
     * ProfileDesign reachable for as long as the binding itself lives.
     */
    @Bindable
    public ProfileDesign mSelf;

    /**
     * Arguments arrive in alphabetical order of the field names and are stored one to one in the
     * matching final fields; super receives _localFieldCount, the number of observable locals the
     * subclass will track.
     */
    public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ActivityBarLayout activityBarLayout, Button btnBindAccount, Button btnLogout,
            ImageView btnQrcode, Button button1, Button button3, Button button4, Button button5,
            Button button6, ScrollView scrollRoot, TextView textVersion, TextView tvTitle,
            ProgressBar useedprogressBar, CardView viewAccountinfo, CardView viewAccountinfo2,
            CardView viewAccountinfo3, CardView viewAccountinfo4, CardView viewAccountinfo5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.btnBindAccount = btnBindAccount;
        this.btnLogout = btnLogout;
        this.btnQrcode = btnQrcode;
        this.button1 = button1;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.scrollRoot = scrollRoot;
        this.textVersion = textVersion;
        this.tvTitle = tvTitle;
        this.useedprogressBar = useedprogressBar;
        this.viewAccountinfo = viewAccountinfo;
        this.viewAccountinfo2 = viewAccountinfo2;
        this.viewAccountinfo3 = viewAccountinfo3;
        this.viewAccountinfo4 = viewAccountinfo4;
        this.viewAccountinfo5 = viewAccountinfo5;
    }

    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is annotated nullable and is passed through unchanged together with the
        // activity_profile layout id.
        return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and the caller must add it to a hierarchy.
        return (ActivityProfileBinding)inflateInternal(inflater, R.layout.activity_profile, null, false, component);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true the inflated view is added to root; with
        // false, root only supplies layout params.
        return (ActivityProfileBinding)inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
    }

    /**
     * Abstract so each concrete subclass supplies how the value is stored and applied; the paired
     * getter reads the field directly.
     */
    public abstract void setAccountBlance(@Nullable String accountBlance);

    @Nullable
    public String getAccountBlance() {
        return mAccountBlance;
    }

    public abstract void setAccountEmail(@Nullable String accountEmail);

    @Nullable
    public String getAccountEmail() {
        return mAccountEmail;
    }

    public abstract void setAccountPlanname(@Nullable String accountPlanname);

    @Nullable
    public String getAccountPlanname() {
        return mAccountPlanname;
    }

    public abstract void setAccountPlantime(@Nullable String accountPlantime);

    @Nullable
    public String getAccountPlantime() {
        return mAccountPlantime;
    }

    public abstract void setAccountPlanuseinfo(@Nullable String accountPlanuseinfo);

    @Nullable
    public String getAccountPlanuseinfo() {
        return mAccountPlanuseinfo;
    }

    public abstract void setAccountProgressValue(@Nullable Integer accountProgressValue);

    /**
     * Returns the boxed Integer as stored, so it is null until a value is set and unboxing it into
     * an int would then throw NullPointerException.
     */
    @Nullable
    public Integer getAccountProgressValue() {
        return mAccountProgressValue;
    }

    public abstract void setAccountYongjin(@Nullable String accountYongjin);

    @Nullable
    public String getAccountYongjin() {
        return mAccountYongjin;
    }

    public abstract void setIsDeviceAccount(@Nullable Boolean isDeviceAccount);

    /**
     * Same null rule as the progress value: a check such as if (getIsDeviceAccount()) throws
     * NullPointerException before any value is set.
     */
    @Nullable
    public Boolean getIsDeviceAccount() {
        return mIsDeviceAccount;
    }

    /**
     * Accepts null; getSelf then returns null, so callers reaching the ProfileDesign through the
     * binding need a null check.
     */
    public abstract void setSelf(@Nullable ProfileDesign self);

    @Nullable
    public ProfileDesign getSelf() {
        return mSelf;
    }
}
