/*
 * Registers the service package with androidx data binding. It binds no layout itself: every
 * getDataBinder call answers null and getLayoutId answers 0, so bindings for this package come
 * only from the three dependency mappers. Through InnerBrLookup it also maps binding variable ids
 * 0 to 59 to their names for convertBrIdToString.
 */
package com.github.kr328.clash.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This mapper has no layouts of its own. Every layout lookup gives 0 or null here, and bindings
 * come from the mappers returned by collectDependencies. The service package has no BR class; its
 * variable names are the same 60 as in the other packages.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Never filled, so get returns 0 for every layout id and the tag checks below do not run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * A caller resolving a layout has to consult these mappers, since this one returns null for
   * every layout.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 is the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Adds the base adapters mapper from the data binding library first, then the mappers of the
    // common and core packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.common.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so only a positive value marks a layout as
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null means this mapper supplies no binding for the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The ternary keeps a missing key from unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag would be checked, the same test the single-view overload makes.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 59.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Static holder of the id-to-name table; its private constructor prevents instances.
   */
  public static class InnerBrLookup {
    /**
     * One entry per id, 0 to 59. Each key must equal the BR constant with the same name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      // Id 0, _all, is the data binding id that stands for every property at once.
      sKeys.put(0, "_all");
      // After _all the names run in character-code order, which puts uppercase before lowercase:
      // account_ProgressValue takes 1, ahead of account_blance at 2, because P sorts before b.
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
      // In the same order an underscore sorts before lowercase letters, so
      // configorder_plan_fee_amount (14) precedes configorder_planamount (15).
      sKeys.put(14, "configorder_plan_fee_amount");
      sKeys.put(15, "configorder_planamount");
      sKeys.put(16, "configorder_planname");
      // A name that is a prefix of another comes first: configorder_planname is 16,
      // configorder_planname2 is 17.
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
      // versionName closes the table at 59, the last of the 60 slots the array was sized for.
      sKeys.put(59, "versionName");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Static holder of the tag-to-layout table, with no instances.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId returns 0 for every tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
