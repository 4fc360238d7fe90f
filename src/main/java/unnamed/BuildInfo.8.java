/*
 * Compile-time build constants: the application id, a release build type with DEBUG false, empty
 * flavor strings and a version code of -1.
 */
package unnamed;

public final class BuildInfo {

    public static final String APPLICATION_ID = "com.bignerdranch.android.multiselector";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    public static final String FLAVOR_NAME = "";

    public static final int VERSION_CODE = -1;

}
