package kakao.template;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.kakao.sdk.v2.template";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.20.3";
}
