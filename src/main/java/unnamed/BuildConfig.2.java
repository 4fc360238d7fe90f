/*
 * Compile-time constants for a release build of this library: debugging off, no flavor, version
 * name and code, package identifiers and artifact coordinates.
 */
package unnamed;

public final class BuildConfig {
  static public final boolean DEBUG = false;

  static public final String FLAVOR = "";
  static public final String VERSION_NAME = "0.3.0-rc.5";
  static public final String BUILD_TYPE = "release";


  @Deprecated
  static public final String APPLICATION_ID = "com.bytedance.bpea.basics";
  static public final String LIBRARY_PACKAGE_NAME = "com.bytedance.bpea.basics";


  static public final String ARTIFACT = "com.bytedance.bpea:bpea-basics";

  static public final int VERSION_CODE = 30055;
}
