package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.R;

/**
 * Binding for a layout with no variables: its two views are looked up once and nothing is written
 * to them afterwards.
 */
public class ActivityPaymentItemBindingImpl extends ActivityPaymentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array from mapBindings. Slot 0 is the root, so the ids
        // take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.typeTextView, 1);
        sViewsWithIds.put(R.id.amountTextView, 2);
    }

    public ActivityPaymentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so this order must match the parent constructor. The root
        // FrameLayout comes from slot 0.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.FrameLayout) bindings[0], (android.widget.TextView) bindings[1]);

        // Clears the layout tag on the root before setRootTag attaches this binding to it.
        this.planitemFrameLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Invalidate the dataBinder to refresh the UI
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
     * @see BR#_all
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object ref, final int fieldId) {
        return false;
    }

    /**
     * Executes pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }

}
