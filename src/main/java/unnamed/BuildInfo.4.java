/*
 * Compile-time constants describing this build: package and application identifiers, build type,
 * flavor, version code and name, and a debug flag.
 */
package unnamed;

public final class BuildInfo {

    @Deprecated
    public static final String LIBRARY_PACKAGE = "com.bytedance.ies.common.cpp_shared";

    public static final String APPLICATION_ID = "com.bytedance.ies.common.cpp_shared";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0.0";

    public static final boolean DEBUG = false;

}
