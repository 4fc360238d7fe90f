/*
 * Build constants for a debug build: the debug flag, the build type, an empty flavor suffix, the
 * version code and name, a commit hash and the application package identifier.
 */
package unnamed;

public final class BuildConfig {
  /**
   * Parsing the literal makes the flag a runtime value rather than a compile-time constant, so
   * code reading it is not folded at compile time.
   */
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.ies.talnenor.cut_android";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR_SUFFIX = "";
  public static final int VERSION_CODE = 20100;
  public static final String VERSION_NAME = "2.1.0.e0deccef.debug";
  public static final String GIT_COMMIT = "e0deccef7754f047b768d10af21647bee36ff04f";
  public static final String PACKAGE_NAME = "com.bytedance.ies.talnenor.cut_android";
}
