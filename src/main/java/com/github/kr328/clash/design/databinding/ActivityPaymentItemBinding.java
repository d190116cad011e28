/*
 * Holds the views of activity_payment_item: the amount and type texts and the frame around the
 * item. Callers get an instance in one of two ways: the inflate overloads create the views, and
 * bind wraps a tree that already exists. Each path hands the layout id to ViewDataBinding, which
 * produces the matching subclass, and the result is cast to this type. No bindable variable is
 * declared, so the binding carries only the three final view references.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Holds the three views of activity_payment_item. Subclasses fill them by position, so the
 * constructor parameter order is part of the contract.
 */
public abstract class ActivityPaymentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final FrameLayout planitemFrameLayout;
    @NonNull
    public final TextView typeTextView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks.
     */
    public ActivityPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amountTextView, FrameLayout planitemFrameLayout, TextView typeTextView) {
        // The base constructor runs first. The views are then assigned in parameter order, which
        // is why subclasses must pass them in exactly that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTextView = amountTextView;
        this.planitemFrameLayout = planitemFrameLayout;
        this.typeTextView = typeTextView;
    }

    public static ActivityPaymentItemBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated and creates no new views.
        return (ActivityPaymentItemBinding)bind(component, view, R.layout.activity_payment_item);
    }

    @NonNull
    public static ActivityPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload, which differs only in taking the component
        // explicitly.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container.
        return (ActivityPaymentItemBinding)inflateInternal(inflater, R.layout.activity_payment_item, null, false, component);
    }

    @NonNull
    public static ActivityPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the future parent with attachToRoot false to get its layout params without adding
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All the inflate overloads end here. The cast assumes the layout resolves to a subclass of
     * ActivityPaymentItemBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPaymentItemBinding)inflateInternal(inflater, R.layout.activity_payment_item, root, attachToRoot, component);
    }

}
