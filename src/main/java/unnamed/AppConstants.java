/*
 * Holds shared constants: a -1 sentinel, two empty strings, a build type name, an installer
 * package name and a false flag.
 */
package unnamed;

public final class AppConstants {
    public static final int INVALID_VALUE = -1;
    public static final String EMPTY = "";
    public static final String EMPTY_SUFFIX = "";

    public static final String BUILD_TYPE = "release";

    public static final String INSTALL_REFERRER_PACKAGE = "com.android.installreferrer";

    public static final boolean FLAG_DISABLED = false;
}
