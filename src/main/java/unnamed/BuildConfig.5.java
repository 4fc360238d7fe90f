/*
 * Compile-time build constants for a release build. The compiler can inline them into any code
 * that reads them.
 */
package unnamed;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.viewpagerindicator";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "2.4.1";
}
