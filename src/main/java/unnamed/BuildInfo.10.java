/*
 * Compile-time constants giving the application ID and marking this as a non-debug release build.
 */
package unnamed;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.example.android.wordings";

  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
