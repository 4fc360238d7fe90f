/*
 * Compile-time constants for this build: a release build with debugging off.
 */
package unnamed;

public final class BuildConfig {
    public static final String PACKAGE_NAME = "com.bytedance.ies.nlemedia";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

}
