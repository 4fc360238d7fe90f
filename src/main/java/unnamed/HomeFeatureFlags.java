package unnamed;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.SettingManager;

/**
 * Switches of the home page's magazine section (type "117", template 3; HomeAdapter shows it when
 * either is set). No remote or region config carries a magazine switch, so both live in the
 * settings store, read with isEnabled as the other switches there (BubbleScheduler's) are: a key
 * never set reads as shown. The first is app-wide, the second is the current region's own.
 */
public final class HomeFeatureFlags {
    static final String MAGAZINE_KEY = "HOME_MAGAZINE";

    private HomeFeatureFlags() {
    }

    public static boolean isFirstFlagSet() {
        return settings().isEnabled(MAGAZINE_KEY);
    }

    public static boolean isSecondFlagSet() {
        SettingManager settings = settings();
        return settings.isEnabled(MAGAZINE_KEY + "_" + settings.getRegionId());
    }

    private static SettingManager settings() {
        return NorviTixApplication.getInstance().getSettings();
    }
}
