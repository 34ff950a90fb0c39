package com.ralledor.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralledor.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
    public static final String TEST_BASE_URL = "https://api.service.example/";
    public static final String FOLLOW_DOCTOR_URL = "https://api.service.example/";
    public static final String DANG_AN_URL = "https://app.service.example/";
    public static final boolean LOG_DEBUG = true;
}
