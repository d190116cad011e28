package com.github.kr328.clash;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dnycc.flinkappstf005";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "meta";

  public static final int VERSION_CODE = 321001;

  public static final String VERSION_NAME = "3.3.8";

  public static final boolean PREMIUM = false;
}
