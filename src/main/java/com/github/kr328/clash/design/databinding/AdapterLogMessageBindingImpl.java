/*
 * Binds one LogMessage into a row of three text views inside a LinearLayout: the level name, the
 * formatted time and the message text. Setting the message or invalidating only sets a dirty bit
 * and requests a rebind. executeBindings later copies and clears the bits under the instance lock,
 * reads the message once and writes all three texts. Both bits fall in the same 0x3 mask, so any
 * change rewrites every view.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;

public class AdapterLogMessageBindingImpl extends AdapterLogMessageBinding  {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterLogMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told the layout has 4 bound views, and the private constructor casts the
        // array entries by position, so indices 0 to 3 must match the layout's tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterLogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The constructor ends with invalidateAll so that the first pass writes every view even
        // before a message is set; with no message the views get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because bit 0x2 is inside the only
                // mask executeBindings tests.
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
        // Only the message variable belongs to this layout; any other id returns false and changes
        // nothing, which tells the caller the variable is not here.
        if (BR.message == variableId) {
            setMessage((com.github.kr328.clash.core.model.LogMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.github.kr328.clash.core.model.LogMessage Message) {
        // Nothing is bound yet: the bit and the rebind request let several setter calls before the
        // next pass collapse into one executeBindings.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The message is a plain object that is not observed, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed together under the lock, so a setter that runs after
            // this point sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        com.github.kr328.clash.core.model.LogMessage Message = mMessage;
        // message.time
        java.util.Date messageTime = null;
        // message.level
        com.github.kr328.clash.core.model.LogMessage.Level messageLevel = null;
        // message.level.name()
        java.lang.String messageLevelName = null;
        // message.message
        java.lang.String messageMessage = null;
        // I18n.format(message.time, context, false, true)
        java.lang.String I18nFormatMessageTimeContextFalseTrue = null;
        // message != null
        boolean messageJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            messageJavaLangObjectNull = (Message) != (null);
            // With a null message, the level, time and text all stay null, and the format call
            // below still runs with a null time.
            if (messageJavaLangObjectNull) {

                messageLevel = Message.getLevel();
                messageTime = Message.getTime();
                messageMessage = Message.getMessage();
            }
            // The level is shown as the enum constant's own name().
            if(messageLevel != null) {
                // read message.level.name()
                messageLevelName = messageLevel.name();
            }
            // read com.github.kr328.clash.design.util.I18n.format(message.time, context, false, true)
            I18nFormatMessageTimeContextFalseTrue = com.github.kr328.clash.design.util.I18nKt.format(messageTime, getRoot().getContext(), false, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 takes the level, mboundView2 the formatted time and mboundView3 the
            // message text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageLevelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, I18nFormatMessageTimeContextFalseTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
