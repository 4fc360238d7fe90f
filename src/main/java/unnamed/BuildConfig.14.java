/*
 * Holds fixed build constants: a commit identifier, the application id, a release build type and a
 * false debug flag.
 */
package unnamed;

public final class BuildConfig {
  public static final String BUILD_COMMIT = "0e63ca8b37ea839799711b24eb178abf03edda12";

  public static final String APPLICATION_ID = "com.bytedance.ies.nlemediapublic";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
