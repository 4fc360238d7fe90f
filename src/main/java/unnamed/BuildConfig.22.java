/*
 * Compile-time constants describing a release, non-debug build of a library module; each is a
 * static final literal, so callers read them with no initialization.
 */
package unnamed;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String APPLICATION_ID = "jp.co.cyberagent.android.gpuimage";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 13;
    public static final String VERSION_NAME = "2.0.4";
    public static final String LIBRARY_PACKAGE_NAME = "jp.co.cyberagent.android.gpuimage";
}
