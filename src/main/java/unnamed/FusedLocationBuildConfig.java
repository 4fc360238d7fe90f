/*
 * Compile-time constants for a non-debug release build of the googlePlay flavor. Static final
 * primitives and strings like these are inlined by javac into code that reads them.
 */
package unnamed;

public final class FusedLocationBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.agontuk.RNFusedLocation";
  @Deprecated
  public static final String APPLICATION_ID = "com.agontuk.RNFusedLocation";
  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "googlePlay";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
