package com.nhn.android.obvarel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.nhn.android.obvarel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "real";
  public static final int VERSION_CODE = 148;
  public static final String VERSION_NAME = "1.4.8";
  // Fields from the variant
  public static final String ACE_DOMAIN = MbookConfig.Server.RELEASE.getAceDomain();
  public static final String API_EXTENSION = MbookConfig.Server.RELEASE.getApiExtension();
  public static final String API_URL = MbookConfig.Server.RELEASE.getApiUrl();
  public static final String CHART_URL = MbookConfig.Server.RELEASE.getChartUrl();
  public static final boolean DEV_MODE = MbookConfig.DevMode.RELEASE.getDevMode();
  public static final String NCLICKS_DOMAIN = MbookConfig.Server.RELEASE.getNclicksDomain();
  public static final int NOTICE_MANAGER_SERVER_TYPE = MbookConfig.NaverNotice.RELEASE.getServerType();
}
