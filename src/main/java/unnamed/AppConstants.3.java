/*
 * Fixed build settings: the package name, with debugging off and a release build type.
 */
package unnamed;

public final class AppConstants {
  public static final String PACKAGE_NAME = "com.example.res.manager";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
