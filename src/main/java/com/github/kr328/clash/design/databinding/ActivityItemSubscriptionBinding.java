/*
 * Typed handle on the five views of activity_item_subscription, shared by plan, order and ticket
 * rows. The constructor stores views that the subclass has already found. The inflate overloads
 * funnel into inflateInternal with the layout id, using the default component unless one is given.
 * bind wraps an existing root of that layout.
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
 * Holds the views of activity_item_subscription (one plan or order row). No variables.
 */
public abstract class ActivityItemSubscriptionBinding extends ViewDataBinding {
    /**
     * These fields are final and non-null, and only the constructor sets them.
     */
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final FrameLayout planitemFrameLayout;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView trafficTextView;

    /**
     * The parameters follow the alphabetical order of field names, not the layout's slot order, so
     * a subclass must pass each view in its matching position.
     */
    public ActivityItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentTextView, TextView nameTextView, FrameLayout planitemFrameLayout,
            TextView priceTextView, TextView trafficTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTextView = contentTextView;
        this.nameTextView = nameTextView;
        this.planitemFrameLayout = planitemFrameLayout;
        this.priceTextView = priceTextView;
        this.trafficTextView = trafficTextView;
    }

    public static ActivityItemSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps the given view against this layout id, so the cast holds only if the view is that
        // layout's root.
        return (ActivityItemSubscriptionBinding)bind(component, view, R.layout.activity_item_subscription);
    }

    @NonNull
    public static ActivityItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, layout params are applied only once the root is attached.
        return (ActivityItemSubscriptionBinding)inflateInternal(inflater, R.layout.activity_item_subscription, null, false, component);
    }

    @NonNull
    public static ActivityItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root joins root at once. The adapters pass false so
        // that RecyclerView attaches it.
        return (ActivityItemSubscriptionBinding)inflateInternal(inflater, R.layout.activity_item_subscription, root, attachToRoot, component);
    }

}
