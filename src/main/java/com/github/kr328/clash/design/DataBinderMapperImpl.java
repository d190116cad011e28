/*
 * Looks up the view-binding class for each layout in this module, and translates between layout
 * ids, root-view tag strings and numeric binding-property ids. getDataBinder turns an R.layout id
 * into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to
 * carry a tag. It then sends the number to one of two helper methods, which check the tag against
 * the expected string and construct the matching binding class. getLayoutId and
 * convertBrIdToString answer the reverse questions from the InnerLayoutIdLookup and InnerBrLookup
 * tables. All three tables are static, are filled once when their class is initialized, and are
 * only read afterwards.
 */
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
import com.github.kr328.clash.design.databinding.ActivitySplashBindingImpl;
import com.github.kr328.clash.design.databinding.ActivitySubmitorderBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterLogMessageBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterProfileBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterProfileProviderBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterProviderBindingImpl;
import com.github.kr328.clash.design.databinding.CustomDialogBindingImpl;
import com.github.kr328.clash.design.databinding.DesignAboutBindingImpl;
import com.github.kr328.clash.design.databinding.DesignLogsBindingImpl;
import com.github.kr328.clash.design.databinding.DesignMainBindingImpl;
import com.github.kr328.clash.design.databinding.DesignProfilesBindingImpl;
import com.github.kr328.clash.design.databinding.DesignProvidersBindingImpl;
import com.github.kr328.clash.design.databinding.DesignProxyBindingImpl;
import com.github.kr328.clash.design.databinding.DesignSettingsBindingImpl;
import com.github.kr328.clash.design.databinding.ImageSliderItemBindingImpl;
import com.github.kr328.clash.design.databinding.ProxyViewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads the static tables, so any number of instances behave
 * the same. To add a layout, it needs an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper
 * its number selects, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers are sparse and 1-based. Zero is kept free because SparseIntArray.get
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

  /**
   * The numbering skips 15 here, and later 18 to 21 and others. The helpers only need each number
   * to be unique and positive, so gaps change nothing in the dispatch.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 17;

  private static final int LAYOUT_ADAPTERLOGMESSAGE = 22;

  private static final int LAYOUT_ADAPTERPROFILE = 23;

  private static final int LAYOUT_ADAPTERPROFILEPROVIDER = 24;

  private static final int LAYOUT_ADAPTERPROVIDER = 25;

  private static final int LAYOUT_CUSTOMDIALOG = 31;

  private static final int LAYOUT_DESIGNABOUT = 32;

  private static final int LAYOUT_DESIGNLOGS = 38;

  private static final int LAYOUT_DESIGNMAIN = 39;

  private static final int LAYOUT_DESIGNPROFILES = 41;

  private static final int LAYOUT_DESIGNPROVIDERS = 43;

  private static final int LAYOUT_DESIGNPROXY = 44;

  private static final int LAYOUT_DESIGNSETTINGS = 45;

  /**
   * The first number above 50, so the (id - 1) / 50 arithmetic in getDataBinder gives 55 / 50 = 1
   * and this layout is handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_IMAGESLIDERITEM = 56;

  /**
   * The highest internal number in use. Its quotient is 60 / 50 = 1, so it is the last id that the
   * second helper covers.
   */
  private static final int LAYOUT_PROXYVIEWITEM = 61;

  /**
   * Translates R.layout ids into the small constants above, so the switch statements can match on
   * compile-time constants. It also lets getDataBinder pick a helper by arithmetic. The initial
   * capacity of 30 equals the number of entries, so filling it never grows the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each key is an R.layout id and each value an internal number. A repeated key would make the
    // later put overwrite the earlier one, leaving one layout unreachable.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.activity_submitorder, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_log_message, LAYOUT_ADAPTERLOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_profile, LAYOUT_ADAPTERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_profile_provider, LAYOUT_ADAPTERPROFILEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.adapter_provider, LAYOUT_ADAPTERPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_about, LAYOUT_DESIGNABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_logs, LAYOUT_DESIGNLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_main, LAYOUT_DESIGNMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_profiles, LAYOUT_DESIGNPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_providers, LAYOUT_DESIGNPROVIDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_proxy, LAYOUT_DESIGNPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.design_settings, LAYOUT_DESIGNSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.image_slider_item, LAYOUT_IMAGESLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.kr328.clash.design.R.layout.proxy_view_item, LAYOUT_PROXYVIEWITEM);
  }

  /**
   * Builds the binding for internal ids 1 through 50, LAYOUT_ACTIVITYBASELIST up to
   * LAYOUT_DESIGNSETTINGS. A case for an id above 50 placed here would never be reached,
   * because getDataBinder sends those ids to internalGetViewDataBinding1.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every internal number from the lookup table in the 1 to 50 range has a case below. A case
    // matches only when the tag string is exactly right; any other tag throws rather than falling
    // through.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBASELIST: {
        // The call is made on the literal, so a null tag would simply fail the test. getDataBinder
        // already throws on a null tag, though, so a null never reaches this point.
        if ("layout/activity_base_list_0".equals(tag)) {
          return new ActivityBaseListBindingImpl(component, view);
        }
        // Reached when the view's tag names a different layout, or is not a String at all. The
        // message echoes the received tag, for example "layout/design_main_0" arriving for
        // activity_base_list.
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
      // The internal numbers jump from 17 to 22 here, but the switch matches exact values, so the
      // gap needs no handling.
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
      // A tag that is right for design_about arriving here still throws, because each case
      // compares against its own literal only.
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
      case  LAYOUT_DESIGNPROFILES: {
        if ("layout/design_profiles_0".equals(tag)) {
          return new DesignProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_profiles is invalid. Received: " + tag);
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
    }
    // Reached only for a number with no case above, and no value in INTERNAL_LAYOUT_ID_LOOKUP at
    // or below 50 lacks one. A layout put in the table without a case would come back as null
    // instead of throwing.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 61, LAYOUT_IMAGESLIDERITEM up to
   * LAYOUT_PROXYVIEWITEM. A new layout numbered 62 or above belongs here as long as it stays at or
   * below 100. Number 101 would need a third helper and a case 2 in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Holds exactly two cases, 56 and 61. Any other number from 51 to 100 that reaches this switch
    // falls through to the null below.
    switch(internalId) {
      case  LAYOUT_IMAGESLIDERITEM: {
        if ("layout/image_slider_item_0".equals(tag)) {
          return new ImageSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_slider_item is invalid. Received: " + tag);
      }
      // Same tag rule as the first helper: only the exact "layout/proxy_view_item_0" string builds
      // the binding.
      case  LAYOUT_PROXYVIEWITEM: {
        if ("layout/proxy_view_item_0".equals(tag)) {
          return new ProxyViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for proxy_view_item is invalid. Received: " + tag);
      }
    }
    // As in the first helper, null here means the number had no case and getDataBinder passes that
    // null on to its caller.
    return null;
  }

  /**
   * Names the binding mappers of the other modules plus the base-adapters library, so the data
   * binding framework can also resolve layouts and property ids that this class does not know.
   * Each call builds new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.common.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.core.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Result for one root view: a binding instance, null when the layout is not in this module, or
   * an exception when the layout is known but the tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key. A layout id from another module, or any
    // unregistered id, therefore yields 0 and skips everything up to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked once here so that neither helper has to handle a null tag. The error is raised
      // only for layouts this mapper knows, never for foreign ones.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 internal ids per helper method.
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50 give a quotient of 0. For example design_settings, number 45, gives
        // 44 / 50 = 0 and is built by the first helper.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Id 51 gives 50 / 50 = 1 and id 61 gives 60 / 50 = 1, so the last two layouts land
        // here.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layout id outside this module, and for a quotient with no case, for example
    // an internal number of 101, which gives 100 / 50 = 2.
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout id, using the same strings that the
   * helpers compare against.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 straight away, without reaching the map.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, so a missing tag comes back as null and must be checked
    // before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 serves as the "unknown tag" answer, matching the way 0 means "not in this module" in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variant for a layout whose root is spread over several views. Only views[0] is consulted
   * for the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. That guard is also what ensures
    // views[0] exists in the tag read further down.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view overload: an unknown layout id gives 0 and goes
    // straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view has no tag throws instead
      // of returning.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null, including known
    // layouts whose first view is tagged.
    return null;
  }

  /**
   * Answers with the property name registered for a numeric binding id in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, for example 60 or any
    // negative number, and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps every binding-property id this module uses to its name. The keys run without gaps from 0
   * to 59, 60 entries in total.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 60 equals the number of entries, so filling the table never grows the
     * backing arrays.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      // Id 0 is registered under "_all", the name the data binding library uses for a change to
      // every property at once.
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
     * The private constructor allows no instances: the class exists only for its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * The reverse of the tag checks in the helpers. It maps each root-view tag string to its
   * R.layout id and holds the same 30 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The key is the exact tag string, so a lookup with a different case or suffix finds nothing
     * and getLayoutId returns 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must equal, character for character, the literal tested in the helper for the
      // same layout. If they differ, getLayoutId still answers, but building the binding for a
      // view with that tag throws IllegalArgumentException.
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
      sKeys.put("layout/activity_splash_0", com.github.kr328.clash.design.R.layout.activity_splash);
      sKeys.put("layout/activity_submitorder_0", com.github.kr328.clash.design.R.layout.activity_submitorder);
      sKeys.put("layout/adapter_log_message_0", com.github.kr328.clash.design.R.layout.adapter_log_message);
      sKeys.put("layout/adapter_profile_0", com.github.kr328.clash.design.R.layout.adapter_profile);
      sKeys.put("layout/adapter_profile_provider_0", com.github.kr328.clash.design.R.layout.adapter_profile_provider);
      sKeys.put("layout/adapter_provider_0", com.github.kr328.clash.design.R.layout.adapter_provider);
      sKeys.put("layout/custom_dialog_0", com.github.kr328.clash.design.R.layout.custom_dialog);
      sKeys.put("layout/design_about_0", com.github.kr328.clash.design.R.layout.design_about);
      sKeys.put("layout/design_logs_0", com.github.kr328.clash.design.R.layout.design_logs);
      sKeys.put("layout/design_main_0", com.github.kr328.clash.design.R.layout.design_main);
      sKeys.put("layout/design_profiles_0", com.github.kr328.clash.design.R.layout.design_profiles);
      sKeys.put("layout/design_providers_0", com.github.kr328.clash.design.R.layout.design_providers);
      sKeys.put("layout/design_proxy_0", com.github.kr328.clash.design.R.layout.design_proxy);
      sKeys.put("layout/design_settings_0", com.github.kr328.clash.design.R.layout.design_settings);
      sKeys.put("layout/image_slider_item_0", com.github.kr328.clash.design.R.layout.image_slider_item);
      sKeys.put("layout/proxy_view_item_0", com.github.kr328.clash.design.R.layout.proxy_view_item);
    }

    /**
     * As with InnerBrLookup, the private constructor leaves the static map as the only thing this
     * class provides.
     */
    private InnerLayoutIdLookup() {}
  }
}
