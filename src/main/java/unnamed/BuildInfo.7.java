/*
 * Build-time constants: a debug switch that is off, the version name and code, the package name,
 * the build type and an empty flavor.
 */
package unnamed;

/**
 * 构建 信息 常量
 */
public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String VERSION = "0.7.1";
    public static final int VERSION_CODE = 244;
    public static final String PACKAGE_NAME = "net.openid.appauth";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
}
