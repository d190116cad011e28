package com.github.kr328.clash.design;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.databinding.ActivityBaseListBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityBindAccountBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityConfigorderBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityH5webviewBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityInvitationBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityInviteItemBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityItemMessageLeftBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityItemMessageRightBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityItemSubscriptionBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityLoginBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityPaymentItemBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityPlanItemBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityProfileBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityQrcodeBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityRegisterBindingImpl;
import com.github.kr328.clash.design.databinding.ActivitySplashBindingImpl;
import com.github.kr328.clash.design.databinding.ActivitySubmitorderBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterAppBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterEditableTextListBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterEditableTextMapBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterFileBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterLogMessageBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterProfileBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterProfileProviderBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterProviderBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterSideloadProviderBindingImpl;
import com.github.kr328.clash.design.databinding.CommonRecyclerListBindingImpl;
import com.github.kr328.clash.design.databinding.ComponentActionLabelBindingImpl;
import com.github.kr328.clash.design.databinding.ComponentActionTextFieldBindingImpl;
import com.github.kr328.clash.design.databinding.ComponentLargeActionLabelBindingImpl;
import com.github.kr328.clash.design.databinding.CustomDialogBindingImpl;
import com.github.kr328.clash.design.databinding.DesignAboutBindingImpl;
import com.github.kr328.clash.design.databinding.DesignAccessControlBindingImpl;
import com.github.kr328.clash.design.databinding.DesignAppCrashedBindingImpl;
import com.github.kr328.clash.design.databinding.DesignDrivderlineBindingImpl;
import com.github.kr328.clash.design.databinding.DesignFilesBindingImpl;
import com.github.kr328.clash.design.databinding.DesignLogcatBindingImpl;
import com.github.kr328.clash.design.databinding.DesignLogsBindingImpl;
import com.github.kr328.clash.design.databinding.DesignMainBindingImpl;
import com.github.kr328.clash.design.databinding.DesignNewProfileBindingImpl;
import com.github.kr328.clash.design.databinding.DesignProfilesBindingImpl;
import com.github.kr328.clash.design.databinding.DesignPropertiesBindingImpl;
import com.github.kr328.clash.design.databinding.DesignProvidersBindingImpl;
import com.github.kr328.clash.design.databinding.DesignProxyBindingImpl;
import com.github.kr328.clash.design.databinding.DesignSettingsBindingImpl;
import com.github.kr328.clash.design.databinding.DesignSettingsCommonBindingImpl;
import com.github.kr328.clash.design.databinding.DesignSettingsMetaFeatureBindingImpl;
import com.github.kr328.clash.design.databinding.DesignSettingsOverideBindingImpl;
import com.github.kr328.clash.design.databinding.DialogEditableMapTextFieldBindingImpl;
import com.github.kr328.clash.design.databinding.DialogFetchStatusBindingImpl;
import com.github.kr328.clash.design.databinding.DialogFilesMenuBindingImpl;
import com.github.kr328.clash.design.databinding.DialogPreferenceListBindingImpl;
import com.github.kr328.clash.design.databinding.DialogProfilesMenuBindingImpl;
import com.github.kr328.clash.design.databinding.DialogSearchBindingImpl;
import com.github.kr328.clash.design.databinding.DialogTextFieldBindingImpl;
import com.github.kr328.clash.design.databinding.ImageSliderItemBindingImpl;
import com.github.kr328.clash.design.databinding.PreferenceCategoryBindingImpl;
import com.github.kr328.clash.design.databinding.PreferenceClickableBindingImpl;
import com.github.kr328.clash.design.databinding.PreferenceSwitchBindingImpl;
import com.github.kr328.clash.design.databinding.PreferenceTipsBindingImpl;
import com.github.kr328.clash.design.databinding.ProxyViewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and binding-variable ids of this module to their ViewDataBinding
 * classes and names. Layouts and variables of the base adapters and the common, core and service
 * modules are left to the mappers listed in collectDependencies. Every layout appears in four
 * places that must agree: its LAYOUT_ constant, INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper
 * that covers its number, and InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers are dense and 1-based. Zero is kept free because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as "not a layout of this
   * module". Each number also decides its helper method: 1 to 50 go to
   * internalGetViewDataBinding0, and 51 and up go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYBASELIST = 1;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCONFIGORDER = 3;

  private static final int LAYOUT_ACTIVITYH5WEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYINVITATION = 5;

  private static final int LAYOUT_ACTIVITYINVITEITEM = 6;

  private static final int LAYOUT_ACTIVITYITEMMESSAGELEFT = 7;

  private static final int LAYOUT_ACTIVITYITEMMESSAGERIGHT = 8;

  private static final int LAYOUT_ACTIVITYITEMSUBSCRIPTION = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYPAYMENTITEM = 11;

  private static final int LAYOUT_ACTIVITYPLANITEM = 12;

  private static final int LAYOUT_ACTIVITYPROFILE = 13;

  private static final int LAYOUT_ACTIVITYQRCODE = 14;

  private static final int LAYOUT_ACTIVITYREGISTER = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 17;

  private static final int LAYOUT_ADAPTERAPP = 18;

  private static final int LAYOUT_ADAPTEREDITABLETEXTLIST = 19;

  private static final int LAYOUT_ADAPTEREDITABLETEXTMAP = 20;

  private static final int LAYOUT_ADAPTERFILE = 21;

  private static final int LAYOUT_ADAPTERLOGMESSAGE = 22;

  private static final int LAYOUT_ADAPTERPROFILE = 23;

  private static final int LAYOUT_ADAPTERPROFILEPROVIDER = 24;

  private static final int LAYOUT_ADAPTERPROVIDER = 25;

  private static final int LAYOUT_ADAPTERSIDELOADPROVIDER = 26;

  private static final int LAYOUT_COMMONRECYCLERLIST = 27;

  private static final int LAYOUT_COMPONENTACTIONLABEL = 28;

  private static final int LAYOUT_COMPONENTACTIONTEXTFIELD = 29;

  private static final int LAYOUT_COMPONENTLARGEACTIONLABEL = 30;

  private static final int LAYOUT_CUSTOMDIALOG = 31;

  private static final int LAYOUT_DESIGNABOUT = 32;

  private static final int LAYOUT_DESIGNACCESSCONTROL = 33;

  private static final int LAYOUT_DESIGNAPPCRASHED = 34;

  private static final int LAYOUT_DESIGNDRIVDERLINE = 35;

  private static final int LAYOUT_DESIGNFILES = 36;

  private static final int LAYOUT_DESIGNLOGCAT = 37;

  private static final int LAYOUT_DESIGNLOGS = 38;

  private static final int LAYOUT_DESIGNMAIN = 39;

  private static final int LAYOUT_DESIGNNEWPROFILE = 40;

  private static final int LAYOUT_DESIGNPROFILES = 41;

  private static final int LAYOUT_DESIGNPROPERTIES = 42;

  private static final int LAYOUT_DESIGNPROVIDERS = 43;

  private static final int LAYOUT_DESIGNPROXY = 44;

  private static final int LAYOUT_DESIGNSETTINGS = 45;

  private static final int LAYOUT_DESIGNSETTINGSCOMMON = 46;

  private static final int LAYOUT_DESIGNSETTINGSMETAFEATURE = 47;

  private static final int LAYOUT_DESIGNSETTINGSOVERIDE = 48;

  private static final int LAYOUT_DIALOGEDITABLEMAPTEXTFIELD = 49;

  private static final int LAYOUT_DIALOGFETCHSTATUS = 50;

  private static final int LAYOUT_DIALOGFILESMENU = 51;

  private static final int LAYOUT_DIALOGPREFERENCELIST = 52;

  private static final int LAYOUT_DIALOGPROFILESMENU = 53;

  private static final int LAYOUT_DIALOGSEARCH = 54;

  private static final int LAYOUT_DIALOGTEXTFIELD = 55;

  private static final int LAYOUT_IMAGESLIDERITEM = 56;

  private static final int LAYOUT_PREFERENCECATEGORY = 57;

  private static final int LAYOUT_PREFERENCECLICKABLE = 58;

  private static final int LAYOUT_PREFERENCESWITCH = 59;

  private static final int LAYOUT_PREFERENCETIPS = 60;

  private static final int LAYOUT_PROXYVIEWITEM = 61;

  /**
   * Translates R.layout ids into the small constants above, so the switch statements can match on
   * compile-time constants. It also lets getDataBinder pick a helper by arithmetic. The initial
   * capacity of 61 equals the number of entries, so filling it never grows the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Static field initializers and static blocks run in textual order, so the array declared
    // above already exists when these puts run. Every key here needs a matching case below, or
    // getDataBinder returns null for that layout without throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_base_list, LAYOUT_ACTIVITYBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_configorder, LAYOUT_ACTIVITYCONFIGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_h5webview, LAYOUT_ACTIVITYH5WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_invite_item, LAYOUT_ACTIVITYINVITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_item_message_left, LAYOUT_ACTIVITYITEMMESSAGELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_item_message_right, LAYOUT_ACTIVITYITEMMESSAGERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_item_subscription, LAYOUT_ACTIVITYITEMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_payment_item, LAYOUT_ACTIVITYPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_plan_item, LAYOUT_ACTIVITYPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_submitorder, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_app, LAYOUT_ADAPTERAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_editable_text_list, LAYOUT_ADAPTEREDITABLETEXTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_editable_text_map, LAYOUT_ADAPTEREDITABLETEXTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_file, LAYOUT_ADAPTERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_log_message, LAYOUT_ADAPTERLOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_profile, LAYOUT_ADAPTERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_profile_provider, LAYOUT_ADAPTERPROFILEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_provider, LAYOUT_ADAPTERPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_sideload_provider, LAYOUT_ADAPTERSIDELOADPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.common_recycler_list, LAYOUT_COMMONRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.component_action_label, LAYOUT_COMPONENTACTIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.component_action_text_field, LAYOUT_COMPONENTACTIONTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.component_large_action_label, LAYOUT_COMPONENTLARGEACTIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_about, LAYOUT_DESIGNABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_access_control, LAYOUT_DESIGNACCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_app_crashed, LAYOUT_DESIGNAPPCRASHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_drivderline, LAYOUT_DESIGNDRIVDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_files, LAYOUT_DESIGNFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_logcat, LAYOUT_DESIGNLOGCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_logs, LAYOUT_DESIGNLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_main, LAYOUT_DESIGNMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_new_profile, LAYOUT_DESIGNNEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_profiles, LAYOUT_DESIGNPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_properties, LAYOUT_DESIGNPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_providers, LAYOUT_DESIGNPROVIDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_proxy, LAYOUT_DESIGNPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_settings, LAYOUT_DESIGNSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_settings_common, LAYOUT_DESIGNSETTINGSCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_settings_meta_feature, LAYOUT_DESIGNSETTINGSMETAFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_settings_overide, LAYOUT_DESIGNSETTINGSOVERIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.dialog_editable_map_text_field, LAYOUT_DIALOGEDITABLEMAPTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.dialog_fetch_status, LAYOUT_DIALOGFETCHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.dialog_files_menu, LAYOUT_DIALOGFILESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.dialog_preference_list, LAYOUT_DIALOGPREFERENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.dialog_profiles_menu, LAYOUT_DIALOGPROFILESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.dialog_search, LAYOUT_DIALOGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.dialog_text_field, LAYOUT_DIALOGTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.image_slider_item, LAYOUT_IMAGESLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.preference_category, LAYOUT_PREFERENCECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.preference_clickable, LAYOUT_PREFERENCECLICKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.preference_switch, LAYOUT_PREFERENCESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.preference_tips, LAYOUT_PREFERENCETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.proxy_view_item, LAYOUT_PROXYVIEWITEM);
  }

  /**
   * Builds the binding for internal ids 1 through 50, LAYOUT_ACTIVITYBASELIST up to
   * LAYOUT_DIALOGFETCHSTATUS. A case for an id above 50 placed here would never be reached,
   * because getDataBinder sends those ids to internalGetViewDataBinding1.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case accepts exactly one tag, "layout/<name>_0". The tag is compared with equals on the
    // literal, so a tag that is not a String fails the check and throws instead of causing a
    // ClassCastException.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBASELIST: {
        if ("layout/activity_base_list_0".equals(tag)) {
          return new ActivityBaseListBindingImpl(component, view);
        }
        // A view that resolved to this layout but carries another tag is treated as a caller
        // error. The received tag is put in the message so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for activity_base_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDACCOUNT: {
        if ("layout/activity_bind_account_0".equals(tag)) {
          return new ActivityBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIGORDER: {
        if ("layout/activity_configorder_0".equals(tag)) {
          return new ActivityConfigorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_configorder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYH5WEBVIEW: {
        if ("layout/activity_h5webview_0".equals(tag)) {
          return new ActivityH5webviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_h5webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATION: {
        if ("layout/activity_invitation_0".equals(tag)) {
          return new ActivityInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEITEM: {
        if ("layout/activity_invite_item_0".equals(tag)) {
          return new ActivityInviteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMMESSAGELEFT: {
        if ("layout/activity_item_message_left_0".equals(tag)) {
          return new ActivityItemMessageLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_message_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMMESSAGERIGHT: {
        if ("layout/activity_item_message_right_0".equals(tag)) {
          return new ActivityItemMessageRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_message_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMSUBSCRIPTION: {
        if ("layout/activity_item_subscription_0".equals(tag)) {
          return new ActivityItemSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTITEM: {
        if ("layout/activity_payment_item_0".equals(tag)) {
          return new ActivityPaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANITEM: {
        if ("layout/activity_plan_item_0".equals(tag)) {
          return new ActivityPlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qrcode_0".equals(tag)) {
          return new ActivityQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITORDER: {
        if ("layout/activity_submitorder_0".equals(tag)) {
          return new ActivitySubmitorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submitorder is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERAPP: {
        if ("layout/adapter_app_0".equals(tag)) {
          return new AdapterAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREDITABLETEXTLIST: {
        if ("layout/adapter_editable_text_list_0".equals(tag)) {
          return new AdapterEditableTextListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_editable_text_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREDITABLETEXTMAP: {
        if ("layout/adapter_editable_text_map_0".equals(tag)) {
          return new AdapterEditableTextMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_editable_text_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFILE: {
        if ("layout/adapter_file_0".equals(tag)) {
          return new AdapterFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERLOGMESSAGE: {
        if ("layout/adapter_log_message_0".equals(tag)) {
          return new AdapterLogMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_log_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPROFILE: {
        if ("layout/adapter_profile_0".equals(tag)) {
          return new AdapterProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPROFILEPROVIDER: {
        if ("layout/adapter_profile_provider_0".equals(tag)) {
          return new AdapterProfileProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_profile_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPROVIDER: {
        if ("layout/adapter_provider_0".equals(tag)) {
          return new AdapterProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSIDELOADPROVIDER: {
        if ("layout/adapter_sideload_provider_0".equals(tag)) {
          return new AdapterSideloadProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sideload_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONRECYCLERLIST: {
        if ("layout/common_recycler_list_0".equals(tag)) {
          return new CommonRecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_recycler_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTACTIONLABEL: {
        if ("layout/component_action_label_0".equals(tag)) {
          return new ComponentActionLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_action_label is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTACTIONTEXTFIELD: {
        if ("layout/component_action_text_field_0".equals(tag)) {
          return new ComponentActionTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_action_text_field is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLARGEACTIONLABEL: {
        if ("layout/component_large_action_label_0".equals(tag)) {
          return new ComponentLargeActionLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_large_action_label is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOG: {
        if ("layout/custom_dialog_0".equals(tag)) {
          return new CustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNABOUT: {
        if ("layout/design_about_0".equals(tag)) {
          return new DesignAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_about is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNACCESSCONTROL: {
        if ("layout/design_access_control_0".equals(tag)) {
          return new DesignAccessControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_access_control is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNAPPCRASHED: {
        if ("layout/design_app_crashed_0".equals(tag)) {
          return new DesignAppCrashedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_app_crashed is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNDRIVDERLINE: {
        if ("layout/design_drivderline_0".equals(tag)) {
          return new DesignDrivderlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_drivderline is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNFILES: {
        if ("layout/design_files_0".equals(tag)) {
          return new DesignFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_files is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNLOGCAT: {
        if ("layout/design_logcat_0".equals(tag)) {
          return new DesignLogcatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_logcat is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNLOGS: {
        if ("layout/design_logs_0".equals(tag)) {
          return new DesignLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNMAIN: {
        if ("layout/design_main_0".equals(tag)) {
          return new DesignMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNNEWPROFILE: {
        if ("layout/design_new_profile_0".equals(tag)) {
          return new DesignNewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_new_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNPROFILES: {
        if ("layout/design_profiles_0".equals(tag)) {
          return new DesignProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_profiles is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNPROPERTIES: {
        if ("layout/design_properties_0".equals(tag)) {
          return new DesignPropertiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNPROVIDERS: {
        if ("layout/design_providers_0".equals(tag)) {
          return new DesignProvidersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_providers is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNPROXY: {
        if ("layout/design_proxy_0".equals(tag)) {
          return new DesignProxyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_proxy is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNSETTINGS: {
        if ("layout/design_settings_0".equals(tag)) {
          return new DesignSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNSETTINGSCOMMON: {
        if ("layout/design_settings_common_0".equals(tag)) {
          return new DesignSettingsCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_settings_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNSETTINGSMETAFEATURE: {
        if ("layout/design_settings_meta_feature_0".equals(tag)) {
          return new DesignSettingsMetaFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_settings_meta_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNSETTINGSOVERIDE: {
        if ("layout/design_settings_overide_0".equals(tag)) {
          return new DesignSettingsOverideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_settings_overide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITABLEMAPTEXTFIELD: {
        if ("layout/dialog_editable_map_text_field_0".equals(tag)) {
          return new DialogEditableMapTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_editable_map_text_field is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFETCHSTATUS: {
        if ("layout/dialog_fetch_status_0".equals(tag)) {
          return new DialogFetchStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fetch_status is invalid. Received: " + tag);
      }
    }
    // Reached only for an id this helper has no case for. getDataBinder never passes such an id
    // while the block split and the constants agree.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 61, LAYOUT_DIALOGFILESMENU up to
   * LAYOUT_PROXYVIEWITEM. A new layout numbered 62 or above belongs here as long as it stays at or
   * below 100. Number 101 would need a third helper and a case 2 in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_DIALOGFILESMENU: {
        if ("layout/dialog_files_menu_0".equals(tag)) {
          return new DialogFilesMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_files_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREFERENCELIST: {
        if ("layout/dialog_preference_list_0".equals(tag)) {
          return new DialogPreferenceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_preference_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROFILESMENU: {
        if ("layout/dialog_profiles_menu_0".equals(tag)) {
          return new DialogProfilesMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profiles_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCH: {
        if ("layout/dialog_search_0".equals(tag)) {
          return new DialogSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEXTFIELD: {
        if ("layout/dialog_text_field_0".equals(tag)) {
          return new DialogTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_field is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGESLIDERITEM: {
        if ("layout/image_slider_item_0".equals(tag)) {
          return new ImageSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_slider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCECATEGORY: {
        if ("layout/preference_category_0".equals(tag)) {
          return new PreferenceCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_category is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCECLICKABLE: {
        if ("layout/preference_clickable_0".equals(tag)) {
          return new PreferenceClickableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_clickable is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCESWITCH: {
        if ("layout/preference_switch_0".equals(tag)) {
          return new PreferenceSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCETIPS: {
        if ("layout/preference_tips_0".equals(tag)) {
          return new PreferenceTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_PROXYVIEWITEM: {
        if ("layout/proxy_view_item_0".equals(tag)) {
          return new ProxyViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for proxy_view_item is invalid. Received: " + tag);
      }
    }
    // Same fallback as in the first helper: only an id without a case here ends up returning null.
    return null;
  }

  /**
   * Returns the mappers of the modules this one depends on, each in a new instance on every call.
   * Layouts and variable ids that are not in the tables of this class are resolved by those
   * mappers, not here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.common.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.core.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. A layout unknown to this
   * module yields null rather than an exception. For a known layout, a null tag throws a
   * RuntimeException. A tag that does not match the layout throws an IllegalArgumentException from
   * the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0, which no LAYOUT_ constant uses.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module. Views of other
      // modules' layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 internal ids per helper method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0, so both land
        // here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Id 51 gives 50 / 50 = 1 and id 61 gives 60 / 50 = 1, so the last eleven layouts land
        // here.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also covers a block index with no case, which the current range of 1 to 61 cannot produce.
    return null;
  }

  /**
   * Maps a tag such as "layout/design_main_0" back to its R.layout id. A null tag or a tag unknown
   * to this module returns 0, the same "not found" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap would accept null as a key, but it holds no entry for null. The early return gives
    // the same 0 without first loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its table is filled only when it is first used,
    // which is here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose root is spread over several views. A null or empty array returns
   * null. For a layout of this module, only the first view's tag is examined, and a null tag
   * throws. Otherwise no binding is built here, and the result is null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the name for a binding-variable id. An id outside 0 to 59 gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding-variable ids and their names. Id 0 is "_all", and ids from 1 up follow the
   * alphabetical order of the names. Inserting a name shifts every later id, so the ids used by
   * the binding classes must shift with it. The table is filled on first access through
   * convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 60 matches the entries for ids 0 through 59.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account_ProgressValue");
      sKeys.put(2, "account_blance");
      sKeys.put(3, "account_email");
      sKeys.put(4, "account_planname");
      sKeys.put(5, "account_plantime");
      sKeys.put(6, "account_planuseinfo");
      sKeys.put(7, "account_yongjin");
      sKeys.put(8, "app");
      sKeys.put(9, "appInfo");
      sKeys.put(10, "clashRunning");
      sKeys.put(11, "clicked");
      sKeys.put(12, "colorClashStarted");
      sKeys.put(13, "colorClashStopped");
      sKeys.put(14, "configorder_plan_fee_amount");
      sKeys.put(15, "configorder_planamount");
      sKeys.put(16, "configorder_planname");
      sKeys.put(17, "configorder_planname2");
      sKeys.put(18, "configorder_plantransfer");
      sKeys.put(19, "configorder_plantype");
      sKeys.put(20, "configorder_plantype2");
      sKeys.put(21, "configorder_timer");
      sKeys.put(22, "configorder_tradeno");
      sKeys.put(23, "configurationEditable");
      sKeys.put(24, "currentInBase");
      sKeys.put(25, "currentInBaseDir");
      sKeys.put(26, "currentTime");
      sKeys.put(27, "downloadseed");
      sKeys.put(28, "file");
      sKeys.put(29, "forwarded");
      sKeys.put(30, "hasProviders");
      sKeys.put(31, "insets");
      sKeys.put(32, "invite_bili");
      sKeys.put(33, "invite_querenzhong");
      sKeys.put(34, "invite_zhucenum");
      sKeys.put(35, "invite_zhucenumleiji");
      sKeys.put(36, "isDeviceAccount");
      sKeys.put(37, "master");
      sKeys.put(38, "menu");
      sKeys.put(39, "message");
      sKeys.put(40, "mode");
      sKeys.put(41, "more");
      sKeys.put(42, "open");
      sKeys.put(43, "processing");
      sKeys.put(44, "profile");
      sKeys.put(45, "profileName");
      sKeys.put(46, "provider");
      sKeys.put(47, "selected");
      sKeys.put(48, "selectmodeName");
      sKeys.put(49, "selectnodeName");
      sKeys.put(50, "self");
      sKeys.put(51, "state");
      sKeys.put(52, "streaming");
      sKeys.put(53, "surface");
      sKeys.put(54, "update");
      sKeys.put(55, "updatedAt");
      sKeys.put(56, "updating");
      sKeys.put(57, "uploadedseed");
      sKeys.put(58, "value");
      sKeys.put(59, "versionName");
    }

    /**
     * Not meant to be instantiated; only the static table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag string to R.layout id, the reverse of the tags checked in the helpers. Every key must
   * match the string the corresponding case compares against. Otherwise getLayoutId and
   * getDataBinder disagree about the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each value is the R.layout id, not the internal number. A value from getLayoutId can
      // therefore be passed straight back to getDataBinder as its layoutId.
      sKeys.put("layout/activity_base_list_0", com.github.kr328.clash.design.R.layout.activity_base_list);
      sKeys.put("layout/activity_bind_account_0", com.github.kr328.clash.design.R.layout.activity_bind_account);
      sKeys.put("layout/activity_configorder_0", com.github.kr328.clash.design.R.layout.activity_configorder);
      sKeys.put("layout/activity_h5webview_0", com.github.kr328.clash.design.R.layout.activity_h5webview);
      sKeys.put("layout/activity_invitation_0", com.github.kr328.clash.design.R.layout.activity_invitation);
      sKeys.put("layout/activity_invite_item_0", com.github.kr328.clash.design.R.layout.activity_invite_item);
      sKeys.put("layout/activity_item_message_left_0", com.github.kr328.clash.design.R.layout.activity_item_message_left);
      sKeys.put("layout/activity_item_message_right_0", com.github.kr328.clash.design.R.layout.activity_item_message_right);
      sKeys.put("layout/activity_item_subscription_0", com.github.kr328.clash.design.R.layout.activity_item_subscription);
      sKeys.put("layout/activity_login_0", com.github.kr328.clash.design.R.layout.activity_login);
      sKeys.put("layout/activity_payment_item_0", com.github.kr328.clash.design.R.layout.activity_payment_item);
      sKeys.put("layout/activity_plan_item_0", com.github.kr328.clash.design.R.layout.activity_plan_item);
      sKeys.put("layout/activity_profile_0", com.github.kr328.clash.design.R.layout.activity_profile);
      sKeys.put("layout/activity_qrcode_0", com.github.kr328.clash.design.R.layout.activity_qrcode);
      sKeys.put("layout/activity_register_0", com.github.kr328.clash.design.R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", com.github.kr328.clash.design.R.layout.activity_splash);
      sKeys.put("layout/activity_submitorder_0", com.github.kr328.clash.design.R.layout.activity_submitorder);
      sKeys.put("layout/adapter_app_0", com.github.kr328.clash.design.R.layout.adapter_app);
      sKeys.put("layout/adapter_editable_text_list_0", com.github.kr328.clash.design.R.layout.adapter_editable_text_list);
      sKeys.put("layout/adapter_editable_text_map_0", com.github.kr328.clash.design.R.layout.adapter_editable_text_map);
      sKeys.put("layout/adapter_file_0", com.github.kr328.clash.design.R.layout.adapter_file);
      sKeys.put("layout/adapter_log_message_0", com.github.kr328.clash.design.R.layout.adapter_log_message);
      sKeys.put("layout/adapter_profile_0", com.github.kr328.clash.design.R.layout.adapter_profile);
      sKeys.put("layout/adapter_profile_provider_0", com.github.kr328.clash.design.R.layout.adapter_profile_provider);
      sKeys.put("layout/adapter_provider_0", com.github.kr328.clash.design.R.layout.adapter_provider);
      sKeys.put("layout/adapter_sideload_provider_0", com.github.kr328.clash.design.R.layout.adapter_sideload_provider);
      sKeys.put("layout/common_recycler_list_0", com.github.kr328.clash.design.R.layout.common_recycler_list);
      sKeys.put("layout/component_action_label_0", com.github.kr328.clash.design.R.layout.component_action_label);
      sKeys.put("layout/component_action_text_field_0", com.github.kr328.clash.design.R.layout.component_action_text_field);
      sKeys.put("layout/component_large_action_label_0", com.github.kr328.clash.design.R.layout.component_large_action_label);
      sKeys.put("layout/custom_dialog_0", com.github.kr328.clash.design.R.layout.custom_dialog);
      sKeys.put("layout/design_about_0", com.github.kr328.clash.design.R.layout.design_about);
      sKeys.put("layout/design_access_control_0", com.github.kr328.clash.design.R.layout.design_access_control);
      sKeys.put("layout/design_app_crashed_0", com.github.kr328.clash.design.R.layout.design_app_crashed);
      sKeys.put("layout/design_drivderline_0", com.github.kr328.clash.design.R.layout.design_drivderline);
      sKeys.put("layout/design_files_0", com.github.kr328.clash.design.R.layout.design_files);
      sKeys.put("layout/design_logcat_0", com.github.kr328.clash.design.R.layout.design_logcat);
      sKeys.put("layout/design_logs_0", com.github.kr328.clash.design.R.layout.design_logs);
      sKeys.put("layout/design_main_0", com.github.kr328.clash.design.R.layout.design_main);
      sKeys.put("layout/design_new_profile_0", com.github.kr328.clash.design.R.layout.design_new_profile);
      sKeys.put("layout/design_profiles_0", com.github.kr328.clash.design.R.layout.design_profiles);
      sKeys.put("layout/design_properties_0", com.github.kr328.clash.design.R.layout.design_properties);
      sKeys.put("layout/design_providers_0", com.github.kr328.clash.design.R.layout.design_providers);
      sKeys.put("layout/design_proxy_0", com.github.kr328.clash.design.R.layout.design_proxy);
      sKeys.put("layout/design_settings_0", com.github.kr328.clash.design.R.layout.design_settings);
      sKeys.put("layout/design_settings_common_0", com.github.kr328.clash.design.R.layout.design_settings_common);
      sKeys.put("layout/design_settings_meta_feature_0", com.github.kr328.clash.design.R.layout.design_settings_meta_feature);
      sKeys.put("layout/design_settings_overide_0", com.github.kr328.clash.design.R.layout.design_settings_overide);
      sKeys.put("layout/dialog_editable_map_text_field_0", com.github.kr328.clash.design.R.layout.dialog_editable_map_text_field);
      sKeys.put("layout/dialog_fetch_status_0", com.github.kr328.clash.design.R.layout.dialog_fetch_status);
      sKeys.put("layout/dialog_files_menu_0", com.github.kr328.clash.design.R.layout.dialog_files_menu);
      sKeys.put("layout/dialog_preference_list_0", com.github.kr328.clash.design.R.layout.dialog_preference_list);
      sKeys.put("layout/dialog_profiles_menu_0", com.github.kr328.clash.design.R.layout.dialog_profiles_menu);
      sKeys.put("layout/dialog_search_0", com.github.kr328.clash.design.R.layout.dialog_search);
      sKeys.put("layout/dialog_text_field_0", com.github.kr328.clash.design.R.layout.dialog_text_field);
      sKeys.put("layout/image_slider_item_0", com.github.kr328.clash.design.R.layout.image_slider_item);
      sKeys.put("layout/preference_category_0", com.github.kr328.clash.design.R.layout.preference_category);
      sKeys.put("layout/preference_clickable_0", com.github.kr328.clash.design.R.layout.preference_clickable);
      sKeys.put("layout/preference_switch_0", com.github.kr328.clash.design.R.layout.preference_switch);
      sKeys.put("layout/preference_tips_0", com.github.kr328.clash.design.R.layout.preference_tips);
      sKeys.put("layout/proxy_view_item_0", com.github.kr328.clash.design.R.layout.proxy_view_item);
    }

    /**
     * Not meant to be instantiated; only the static table is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
