/*
 * Holds fixed constants describing a release, non-debug build with empty flavor values.
 */
package unnamed;

public final class BuildInfo
{
    public static final String BUILD_TYPE = "release";
    
    public static final String DEFAULT_FLAVOR = "";
    
    public static final String FLAVOR = "";
    
    public static final int INVALID_ID = -1;
    
    public static final boolean IS_DEBUG = false;
    
    @Deprecated
    public static final String LIBRARY_PACKAGE = "com.zoontek.rnlocalize";
    
    /**
     * Holds the same value as the deprecated field above.
     */
    public static final String PACKAGE_NAME = "com.zoontek.rnlocalize";
}
