/*
 * Holds compile-time build constants: debug off, release build type, an empty flavor, and version
 * 1 named "1.0".
 */
package unnamed;

public final class ImeActionCompanion {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.meetsl.scardview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.meetsl.scardview";
}
