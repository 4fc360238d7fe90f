/*
 * Fixed build constants: version code 1, version name "1.0", a release build type with debug off,
 * and the package identifiers.
 */
package unnamed;

public final class BuildConfigDefaults {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    @Deprecated
    public static final String APPLICATION_ID = "com.imagepicker";
    public static final String LIBRARY_PACKAGE_NAME = "com.imagepicker";
    public static final String FLAVOR = "";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
