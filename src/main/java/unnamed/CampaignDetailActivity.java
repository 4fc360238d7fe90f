/*
 * Holds build constants: safe mode off, its package name, and release build type.
 */
package unnamed;

public final class CampaignDetailActivity {

    public static final boolean SAFE_MODE_ENABLED = false;

    public static final String SAFE_MODE_PACKAGE = "com.iap.safemode";

    public static final String BUILD_TYPE = "release";
}
