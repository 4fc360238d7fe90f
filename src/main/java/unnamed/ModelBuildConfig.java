/*
 * Build constants for a release, non-debug library build at version name 1.0 and version code 1,
 * with an empty flavor.
 */
package unnamed;

public final class ModelBuildConfig {
    public static final int VERSION_CODE = 1;
    public static final String FLAVOR = "";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.jedi.model";
    public static final String VERSION_NAME = "1.0";
    /**
     * Its value is the same string as LIBRARY_PACKAGE_NAME.
     */
    @Deprecated
    public static final String APPLICATION_ID = "com.bytedance.jedi.model";
}
