/*
 * Compile-time constants for a release build: version name, minimum SDK level, debug off, an empty
 * flavor and the application id.
 */
package unnamed;

public final class BuildConfig {
    public static final String VERSION_NAME = "2.0.1";

  public final static int MIN_SDK_VERSION = 19;
  public final static boolean DEBUG = false;
  public final static String FLAVOR = "";
  public final static String APPLICATION_ID = "com.prolificinteractive.materialcalendarview";
  public final static String BUILD_TYPE = "release";
}
