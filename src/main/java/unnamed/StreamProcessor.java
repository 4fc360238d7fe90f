/*
 * Holds build-time constants: a package name, the build type and a debug flag.
 */
package unnamed;

public final class StreamProcessor {

  public static final String GMS_PACKAGE =
      "com.norvitix.android.mobile.gms";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
