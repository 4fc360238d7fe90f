/*
 * Compile-time constants describing a bundled native media library build: its package and library
 * names, version name and code, build type, and flags that switch debug and logging off.
 */
package unnamed;

public final class FFmpegInfo {
    public static final boolean ENABLED = true;
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.ss.ttffmpeg";
    public static final String VERSION_NAME = "1.1.146.302-tob";
    public static final int VERSION_CODE = 1;
    public static final String DEFAULT_VALUE = "";
    public static final boolean LOG_ENABLED = false;
    public static final String LIBRARY_NAME = "ttffmpeg";
    /**
     * Holds the same value as PACKAGE_NAME.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.ss.ttffmpeg";
    public static final String BUILD_TYPE = "release";
}
