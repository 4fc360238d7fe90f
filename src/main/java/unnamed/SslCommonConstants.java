/*
 * Build constants: a version name and code, a debug flag set to false, an empty string, a package
 * name with a deprecated alias, and the build type.
 */
package unnamed;

public final class SslCommonConstants {
    public static final String VERSION_NAME = "1.2.0.300";

    public static final int VERSION_CODE = 10200300;

    public static final boolean DEBUG = false;

    @Deprecated
    public static final String PACKAGE_NAME_DEPRECATED = "com.huawei.secure.android.common.ssl";

    public static final String EMPTY = "";

    public static final String PACKAGE_NAME = "com.huawei.secure.android.common.ssl";

    public static final String BUILD_TYPE = "release";
}
