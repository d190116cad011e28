/*
 * Binds a ProfileProvider into a row: its icon becomes the background of a plain View, and its
 * name and summary go into two text views. setProvider and invalidateAll only set a dirty bit and
 * request a rebind. executeBindings then copies and clears the bits under the lock and, since both
 * bits share mask 0x3, rewrites all three views from one read of the provider.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;

public class AdapterProfileProviderBindingImpl extends AdapterProfileProviderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterProfileProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told 4 bound views, matching the casts by position in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterProfileProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction makes the first pass write all views, even
        // before a provider is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies in the 0x3 mask, so this alone rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the provider variable belongs here; other ids return false and change nothing.
        if (BR.provider == variableId) {
            setProvider((com.github.kr328.clash.design.model.ProfileProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable com.github.kr328.clash.design.model.ProfileProvider Provider) {
        // The provider is stored and marked with bit 0x1, and views change only in the next
        // executeBindings, so repeated sets fold into one pass.
        this.mProvider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The provider is not observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits together under the lock keeps a later setProvider from
            // being lost, since it sets a fresh bit for its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // provider
        com.github.kr328.clash.design.model.ProfileProvider Provider = mProvider;
        // provider != null
        boolean javaLangObjectNull = false;
        // provider.name
        java.lang.String providerName = null;
        // provider.icon
        android.graphics.drawable.Drawable providerIcon = null;
        // provider.summary
        java.lang.String providerSummary = null;

        if ((dirtyFlags & 0x3L) != 0) {
            javaLangObjectNull = (Provider) != (null);
            // With a null provider, the icon, name and summary stay null, so the background and
            // both texts are cleared.
            if (javaLangObjectNull) {

                providerName = Provider.getName();
                providerIcon = Provider.getIcon();
                providerSummary = Provider.getSummary();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is applied as the View's background drawable, not through an ImageView.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, providerIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, providerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, providerSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): null
    flag mapping end*/
}
