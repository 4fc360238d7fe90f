/*
 * Compile-time build constants: version name and code, a package string with a deprecated
 * identical copy, the build type, an empty string and a debug switch.
 */
package unnamed;

public final class BuildInfo {
  public static final String VERSION = "1.0";
  public static final int VERSION_CODE = 1;

  public static final String PACKAGE = "com.bytedance.jedi.model.ext.cache.guava";

  @Deprecated
  public static final String LEGACY_PACKAGE = "com.bytedance.jedi.model.ext.cache.guava";

  public static final String BUILD_TYPE = "release";
  public static final String EMPTY = "";

  public static final boolean DEBUG = false;
}
