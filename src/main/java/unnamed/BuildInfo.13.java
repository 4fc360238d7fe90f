/*
 * Holds fixed build constants: version name and code, an empty flavor, a release build type with
 * debugging off, and an application id that the deprecated library id copies.
 */
package unnamed;

public final class BuildInfo {
    public static final String VERSION_NAME = "0.0.1";
    public static final int VERSION_CODE = 190;
    public static final String FLAVOR = "";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.bytedance.applog.aggregation";
    @Deprecated
    public static final String LIBRARY_APPLICATION_ID = APPLICATION_ID;
}
