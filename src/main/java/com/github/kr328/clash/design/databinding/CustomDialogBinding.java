/*
 * Declares the binding type for custom_dialog with no bindable variables. Its four views are
 * public final fields that callers use directly. The constructor stores each view once, in its
 * fixed parameter order. The bind and inflate overloads without a component supply
 * DataBindingUtil's default component to the deprecated forms. Those forms call ViewDataBinding
 * with R.layout.custom_dialog and cast the result to this type.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Holds the views of custom_dialog: a title, a message and two buttons. Subclasses fill them by
 * position, so the constructor parameter order is part of the contract.
 */
public abstract class CustomDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogMessage;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks.
     */
    public CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dialogMessage, TextView dialogTitle, Button negativeButton,
            Button positiveButton) {
        // The superclass is set up first; the fields are then assigned once and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public static CustomDialogBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated and creates no new views.
        return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
    }

    /**
     * Same as the two-argument form below, using the default component.
     */
    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and not attached: the dialog window that receives the root
        // supplies its layout params.
        return (CustomDialogBinding)inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the parent and the attach flag pass through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root view is added to root; either way the binding for the
        // dialog's root is returned.
        return (CustomDialogBinding)inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
    }

}
