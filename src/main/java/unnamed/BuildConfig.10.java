/*
 * Build-time constants for a release build of a library, with debugging off.
 */
package unnamed;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttsdk.ttmdl";
  public static final String BUILD_TYPE = "release";
}
