/*
 * Holds compile-time constants for the build: a -1 sentinel id, two package name strings, two
 * empty strings, a false flag and the release build type.
 */
package unnamed;

/**
 * Build configuration constants.
 */
public final class BuildConfigValues {

    public static final int NO_ID = -1;

    public static final String PACKAGE_NAME = "com.ss.ugc.effectplatform.base";

    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.ss.ugc.effectplatform.base";

    public static final String EMPTY = "";

    public static final boolean FLAG_DISABLED = false;

    public static final String EMPTY_TAG = "";

    public static final String BUILD_TYPE = "release";
}
