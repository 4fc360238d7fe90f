package unnamed;

import com.norvitix.android.network.models.ApplicationInfoModel;

/**
 * Keeps the last application info (app config) the server sent through
 * MetaDataManager.getApplicationInfo, for screens that read it later. Null until one has come.
 */
public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();
    private volatile ApplicationInfoModel applicationInfo;

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public ApplicationInfoModel getApplicationInfo() {
        return applicationInfo;
    }

    public ApplicationInfoModel getConfig() {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfoModel applicationInfo) {
        this.applicationInfo = applicationInfo;
    }
}
