/*
 * Fixed build constants for a release, non-debug build, with empty default prefix and suffix and
 * version 1.
 */
package unnamed;

public final class TasksBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String DEFAULT_PREFIX = "";
    public static final String DEFAULT_SUFFIX = "";
    public static final boolean DEBUG = false;
    public static final int VERSION = 1;
    public static final String PACKAGE_NAME = "com.huawei.hmf.tasks";
}
