/*
 * Holds fixed build and connection constants, including an unset index of -1; the class is final
 * and keeps no state.
 */
package unnamed;

public final class TTPlayerLibLoaderDefaultLibraryLoader
{
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY = "";
    public static final String EMPTY_VALUE = "";
    public static final String HOST = "bytekn.foundation.io";
    public static final boolean IS_ENABLED = false;

    @Deprecated public static final String DEPRECATED_HOST = "bytekn.foundation.io";
    public static final int UNSET_INDEX = -1;
}
