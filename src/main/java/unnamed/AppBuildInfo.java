/*
 * Holds fixed build constants read at compile time: build type, debug flag, flavor, version code
 * and name, and a service-manager package name.
 */
package unnamed;

public final class AppBuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String SERVICE_MANAGER_NAME = "com.bytedance.news.common.service.manager";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
