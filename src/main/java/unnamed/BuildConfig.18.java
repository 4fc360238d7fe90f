/*
 * Compile-time constants for a release build with debugging off, plus a logging package name.
 */
package unnamed;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LOG_PACKAGE = "com.bytedance.ttsdk.ttvolcbaselog";
}
