/*
 * Fixed build constants for a release, non-debug library build, naming its package and native
 * library.
 */
package unnamed;

public final class AudioSdkBuildConfig {
    public static final String FLAVOR = "noasan";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.mammon.audiosdk";
    public static final String NATIVE_LIBRARY_NAME = "bdaudioeffect";
    public static final String BUILD_TYPE = "release";
}
