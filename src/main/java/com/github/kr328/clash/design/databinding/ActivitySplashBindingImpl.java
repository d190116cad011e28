/*
 * Has nothing to observe or update. The constructor maps only the root, clears the root's tag,
 * registers this binding on the root and requests the first rebind. The dirty flags exist only so
 * that hasPendingBindings reports true until executeBindings has run. invalidateAll sets them
 * again, and executeBindings clears them without touching any view.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_splash with no variables and no views with ids. Only the root is mapped.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * Both tables are null because there are no included layouts and no views with ids to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so hasPendingBindings is true until executeBindings runs for the first
     * time.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1: the root is the only slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Removes the inflation tag from the root before setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Replaces the starting -1 with 0x1 and schedules the pass that clears it.
        invalidateAll();
    }

    /**
     * Invalidate the dataBinder to refresh the UI
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else here can become dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Callback when one of the fields changes.
     *
     * @param localFieldId the ID of the binding field which has been changed,
     *                         <code>BR._all</code> for all field invalidation,
     *                         or LAST_UPDATED_PROPERTY for including this BR ID in the callback
     * @param ref          the updated property, or null if callback for LAST_UPDATED_PROPERTY or BR._all
     * @return true to notify observers.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object ref, final int fieldId) {
        // Nothing is registered, so no local field can report a change. Returning false means no
        // rebind is requested.
        return false;
    }

    /**
     * Executes pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the only effect is clearing the pending state.
            mDirtyFlags = 0;
        }
    }

}
