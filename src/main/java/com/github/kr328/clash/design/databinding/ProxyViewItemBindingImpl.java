/*
 * Concrete binding for proxy_view_item. It maps the root and four views with ids into a five-slot
 * array and passes those views to the base in the base's parameter order. It then clears the
 * root's tag, stores the binding on the root and marks itself dirty. No fields are observed and
 * executeBindings only clears the flag. setVariable answers true for every id without storing or
 * reading the value.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.R;

/**
 * Binding for proxy_view_item with no variables. The views with ids are found once at
 * construction.
 */
public class ProxyViewItemBindingImpl extends ProxyViewItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so hasPendingBindings is true until executeBindings runs for the first
     * time.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 of the mapBindings array is the root, so the ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_view, 1);
        sViewsWithIds.put(R.id.type_view, 2);
        sViewsWithIds.put(R.id.delay_view, 3);
        sViewsWithIds.put(R.id.selected_view, 4);
    }

    public ProxyViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProxyViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes delay, name, selected and type in that order, so the slots are read as 3,
        // 1, 4, 2. Swapping two TextView casts would still compile but would put each text in the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the inflation tag from the root before setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Marks the row dirty and requests a rebind, so a pending binding is reported until
        // executeBindings clears it.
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
        // Every id gets true back, but the variable is neither stored nor read, and nothing is
        // marked dirty.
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
        // With zero local fields there are no observed objects, so false is returned and no rebind
        // is requested.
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
