/*
 * Compile-time build constants: the build type, the application package name, the source commit
 * identifier, and a debug flag set to false.
 */
package unnamed;

public final class BuildInfo {

  public static final String BUILD_TYPE = "release";

  public static final String PACKAGE_NAME = "com.bytedance.ies.nletemplatemodel";

  public static final String COMMIT_HASH = "0e63ca8b37ea839799711b24eb178abf03edda12";

  public static final boolean DEBUG = false;
}
