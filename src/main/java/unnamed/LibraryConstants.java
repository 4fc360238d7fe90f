package unnamed;

/** Library constants. */
public final class LibraryConstants {

    /** The version of the library. */
    public static final String VERSION = "4.1.0";

    /** The name of library's module. */
    @Deprecated
    public static final String LIBRARY_PACKAGE = "com.contrarywind.view";

    /** The name of library's module. */
    public static final String PACKAGE_NAME = "com.contrarywind.view";

    /**
     * A compile-time constant, so callers inline it. Changing it needs those callers recompiled.
     */
    public static final boolean ENABLED = false;

    /** The build type. */
    public static final String BUILD_TYPE = "release";

    public static final int FLAG_LIMIT = 31;

    /** Empty string constant. */
    public static final String EMPTY = "";

}
