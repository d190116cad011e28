/*
 * Abstract binding for proxy_view_item that exposes the delay, name and type texts and the
 * selected-mark image. Every inflate overload ends in inflateInternal with that layout, and the
 * short forms supply DataBindingUtil's default component. bind wraps a tree that is already
 * inflated. The four views arrive through the constructor, are stored in final fields and never
 * change after that.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Holds the views of proxy_view_item (one proxy row). Subclasses fill them by position, so the
 * constructor parameter order is part of the contract. The row has no variables: ProxyAdapter
 * sets the texts and the selected mark.
 */
public abstract class ProxyViewItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView delayView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView selectedView;
    @NonNull
    public final TextView typeView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks.
     */
    public ProxyViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView delayView, TextView nameView, ImageView selectedView, TextView typeView) {
        // The count is handed to the base, which uses it to size its table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.delayView = delayView;
        this.nameView = nameView;
        this.selectedView = selectedView;
        this.typeView = typeView;
    }

    public static ProxyViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProxyViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated and creates no new views.
        return (ProxyViewItemBinding)bind(component, view, R.layout.proxy_view_item);
    }

    @NonNull
    public static ProxyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProxyViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because the parent is null and attachToRoot is false, the row root gets no layout params
        // from a parent.
        return (ProxyViewItemBinding)inflateInternal(inflater, R.layout.proxy_view_item, null, false, component);
    }

    @NonNull
    public static ProxyViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the RecyclerView with attachToRoot false to get its layout params without adding
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProxyViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This is the form every other inflate overload ends in.
        return (ProxyViewItemBinding)inflateInternal(inflater, R.layout.proxy_view_item, root, attachToRoot, component);
    }

}
