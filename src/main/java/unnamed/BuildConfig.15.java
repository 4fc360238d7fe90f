/*
 * Build-time constants for a release build with debugging turned off.
 */
package unnamed;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.volcengine.ckbase";
  public static final String BUILD_TYPE = "release";
}
