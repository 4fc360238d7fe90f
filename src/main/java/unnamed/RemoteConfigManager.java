package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The app's remote configuration per region. The remote-config backend is not part of this build:
 * a fetch keeps the region asked for and reports at once that no remote values came
 * (action ACTION_CONFIG_FETCHED with EXTRA_UPDATED false), so the defaults stay in force.
 */
public final class RemoteConfigManager {
    public static final String ACTION_CONFIG_FETCHED = "callback_remote_config_fetched";
    public static final String EXTRA_UPDATED = "updated";

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private int regionId = -1;

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public void fetchConfig(Context context, int regionId, ImageLoadingTimeControllerListener<Intent> listener) {
        this.regionId = regionId;
        if (listener != null) {
            listener.onCallback(new Intent(ACTION_CONFIG_FETCHED).putExtra(EXTRA_UPDATED, false));
        }
    }

    public int getRegionId() {
        return regionId;
    }
}
