/*
 * Fixed build constants: the application ID, a release build type, and debugging turned off.
 */
package unnamed;

public final class AppInfo {
  public static final String APPLICATION_ID = "com.ss.ugc.android.editor.main";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
