/*
 * Holds fixed build values as compile-time constants; Java inlines them into callers, so changing
 * one means recompiling those callers.
 */
package unnamed;

/**
 * Build constants.
 */
public final class AppConfig {
    public static final int VERSION_CODE = 1;

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String LOG_ENDPOINT = "com.logentries";

    public static final String VERSION_NAME = "1.0";

    public static final String EMPTY_STRING = "";
}
