/*
 * Fixed build metadata constants: version name, release build type, debug off, empty flavor, build
 * number and application id.
 */
package unnamed;

public final class BuildConfigValues {
    public static final String VERSION_NAME = "2.0.4";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int BUILD_NUMBER = 24;
    public static final String APPLICATION_ID = "com.ittianyu.bottomnavigationviewex";

}
