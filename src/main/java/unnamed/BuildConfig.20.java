/*
 * Holds fixed constants for a release build with debugging off, so code can test them at compile
 * time instead of looking them up.
 */
package unnamed;

public final class BuildConfig {
  
  public static final boolean DEBUG = false;
  
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.applog.log";

  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.applog.log";
  
  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  /**
   * Numeric version for ordering comparisons, unlike the display name below.
   */
  public static final int VERSION_CODE = 1000590;
  
  public static final String VERSION_NAME = "1.0.5";
}
