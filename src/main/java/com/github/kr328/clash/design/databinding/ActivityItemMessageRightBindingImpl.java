/*
 * Concrete binding for the right-hand message row. The public constructor maps the inflated tree
 * into three slots, the root and two text views. It hands the text views to the parent and clears
 * the root's tag. After that, mDirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it under a lock on this, with nothing to bind in between.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public class ActivityItemMessageRightBindingImpl extends ActivityItemMessageRightBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The root LinearLayout is index 0 and has no id entry. Together with these two views that
    // makes 3 slots.
    sViewsWithIds.put(R.id.messageTextView, 1);
    sViewsWithIds.put(R.id.timeTextView, 2);
  }

  /**
   * The root is kept here because the parent class exposes no field for it. Its tag is cleared
   * after mapping.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so the object counts as dirty until invalidateAll narrows it to one
   * bit and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityItemMessageRightBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the number of slots mapBindings fills: the root plus the two listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityItemMessageRightBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The first pass has no bindings; it only clears the dirty bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written only while holding this object's lock, in invalidateAll,
    // hasPendingBindings and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks the library to schedule executeBindings, which here only clears the flag.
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
      // Accepts any id and ignores the value, because the layout declares no variables.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; after it, hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
