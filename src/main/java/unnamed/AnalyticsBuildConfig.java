/*
 * Holds fixed build metadata for the analytics library, such as package, version, build type and
 * Android SDK levels; every field is a compile-time constant.
 */
package unnamed;

public final class AnalyticsBuildConfig {
   public static final String LIBRARY_PACKAGE_NAME = "com.microsoft.appcenter.analytics";
   public static final String VERSION_NAME = "3.3.1";
   public static final String SDK_NAME = "appcenter.android";
   public static final String BUILD_TYPE = "release";
   public static final int MIN_SDK_VERSION = 16;
   public static final int VERSION_CODE = 59;
   public static final int TARGET_SDK_VERSION = 30;
   public static final boolean DEBUG = false;

   public AnalyticsBuildConfig() {
   }
}
