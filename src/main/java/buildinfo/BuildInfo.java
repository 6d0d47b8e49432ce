/*
 * Compile-time build constants: a release build type with DEBUG false, plus the library package
 * name and version name.
 */
package buildinfo;

public final class BuildInfo {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.kakao.sdk.v2.share";

  public static final String VERSION_NAME = "2.20.3";
}
