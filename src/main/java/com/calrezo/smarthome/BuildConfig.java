package com.calrezo.smarthome;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calrezo.smarthome";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "calrezo";
  public static final int VERSION_CODE = 54;
  public static final String VERSION_NAME = "v1.7.6.4";
}
