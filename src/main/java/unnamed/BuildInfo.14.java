/*
 * Holds constant build settings: a release build type, a library package name, and debugging off.
 */
package unnamed;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttsdk.ttvcbasekit";
    public static final boolean DEBUG = false;
}
