/*
 * Fixed build constants for a release build with debug turned off.
 */
package unnamed;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ss.ugc.android.editor.preview";
  public static final String BUILD_TYPE = "release";
}
