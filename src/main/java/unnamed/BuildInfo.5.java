/*
 * Build constants for a release build of the com.dinuscxj.ellipsize package, with debug off and an
 * empty flavor.
 */
package unnamed;

public final class BuildInfo {

    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String PACKAGE_NAME = "com.dinuscxj.ellipsize";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
}
