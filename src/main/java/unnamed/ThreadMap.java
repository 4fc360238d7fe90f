/*
 * Fixed build constants: version name and code, a package string, a release build type, debug off
 * and an empty flavor.
 */
package unnamed;

public final class ThreadMap {
  public static final String VERSION = "1.0";
  public static final String PACKAGE = "com.lihang";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
}
