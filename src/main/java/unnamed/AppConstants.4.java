/*
 * Holds fixed build and identity settings as public compile-time constants, plus an empty-string
 * constant, in a final class.
 */
package unnamed;

public final class AppConstants {
    public static final int STATE_SEPARATOR_1 = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    @Deprecated
    public static final String GROUP = "org.example";
    public static final String EMPTY = "";
    public static final String PACKAGE_NAME = "org.example";
}
