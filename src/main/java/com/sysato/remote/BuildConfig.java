package com.sysato.remote;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sysato.remote";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "china";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "2.0.1";
  public static final Boolean BALE = true;
  public static final String BUILD_COUNTRY = "OVERSEA";
}
