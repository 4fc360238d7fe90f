package com.norvitix.android.network;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.MetaDataStore;
import com.norvitix.android.network.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the legacy Volley managers (network/manager/*Manager). It adds the OR headers every
 * legacy request carries; Eats365Manager and FoodpandaManager skip it for their own hosts. The
 * shared instance serves callers that cancel requests by tag.
 */
public class NorviTixLegacyApiManager extends ApiManager {
    private static volatile NorviTixLegacyApiManager instance;

    public static NorviTixLegacyApiManager getInstance() {
        if (instance == null) {
            synchronized (NorviTixLegacyApiManager.class) {
                if (instance == null) {
                    instance = new NorviTixLegacyApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Authorization is sent only for methods that need the token and only once one is stored.
     */
    @Override
    public Map<String, String> rewriteHeaders(HashMap<String, String> headers, ApiConstants.ApiMethod apiMethod) {
        NorviTixApplication app = (NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis());
        if (ACCEPT_LANGUAGE != null) {
            headers.put("Accept-Language", ACCEPT_LANGUAGE);
        }
        headers.put("User-Agent", DeviceUtil.getUserAgentHeader(app.getString(R.string.api_user_agent), ApiConstants.APP_VERSION));
        headers.put("X-deviceId", DeviceUtil.getDeviceUUID(app));
        if (apiMethod != null && apiMethod.isNeedAuthToken() && AuthStore.getOAuthAccessToken() != null) {
            headers.put("Authorization", "Bearer " + AuthStore.getOAuthAccessToken());
        }
        if (MetaDataStore.getImageProfileId() > -1) {
            headers.put("X-OR-ImageProfileId", String.valueOf(MetaDataStore.getImageProfileId()));
        }
        return super.rewriteHeaders(headers, apiMethod);
    }
}
