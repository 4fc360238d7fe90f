/*
 * Holds build and version constants as static final fields in a final class; each is a
 * compile-time constant that callers can inline.
 */
package unnamed;

public final class WriteModeKt {
    public static final String VERSION = "2.7.0";
    public static final String LIBRARY_PACKAGE = "com.airbnb.lottie";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final int LIMIT = 100;
    public static final String EMPTY = "";
}
