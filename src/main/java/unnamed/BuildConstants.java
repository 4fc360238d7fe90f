package unnamed;

/**
 * A class containing the module build constants such as BUILD_TYPE.
 */
public final class BuildConstants {
  /**
   * Primitive and String constants are inlined into callers at compile time, so dependents must be
   * recompiled after a change.
   */
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.gyf.immersionbar.ktx";
}
