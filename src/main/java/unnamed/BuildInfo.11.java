/*
 * Compile-time build constants: release build type, debugging off, and application id.
 */
package unnamed;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.bytedance.ugc.recorder.template";
    public static final String BUILD_TYPE = "release";
}
