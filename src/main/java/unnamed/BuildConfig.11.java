/*
 * Fixed build constants for a release build with debugging switched off, plus its application id.
 */
package unnamed;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.volcengine.ck.album";
  public static final String BUILD_TYPE = "release";
}
