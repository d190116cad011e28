/*
 * Assigns a small integer id to each bindable name so that the binding classes can identify a
 * variable in setVariable and a changed property in onFieldChange without comparing strings. The
 * ids run from 0 upward with no gaps, in the ASCII order of the names. An uppercase letter
 * therefore sorts before a lowercase one, which puts account_ProgressValue at 1 before
 * account_blance at 2. Callers only compare against these constants, so the numbers need only be
 * distinct.
 */
package com.github.kr328.clash.design;

public class BR {
  /**
   * Id 0 stands for every property of a source at once. The Impl classes test fieldId against it
   * first and mark the whole observed object dirty.
   */
  public static final int _all = 0;

  public static final int account_ProgressValue = 1;

  public static final int account_blance = 2;

  public static final int account_email = 3;

  public static final int account_planname = 4;

  public static final int account_plantime = 5;

  public static final int account_planuseinfo = 6;

  public static final int account_yongjin = 7;

  public static final int app = 8;

  public static final int appInfo = 9;

  public static final int clashRunning = 10;

  public static final int clicked = 11;

  public static final int colorClashStarted = 12;

  public static final int colorClashStopped = 13;

  public static final int configorder_plan_fee_amount = 14;

  public static final int configorder_planamount = 15;

  public static final int configorder_planname = 16;

  public static final int configorder_planname2 = 17;

  public static final int configorder_plantransfer = 18;

  public static final int configorder_plantype = 19;

  public static final int configorder_plantype2 = 20;

  public static final int configorder_timer = 21;

  public static final int configorder_tradeno = 22;

  public static final int configurationEditable = 23;

  public static final int currentInBase = 24;

  public static final int currentInBaseDir = 25;

  public static final int currentTime = 26;

  public static final int downloadseed = 27;

  public static final int file = 28;

  public static final int forwarded = 29;

  public static final int hasProviders = 30;

  /**
   * A Surface sends this id when only its insets change. The Impl classes map it to a narrower
   * dirty bit than _all, and both bits lead to the padding being reapplied.
   */
  public static final int insets = 31;

  public static final int invite_bili = 32;

  public static final int invite_querenzhong = 33;

  public static final int invite_zhucenum = 34;

  public static final int invite_zhucenumleiji = 35;

  public static final int isDeviceAccount = 36;

  public static final int master = 37;

  public static final int menu = 38;

  public static final int message = 39;

  public static final int mode = 40;

  public static final int more = 41;

  public static final int open = 42;

  public static final int processing = 43;

  public static final int profile = 44;

  public static final int profileName = 45;

  public static final int provider = 46;

  public static final int selected = 47;

  public static final int selectmodeName = 48;

  public static final int selectnodeName = 49;

  /**
   * Both setVariable methods accept this variable id and cast the value to the layout's own
   * activity or design type.
   */
  public static final int self = 50;

  public static final int state = 51;

  public static final int streaming = 52;

  /**
   * Only ActivityBaseListBindingImpl.setVariable accepts this id; ActivityBindAccountBindingImpl
   * returns false for it.
   */
  public static final int surface = 53;

  public static final int update = 54;

  public static final int updatedAt = 55;

  public static final int updating = 56;

  public static final int uploadedseed = 57;

  public static final int value = 58;

  public static final int versionName = 59;
}
