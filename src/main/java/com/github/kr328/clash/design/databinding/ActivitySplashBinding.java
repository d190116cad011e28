/*
 * Builds the typed holder for activity_splash. Callers get an instance in one of two ways: the
 * inflate overloads create new views, and bind wraps a tree that already exists. Every path
 * reaches ViewDataBinding with R.layout.activity_splash and a component, either the default one or
 * one the caller gives, and the result is cast to this type. The concrete subclass does all the
 * remaining work.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Binding for activity_splash. The splash screen is static: it has no variables and exposes no
 * views, only its root.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields the subclass tracks.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The subclass passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated and creates no new views.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument overload with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container.
        return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the future parent with attachToRoot false to get its layout params without adding
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every other inflate overload ends in one of the two deprecated ones. The cast assumes the
     * layout maps to a subclass of ActivitySplashBinding.
     */
    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

}
