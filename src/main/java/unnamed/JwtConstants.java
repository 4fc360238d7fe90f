/*
 * Holds library name and build strings as constants; FLAG is always false, since it tests INT_ONE,
 * which is 1, against 0.
 */
package unnamed;

public final class JwtConstants {

    public static final int INT_ONE = 1;
	public static final String VERSION = "1.0";
    public static final String PACKAGE_NAME = "com.auth0.android.jwt";
    public static final String LIBRARY_NAME = "JWTDecode" + ".Android";
    public static final String BUILD_TYPE = "release";
    public static final boolean FLAG = INT_ONE == 0;

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = PACKAGE_NAME;
    public static final String EMPTY = "";
}
