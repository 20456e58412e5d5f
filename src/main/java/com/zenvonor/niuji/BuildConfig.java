package com.zenvonor.niuji;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenvonor.niuji";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_default";
  public static final int VERSION_CODE = 380;
  public static final String VERSION_NAME = "3.8.0";
}
