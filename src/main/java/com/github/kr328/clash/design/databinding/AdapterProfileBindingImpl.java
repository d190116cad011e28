/*
 * Binds a Profile to a list row: a radio button for the active state, the name, a type label, used
 * and total byte texts, an expiry date, a progress bar and a text for the time elapsed since the
 * profile's update. Each of the four variables (currentTime, menu, profile, clicked) sets its own
 * dirty bit and requests a rebind. currentTime is also observed, so a change of its value sets bit
 * 0x10. executeBindings copies the bits, then adds bits from 0x40 up from profile comparisons
 * within the same pass; these bits choose which strings are built and which views are hidden,
 * while menu and clicked only attach listeners.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.ObservableCurrentTime;
import com.github.kr328.clash.design.util.I18nKt;
import com.github.kr328.clash.design.util.IntervalKt;
import com.github.kr328.clash.service.model.Profile;

public class AdapterProfileBindingImpl extends AdapterProfileBinding  {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    public AdapterProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told 10 bound views; entries 0, 1, 8 and 9 go to the superclass's named
        // views and entries 2 to 7 to the fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one setCurrentTime registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.elapsedView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.menuView.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask executeBindings tests (0x35, 0x24, 0x22 and
                // 0x28), so one pass after this rewrites all views.
                mDirtyFlags = 0x20L;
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
        if (BR.currentTime == variableId) {
            setCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) variable);
        }
        else if (BR.clicked == variableId) {
            setClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.menu == variableId) {
            setMenu((android.view.View.OnClickListener) variable);
        }
        else if (BR.profile == variableId) {
            setProfile((com.github.kr328.clash.service.model.Profile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentTime(@Nullable com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime) {
        // Registering in slot 0 moves observation to the new currentTime; its later changes come
        // back through onFieldChange with localFieldId 0.
        updateRegistration(0, CurrentTime);
        this.mCurrentTime = CurrentTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentTime);
        super.requestRebind();
    }
    @Override
    public void setClicked(@Nullable android.view.View.OnClickListener Clicked) {
        this.mClicked = Clicked;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x28, so a new listener only reattaches the row click
            // and recomputes no text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clicked);
        super.requestRebind();
    }
    @Override
    public void setMenu(@Nullable android.view.View.OnClickListener Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x22, so only the menu listener is reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable com.github.kr328.clash.service.model.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Bit 0x4 is in both 0x35 and 0x24, so a new profile refreshes the elapsed text as
            // well as every profile view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentTime(com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime, int fieldId) {
        // A whole-object change marks bit 0x1 and a change of value alone marks 0x10. Both fall
        // only in mask 0x35, so just the elapsed text is recomputed. Returning true makes the
        // caller request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives after this
            // point sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener menu = mMenu;
        Profile profile = mProfile;
        ObservableCurrentTime currentTime = mCurrentTime;
        View.OnClickListener clicked = mClicked;
        java.lang.String elapsedText = null;
        boolean profileActive = false;
        long profileExpire = 0;
        java.lang.String profileName = null;
        long profileDownload = 0;
        boolean profilePending = false;
        long profileTotal = 0;
        boolean profileExpireGt0 = false;
        boolean profileDownloadGt1 = false;
        boolean profileTotalGt1 = false;
        int expireVisibility = 0;
        int bytesVisibility = 0;
        int progressVisibility = 0;

        // Mask 0x35 covers currentTime, profile, currentTime.value and invalidate; any of them
        // recomputes the elapsed text, since it depends on both objects.
        if ((dirtyFlags & 0x35L) != 0) {
            // read profile.updatedAt
            long profileUpdatedAt = (profile != null) ? profile.getUpdatedAt() : 0;
            // read currentTime.value
            long currentTimeValue = (currentTime != null) ? currentTime.getValue() : 0;
            // A missing profile or time counts as 0; for example, a value of 90000 and an
            // updatedAt of 30000 pass 60000.
            elapsedText = IntervalKt.elapsedIntervalString(currentTimeValue - profileUpdatedAt, getRoot().getContext());

            // Mask 0x24 covers profile and invalidate. When only currentTime changes, the profile
            // fields keep their defaults here, but the block that writes them uses the same mask
            // and does not run.
            if ((dirtyFlags & 0x24L) != 0) {
                if (profile != null) {
                    profileActive = profile.getActive();
                    profileExpire = profile.getExpire();
                    profileName = profile.getName();
                    profileDownload = profile.getDownload();
                    profilePending = profile.getPending();
                    profileTotal = profile.getTotal();
                }
                // After construction, the setters, onFieldChange and invalidateAll only ever set
                // bits below 0x40. Bits from 0x40 up therefore come only from these comparisons,
                // each of which sets exactly one of its true or false bits in the local copy.
                if(profilePending) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // With a null profile, every number is 0 and pending is false, so the expiry, byte
                // and progress views all end up hidden.
                boolean profileExpireEq0 = (profileExpire) == (0);
                profileExpireGt0 = (profileExpire) > (0);
                // The "> 1" and "< 2" tests split the same threshold from both sides, so 0 and 1
                // count as none: a download of 1 hides the byte texts, while 2 shows them.
                profileDownloadGt1 = (profileDownload) > (1);
                boolean profileDownloadLt2 = (profileDownload) < (2);
                profileTotalGt1 = (profileTotal) > (1);
                boolean profileTotalLt2 = (profileTotal) < (2);
                if(profileExpireEq0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if(profileExpireGt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(profileDownloadGt1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if(profileDownloadLt2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if(profileTotalGt1) {
                        dirtyFlags |= 0x20000L | 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L | 0x100000L;
                }
                if(profileTotalLt2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                expireVisibility = ((profileExpireEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Both byte text views take this one visibility, which depends on download alone
                // and not on total.
                bytesVisibility = ((profileDownloadLt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                progressVisibility = ((profileTotalLt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // read I18n.toDateStr(profile.expire)
        java.lang.String profileExpireDateStr = ((dirtyFlags & 0x200L) != 0) ? I18nKt.toDateStr(profileExpire) : null;
        java.lang.String profileTypeString = null;
        java.lang.String profileTypeUnsaved = null;
        // Mask 0xc0000 holds either pending bit, and the profile block always sets one of them, so
        // the type string is built whenever the profile views are rebound.
        if ((dirtyFlags & 0xc0000L) != 0) {
            // read I18n.toString(profile.type, context)
            profileTypeString = I18nKt.toString((profile != null) ? profile.getType() : null, getRoot().getContext());
            if ((dirtyFlags & 0x80000L) != 0) {
                // A pending profile shows its type inside the format_type_unsaved resource string;
                // a profile that is not pending gets the plain type further down.
                profileTypeUnsaved = mboundView3.getResources().getString(R.string.format_type_unsaved, profileTypeString);
            }
        }
        // The total text is built only when total > 1.
        java.lang.String profileTotalBytesString = ((dirtyFlags & 0x200000L) != 0) ? I18nKt.toBytesString(profileTotal) : null;
        java.lang.String profileUsedBytesString = null;
        int progress = 0;
        if ((dirtyFlags & 0x28000L) != 0) {
            // read profile.download + profile.upload
            long profileUsed = profileDownload + ((profile != null) ? profile.getUpload() : 0);
            if ((dirtyFlags & 0x8000L) != 0) {
                // The used text ends in "/", while the total goes to mboundView5 on its own.
                profileUsedBytesString = I18nKt.toBytesString(profileUsed) + "/";
            }
            // Bit 0x20000 is set only when total > 1 in this pass, so the division never sees a
            // total of 0.
            if ((dirtyFlags & 0x20000L) != 0) {
                // The used share in thousandths: 2500 of 5000 bytes give 500.
                progress = I18nKt.toProgress(profileUsed * 1000 / profileTotal);
            }
        }
        // The false branches turn every value not built above into a blank or a zero, so no view
        // keeps text from an earlier profile; for example, an expire of 0 gives "" for the date,
        // and a download of 1 gives "" for the used bytes.
        if ((dirtyFlags & 0x24L) != 0) {
            if (!profileExpireGt0) {
                profileExpireDateStr = "";
            }
            if (!profileDownloadGt1) {
                profileUsedBytesString = "";
            }
            if (!profileTotalGt1) {
                progress = 0;
            }
            // The plain type is used unless the profile is pending.
            if (!profilePending) {
                profileTypeUnsaved = profileTypeString;
            }
            if (!profileTotalGt1) {
                profileTotalBytesString = "";
            }
        }
        if ((dirtyFlags & 0x35L) != 0) {
            TextViewBindingAdapter.setText(this.elapsedView, elapsedText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The radio button only mirrors profile.active; row clicks go through rootView's
            // listener instead.
            CompoundButtonBindingAdapter.setChecked(this.iconView, profileActive);
            TextViewBindingAdapter.setText(this.mboundView2, profileName);
            TextViewBindingAdapter.setText(this.mboundView3, profileTypeUnsaved);
            // mboundView4 and mboundView5 are hidden together when download < 2, even if the total
            // text was built.
            this.mboundView4.setVisibility(bytesVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, profileUsedBytesString);
            this.mboundView5.setVisibility(bytesVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, profileTotalBytesString);
            this.mboundView6.setVisibility(expireVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, profileExpireDateStr);
            // With a total of 1 or less, the bar is gone and its progress is reset to 0.
            this.mboundView7.setVisibility(progressVisibility);
            this.mboundView7.setProgress(progress);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // A null menu listener removes the click handler from menuView.
            this.menuView.setOnClickListener(menu);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.rootView.setOnClickListener(clicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentTime
        flag 1 (0x2L): menu
        flag 2 (0x4L): profile
        flag 3 (0x8L): clicked
        flag 4 (0x10L): currentTime.value
        flag 5 (0x20L): null
        flag 6 (0x40L): profile.expire == 0 (false)
        flag 7 (0x80L): profile.expire == 0 (true)
        flag 8 (0x100L): profile.expire > 0 (false)
        flag 9 (0x200L): profile.expire > 0 (true)
        flag 10 (0x400L): profile.total < 2 (false)
        flag 11 (0x800L): profile.total < 2 (true)
        flag 12 (0x1000L): profile.download < 2 (false)
        flag 13 (0x2000L): profile.download < 2 (true)
        flag 14 (0x4000L): profile.download > 1 (false)
        flag 15 (0x8000L): profile.download > 1 (true)
        flag 16 (0x10000L): profile.total > 1 (false)
        flag 17 (0x20000L): profile.total > 1 (true)
        flag 18 (0x40000L): profile.pending (false)
        flag 19 (0x80000L): profile.pending (true)
        flag 20 (0x100000L): profile.total > 1 (false)
        flag 21 (0x200000L): profile.total > 1 (true)
    flag mapping end*/
}
