/*
 * Posts a log payload to the fixed /api/v3/log/response path on the OR_V3 endpoint and reports the
 * reply body as a string to an IResponseHandler<String>. sendLog turns the caller's map into
 * request pairs, and the single ContactUsApiMethod constant supplies the path, auth and retry
 * settings. The instance is a lazily created singleton.
 */
package com.norvitix.android.network.manager;

import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;

import java.util.ArrayList;
import java.util.Map;

public class SendLogManager extends NorviTixLegacyApiManager {
    private volatile static SendLogManager instance;
    private static final Object syncLock = new Object();
    private static final String TAG = "SendLogManager";
    private static final String SEND_LOG =  "/api/v3/log/response";

    private SendLogManager() {

    }

    /**
     * Double-checked locking on syncLock, with the volatile field, so only one instance is ever
     * created.
     */
    public static SendLogManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new SendLogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only entries with a non-empty value become request pairs, so blank fields are not sent. The
     * region given to CountryUrlMapping is the fixed value 0, not anything from params. Only a 200
     * reply succeeds, with the body passed as a string; any other status, including 304, is a
     * failure.
     */
    public void sendLog(Map<String, String> params, final IResponseHandler<String> listener) {

        ArrayList<Pair<String, String>> domainParams = new ArrayList<>();
        for (String key : params.keySet()) {
            if (params.get(key).length() > 0) {
                domainParams.add(new Pair<String, String>(key, params.get(key)));
            }
        }
        int countryId = 0;
        requestApi(false, ContactUsApiMethod.SendLog, CountryUrlMapping.mapping(countryId), domainParams, null, 1, new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);

                if (response.statusCode == 200) {
                    listener.onSuccess(response.statusCode, 0, response.data, responseString);
                } else {
                    NetworkError networkError = new NetworkError();
                    listener.onFailure(response.statusCode, 0, networkError, null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The listener is checked here before delegating to the inherited
                // handleGlobalErrorResponse, so a null listener receives no call.
                if (error != null && listener != null) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false);
    }

    /**
     * Both getPath forms return SEND_LOG and ignore any parameters, which matches
     * hasParameterizedPath returning false. This endpoint requires an auth token.
     */
    public enum ContactUsApiMethod implements ApiConstants.ApiMethod {
        SendLog {
            @Override
            public String getPath(Map<String, String> parameter) {
                return SEND_LOG;
            }

            @Override
            public String getPath() {
                return SEND_LOG;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public int getTimeOut() {
                return 20000;
            }
        };
    }
}
