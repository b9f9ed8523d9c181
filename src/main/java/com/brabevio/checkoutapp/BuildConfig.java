package com.brabevio.checkoutapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brabevio.checkoutapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.9";
  public static final String BASE_URL = "https://api.service.example/checkout/";
  public static final boolean IS_PRODUCTION = true;
}
