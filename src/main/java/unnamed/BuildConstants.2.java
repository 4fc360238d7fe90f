/*
 * Holds compile-time build settings: a log module name, a debug switch that is off, and the build
 * type.
 */
package unnamed;

public final class BuildConstants {
    /**
     * 日志模块名称
     */
    public static final String LOG_NAME = "com.bytertc.volcbaselog";

    /**
     * debug开启宏开关
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
