/*
 * Declares the binding type for the provider row: five views (three texts, a progress bar and an
 * image) held as final public fields, with no bindable variables. The constructor takes those
 * views in a fixed order and stores each one once. The bind and inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms. Those forms call
 * ViewDataBinding with R.layout.adapter_provider and cast the result to this type.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Holds the views of adapter_provider (one provider row). Subclasses fill them by position, so the
 * constructor parameter order is part of the contract. The row has no variables: ProviderAdapter
 * sets the texts.
 */
public abstract class AdapterProviderBinding extends ViewDataBinding {
    @NonNull
    public final TextView elapsedView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final ProgressBar updateProgressView;
    @NonNull
    public final ImageView updateView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks.
     */
    public AdapterProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView elapsedView, TextView nameView, TextView summaryView,
            ProgressBar updateProgressView, ImageView updateView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once and, being final, keeps the same view for the binding's
        // life, so callers can read these fields directly.
        this.elapsedView = elapsedView;
        this.nameView = nameView;
        this.summaryView = summaryView;
        this.updateProgressView = updateProgressView;
        this.updateView = updateView;
    }

    /**
     * Maps a view tree that is already inflated, using the default component.
     */
    public static AdapterProviderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProviderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated and creates no new views.
        return (AdapterProviderBinding)bind(component, view, R.layout.adapter_provider);
    }

    @NonNull
    public static AdapterProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root view comes back without a container's layout params and must be
        // added by the caller.
        return (AdapterProviderBinding)inflateInternal(inflater, R.layout.adapter_provider, null, false, component);
    }

    @NonNull
    public static AdapterProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the RecyclerView with attachToRoot false to get its layout params without adding
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view is also added to root; either way the binding for the
        // row's own root is returned.
        return (AdapterProviderBinding)inflateInternal(inflater, R.layout.adapter_provider, root, attachToRoot, component);
    }

}
