/*
 * Binds the profile screen's views to a ProfileDesign and a set of account values, and turns
 * clicks into ProfileDesign requests. Each setter stores its value, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. The design's surface is observed through slot 0, so inset
 * changes reach onFieldChange and re-pad the layout. Clicks pass through sixteen OnClickListener
 * objects, each holding an id, into _internalCallbackOnClick, which reads the current self at
 * click time.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

/**
 * Bits in mDirtyFlags: 0x1 any surface property (BR._all), 0x2 isDeviceAccount, 0x4 self, 0x8
 * progress value, 0x10 plan time, 0x20 plan name, 0x100 plan use info, 0x200 email, 0x400 surface
 * insets, 0x800 full rebind. A pass touches only the view groups whose mask shares a bit with the
 * pending flags.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings gets null for the includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views reached by id to their slots in the bindings array; the array has 31
     * slots (0 to 30), and slots 23 to 30 are filled through this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 23);
        sViewsWithIds.put(R.id.tvTitle, 24);
        sViewsWithIds.put(R.id.view_accountinfo, 25);
        sViewsWithIds.put(R.id.view_accountinfo2, 26);
        sViewsWithIds.put(R.id.view_accountinfo3, 27);
        sViewsWithIds.put(R.id.view_accountinfo4, 28);
        sViewsWithIds.put(R.id.text_version, 29);
        sViewsWithIds.put(R.id.view_accountinfo5, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The number in each mboundView name is its slot in the bindings array; for example,
     * mboundView14 is bindings[14], a Button wired to mCallback16.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallbackN was built with click id N minus 7: mCallback23 carries id 16, which
     * _internalCallbackOnClick turns into Request.OpenQRCode.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks root and fills a 31-slot array of views, which the private constructor
     * then unpacks into fields.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The order of steps matters: the super call stores the views that have ids, the tagged views
     * are assigned and their tags cleared, setRootTag links this binding to root, the listeners
     * are built, and only then does invalidateAll schedule the first full pass.
     */
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, slot 0, which executeBindings and
        // onFieldChange use for self's surface.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.ScrollView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[30]
            );
        // mapBindings has already located these views, so their layout tags are cleared here.
        this.activityBarLayout.setTag(null);
        this.btnBindAccount.setTag(null);
        this.btnLogout.setTag(null);
        this.btnQrcode.setTag(null);
        this.button1.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.useedprogressBar.setTag(null);
        // Associates root with this binding, so a later binding lookup on the root view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 8);
        // On a click, each listener passes its id to _internalCallbackOnClick; executeBindings
        // attaches the listeners to views only when bit 0x800 is pending.
        mCallback23 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 16);
        mCallback11 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 12);
        mCallback16 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 9);
        mCallback12 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 10);
        mCallback13 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 14);
        mCallback8 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 15);
        mCallback18 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 11);
        // Only 0x800 is set, but every mask in executeBindings includes 0x800, so the first pass
        // writes every view and attaches every listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 rather than ORing them in, which is enough because 0x800 alone
     * selects every update; requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is pending, including the 0x800 set right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter. A value of the wrong type throws ClassCastException at
     * the cast, and an unknown id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isDeviceAccount == variableId) {
            setIsDeviceAccount((java.lang.Boolean) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.ProfileDesign) variable);
        }
        else if (BR.account_ProgressValue == variableId) {
            setAccountProgressValue((java.lang.Integer) variable);
        }
        else if (BR.account_plantime == variableId) {
            setAccountPlantime((java.lang.String) variable);
        }
        else if (BR.account_planname == variableId) {
            setAccountPlanname((java.lang.String) variable);
        }
        else if (BR.account_blance == variableId) {
            setAccountBlance((java.lang.String) variable);
        }
        else if (BR.account_yongjin == variableId) {
            setAccountYongjin((java.lang.String) variable);
        }
        else if (BR.account_planuseinfo == variableId) {
            setAccountPlanuseinfo((java.lang.String) variable);
        }
        else if (BR.account_email == variableId) {
            setAccountEmail((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings treats null as false, which hides btnBindAccount and shows btnLogout.
     */
    @Override
    public void setIsDeviceAccount(@Nullable java.lang.Boolean IsDeviceAccount) {
        this.mIsDeviceAccount = IsDeviceAccount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDeviceAccount);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in mask 0xc05, so a new self makes executeBindings re-read the surface and
     * insets and move the surface observer.
     */
    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.ProfileDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the progress bar; executeBindings turns null into progress 0.
     */
    @Override
    public void setAccountProgressValue(@Nullable java.lang.Integer AccountProgressValue) {
        this.mAccountProgressValue = AccountProgressValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.account_ProgressValue);
        super.requestRebind();
    }
    /**
     * Bit 0x10 updates only mboundView3, through mask 0x810.
     */
    @Override
    public void setAccountPlantime(@Nullable java.lang.String AccountPlantime) {
        this.mAccountPlantime = AccountPlantime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.account_plantime);
        super.requestRebind();
    }
    /**
     * Bit 0x20 updates only mboundView2, through mask 0x820.
     */
    @Override
    public void setAccountPlanname(@Nullable java.lang.String AccountPlanname) {
        this.mAccountPlanname = AccountPlanname;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.account_planname);
        super.requestRebind();
    }
    @Override
    public void setAccountBlance(@Nullable java.lang.String AccountBlance) {
        this.mAccountBlance = AccountBlance;
    }
    @Override
    public void setAccountYongjin(@Nullable java.lang.String AccountYongjin) {
        this.mAccountYongjin = AccountYongjin;
    }
    /**
     * Bit 0x100 updates only mboundView5, through mask 0x900.
     */
    @Override
    public void setAccountPlanuseinfo(@Nullable java.lang.String AccountPlanuseinfo) {
        this.mAccountPlanuseinfo = AccountPlanuseinfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.account_planuseinfo);
        super.requestRebind();
    }
    /**
     * Bit 0x200 updates only mboundView1, through mask 0xa00.
     */
    @Override
    public void setAccountEmail(@Nullable java.lang.String AccountEmail) {
        this.mAccountEmail = AccountEmail;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.account_email);
        super.requestRebind();
    }

    /**
     * Called when an observed object changes; slot 0 is the only slot, and it holds self's
     * surface. Returning true tells the base class that the bindings must run again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1 and an insets change sets 0x400; both fall under mask 0xc05, so the padding
     * is recomputed. Any other property id returns false and causes no rebind.
     */
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags, copies the bound values into locals, then applies each group
     * of views whose mask meets the snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and zeroed under the lock, a setter that runs during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDeviceAccount = mIsDeviceAccount;
        com.github.kr328.clash.design.Design self = mSelf;
        java.lang.Integer accountProgressValue = mAccountProgressValue;
        java.lang.String accountPlantime = mAccountPlantime;
        java.lang.String accountPlanname = mAccountPlanname;
        java.lang.String accountPlanuseinfo = mAccountPlanuseinfo;
        java.lang.String accountEmail = mAccountEmail;
        // Every derived int starts at 0, so a null self, surface or insets leaves the padding at
        // 0.
        int selfInsetsTop = 0;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        int selfInsetsEnd = 0;
        int isDeviceAccountInt0Int8 = 0;
        int isDeviceAccountInt0Int8Int0 = 0;
        com.github.kr328.clash.design.ui.Insets selfInsets = null;
        int selfInsetsStart = 0;
        int accountProgressValueInt = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDeviceAccount = false;

        // isDeviceAccount true gives btnLogout 8 (View.GONE) and btnBindAccount 0 (View.VISIBLE);
        // false or null gives the reverse.
        if ((dirtyFlags & 0x802L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isDeviceAccount)
                androidxDatabindingViewDataBindingSafeUnboxIsDeviceAccount = androidx.databinding.ViewDataBinding.safeUnbox(isDeviceAccount);
            if((dirtyFlags & 0x802L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDeviceAccount) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isDeviceAccount) ? View.GONE : View.VISIBLE
                isDeviceAccountInt0Int8 = ((androidxDatabindingViewDataBindingSafeUnboxIsDeviceAccount) ? (8) : (0));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isDeviceAccount) ? View.VISIBLE : View.GONE
                isDeviceAccountInt0Int8Int0 = ((androidxDatabindingViewDataBindingSafeUnboxIsDeviceAccount) ? (0) : (8));
        }

        // Runs when self, any surface property or the insets change, or on a full pass. Each link
        // is null-checked, so a missing self, surface or insets yields zero insets.
        if ((dirtyFlags & 0xc05L) != 0) {


                if (self != null) {
                    // read self.getSurface()
                    selfSurface = self.getSurface();
                }

            // Moves the slot 0 observer to the current surface, or clears it when selfSurface is
            // null, so later insets changes arrive in onFieldChange.
            updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfInsets = selfSurface.getInsets();
                }


                if (selfInsets != null) {
                    // read self.surface.insets.end
                    selfInsetsEnd = selfInsets.getEnd();
                    // read self.surface.insets.start
                    selfInsetsStart = selfInsets.getStart();
                    // read self.surface.insets.top
                    selfInsetsTop = selfInsets.getTop();
                }
        }
        if ((dirtyFlags & 0x802L) != 0) {

            this.btnBindAccount.setVisibility(isDeviceAccountInt0Int8Int0);
            this.btnLogout.setVisibility(isDeviceAccountInt0Int8);
        }
        // safeUnbox turns a null progress value into 0.
        if ((dirtyFlags & 0x808L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(accountProgressValue)
                accountProgressValueInt = androidx.databinding.ViewDataBinding.safeUnbox(accountProgressValue);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.useedprogressBar.setProgress(accountProgressValueInt);
        }
        // The top inset pads the activity bar, and the start and end insets pad the root
        // CoordinatorLayout. For example, insets of top 48, start 0 and end 0 give
        // activityBarLayout a top padding of 48 and the root no side padding.
        if ((dirtyFlags & 0xc05L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfInsetsEnd);
        }
        // Listeners are attached only on full rebinds. They need no refresh when self changes,
        // because the click handler reads mSelf at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnBindAccount.setOnClickListener(mCallback22);
            this.btnLogout.setOnClickListener(mCallback21);
            this.btnQrcode.setOnClickListener(mCallback23);
            this.button1.setOnClickListener(mCallback15);
            this.button3.setOnClickListener(mCallback17);
            this.button4.setOnClickListener(mCallback18);
            this.button5.setOnClickListener(mCallback19);
            this.button6.setOnClickListener(mCallback20);
            this.mboundView10.setOnClickListener(mCallback12);
            this.mboundView11.setOnClickListener(mCallback13);
            this.mboundView12.setOnClickListener(mCallback14);
            this.mboundView14.setOnClickListener(mCallback16);
            this.mboundView6.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
        }
        // Each text view follows one bit: mboundView1 shows the email (0x200), mboundView2 the
        // plan name (0x20), mboundView3 the plan time (0x10), and mboundView5 the plan use info
        // (0x100).
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountEmail);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountPlanname);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, accountPlantime);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, accountPlanuseinfo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self != null
        boolean selfJavaLangObjectNull = false;
        // self
        com.github.kr328.clash.design.ProfileDesign self = mSelf;



        // mSelf is copied once before the switch, and while no self is set every click is ignored.
        // Several ids share a request: ids 1, 4 and 9 send OpenBuyPlan, 3 and 10 send
        // OpenMyInvites, 5 and 11 send OpenMyGongdan, and 6 and 8 send OpenCustomView.
        switch(sourceId) {
            // Id 8 comes from button1 via mCallback15.
            case 8: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenCustomView);
                }
                break;
            }
            // Id 16 comes from btnQrcode via mCallback23.
            case 16: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenQRCode);
                }
                break;
            }
            // Id 4 comes from the ImageView mboundView9 via mCallback11.
            case 4: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenBuyPlan);
                }
                break;
            }
            // Id 12 comes from button5 via mCallback19.
            case 12: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenCustomViewIPtest);
                }
                break;
            }
            // Id 9 comes from the Button mboundView14 via mCallback16.
            case 9: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenBuyPlan);
                }
                break;
            }
            // Id 5 comes from mboundView10 via mCallback12.
            case 5: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenMyGongdan);
                }
                break;
            }
            // Id 2 comes from mboundView7 via mCallback9.
            case 2: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenMyOrders);
                }
                break;
            }
            // Id 10 comes from button3 via mCallback17.
            case 10: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenMyInvites);
                }
                break;
            }
            // Id 6 comes from mboundView11 via mCallback13.
            case 6: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenCustomView);
                }
                break;
            }
            // Id 14 comes from btnLogout, which is visible only when isDeviceAccount is false or
            // null.
            case 14: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenLogout);
                }
                break;
            }
            // Id 1 comes from mboundView6 via mCallback8.
            case 1: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenBuyPlan);
                }
                break;
            }
            // Id 13 comes from button6 via mCallback20.
            case 13: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenCustomViewSpeed);
                }
                break;
            }
            // Id 7 comes from mboundView12 via mCallback14.
            case 7: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenGSettings);
                }
                break;
            }
            // Id 3 comes from mboundView8 via mCallback10.
            case 3: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenMyInvites);
                }
                break;
            }
            // Id 15 comes from btnBindAccount, which is visible only when isDeviceAccount is true.
            case 15: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenBindAccount);
                }
                break;
            }
            // Id 11 comes from button4 via mCallback18.
            case 11: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {



                    self.request(com.github.kr328.clash.design.ProfileDesign.Request.OpenMyGongdan);
                }
                break;
            }
        }
    }
    // dirty flag; 0x800L marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
