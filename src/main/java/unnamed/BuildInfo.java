/*
 * Fixed build constants; as static final strings and primitives they are compile-time constants,
 * so code that reads them compiles their values in.
 */
package unnamed;

public final class BuildInfo {
  public static final String BRANCH = "";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final boolean DEBUG  = false;
  public static final String PACKAGE_NAME = "com.ss.ugc.effectplatform.model";
  public static final String VERSION_NAME = "760.0.0.175-cktob";
  public static final int UNSET_VERSION = -1;

  @Deprecated public static final String LEGACY_PACKAGE_NAME = "com.ss.ugc.effectplatform.model";
}
