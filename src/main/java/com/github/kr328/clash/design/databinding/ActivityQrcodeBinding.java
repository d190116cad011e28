/*
 * Declares the view fields and the self variable for the activity_qrcode layout, and offers static
 * methods that inflate that layout or bind an existing view, each returning this type. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. A subclass must implement setSelf.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.github.kr328.clash.design.QRCodeDesign;

/**
 * Holds the activity bar, the save button and the QR image; getSelf returns mSelf, and the
 * subclass's setSelf writes it.
 */
public abstract class ActivityQrcodeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout;
    @NonNull
    public final android.widget.Button btnSaveQrcode;
    @NonNull
    public final android.widget.ImageView qrcodeImage;
    @Bindable
    public QRCodeDesign mSelf;

    /**
     * Stores the three views after the base class has recorded the component, the root and the
     * observable slot count.
     */
    public ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout
        , android.widget.Button btnSaveQrcode
        , android.widget.ImageView qrcodeImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.btnSaveQrcode = btnSaveQrcode;
        this.qrcodeImage = qrcodeImage;
    }
    /**
     * Subclasses store the design here and schedule the views that depend on it.
     */
    public abstract void setSelf(@Nullable QRCodeDesign Self);
    @Nullable
    public QRCodeDesign getSelf() {
        return mSelf;
    }
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityQrcodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.github.kr328.clash.design.R.layout.activity_qrcode, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityQrcodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.github.kr328.clash.design.R.layout.activity_qrcode, null, false, component);
    }
    /**
     * Returns the binding for an existing view inflated from activity_qrcode, using the default
     * component.
     */
    public static ActivityQrcodeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQrcodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityQrcodeBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.github.kr328.clash.design.R.layout.activity_qrcode);
    }
}
