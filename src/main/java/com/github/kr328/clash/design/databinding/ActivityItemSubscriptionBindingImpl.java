/*
 * Concrete binding for the subscription row. Its static table assigns slots 1 to 4 to the four
 * text views, and mapBindings fills a five-slot array from the inflated root. The constructor
 * hands those slots to the parent in the parent's own parameter order. After that, mDirtyFlags
 * only tracks whether the empty binding pass is still pending.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.R;

/**
 * Binding for activity_item_subscription with no variables. The views with ids are found once at
 * construction.
 */
public class ActivityItemSubscriptionBindingImpl extends ActivityItemSubscriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to one bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nameTextView, 1);
        sViewsWithIds.put(R.id.contentTextView, 2);
        sViewsWithIds.put(R.id.trafficTextView, 3);
        sViewsWithIds.put(R.id.priceTextView, 4);
    }

    public ActivityItemSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityItemSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes planitemFrameLayout. The parent's alphabetical parameters take
        // content from slot 2, name from 1, the FrameLayout from 0, price from 4 and traffic from
        // 3.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.FrameLayout) bindings[0], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);

        // Clears the root's tag, and setRootTag then marks the root as belonging to this binding.
        this.planitemFrameLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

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
        // Returns true for any id and discards the value, since the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object ref, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }

}
