/*
 * Fetches the popular-search list for a region and delivers it to an IResponseHandler as
 * PopularSearchModel objects. getList puts the region id into a parameter map, which the List API
 * method formats into its path, and passes the map to the inherited requestApi. The response
 * callback decodes the body with Gson and chooses between onSuccess and onFailure. Transport
 * errors go through handleGlobalErrorResponse, which turns a Volley error into a failure code. The
 * class is a singleton created on first use.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.PopularSearchModel;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.belritec.util.Log;

public class PopularSearchManager extends NorviTixLegacyApiManager {

    private static final String TAG = PopularSearchManager.class.getSimpleName();

    private static final String SEARCH_URL = "/api/v3/search/popularsearch/region/%s/mobile";
    private static final String PARAM_REGION_ID = "regionId";

    /**
     * volatile lets other threads see a fully built instance when they skip the lock in
     * getInstance.
     */
    private static volatile PopularSearchManager instance;
    private static final Object syncLock = new Object();

    private PopularSearchManager() {

    }

    public static PopularSearchManager getInstance() {
        // The first check avoids locking once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (syncLock) { // While we were waiting for the lock, another
                if (instance == null) { // thread may have instantiated the object.
                    instance = new PopularSearchManager();
                }
            }
        }
        return instance;
    }

    public enum PopularSearchApiMethod implements ApiConstants.ApiMethod {
        /**
         * List overrides the enum-wide defaults below to get a parameterized path. It sends no
         * auth token, targets OR_LEGACY endpoints, allows retries and has a 20000 ms timeout.
         */
        List {

            @Override
            public String getPath() {
                return SEARCH_URL;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Puts the region id into %s, so regionId 12 gives
                // /api/v3/search/popularsearch/region/12/mobile. A missing key is formatted as the
                // text null.
                return String.format(getPath(), params.get(PARAM_REGION_ID));
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public int getTimeOut() {
                return 20000; //20 seconds
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

        };

        /**
         * Defaults for constants that do not override them; List overrides both.
         */
        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        @Override
        public String getPath(Map<String, String> params) {
            return getPath();
        }
    }

    public void getList(String regionId, final IResponseHandler<List<PopularSearchModel>> listener, Object tag) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(PARAM_REGION_ID, regionId);
        requestApi(false, PopularSearchApiMethod.List, CountryUrlMapping.mapping(regionId), null, params,
                null, null,0, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                            // With no listener, the response is dropped before any parsing.
                            if (listener == null) return;

                            List<PopularSearchModel> model = null;

                            // Decoded with the platform default charset.
                            String apiResponse = new String(response.data);
                            Gson gson = new Gson();
                            Type typeString = new TypeToken<List<PopularSearchModel>>() {
                            }.getType();
                            try {
                                // A parse failure is logged with the raw body and sent through
                                // ApiManager.sendLog. Unless the body is HTML, model stays null
                                // and the status check below reports the failure.
                                model = gson.fromJson(apiResponse, typeString);
                            } catch (Exception e) {
                                Log.w(TAG, apiResponse, e);
                                ApiManager.sendLog(response, e);
                                // an HTML page instead of JSON is reported as an invalid response
                                if (apiResponse.contains("<html>")) {
                                    // 9999 is passed as the code in place of the HTTP status.
                                    listener.onFailure(9999, 0, new NetworkError(), null);
                                    return;
                                }
                            }

                            // Success needs both a status of 200 or 304 and a non-null model. A
                            // 500 with valid JSON, or a 200 whose body failed to parse, fails with
                            // the HTTP status as its code.
                            if ((response.statusCode != HttpURLConnection.HTTP_OK && response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED) || model == null) {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            } else {
                                // The handler receives both the raw bytes and the parsed list.
                                listener.onSuccess(response.statusCode, 0, response.data, model);
                            }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        // Qualified with the outer class because the call is made from inside the
                        // anonymous ApiListener.
                        PopularSearchManager.this.handleGlobalErrorResponse(listener, error);
                    }

                }, tag, false);

    }

    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        return new ArrayList<>();
    }

    @Override
    public void handleGlobalErrorResponse(IResponseHandler handler, VolleyError error) {
        // A null handler means there is nobody to notify, so the error is dropped.
        if (handler == null)
            return;
        // Uses the HTTP status when the error carries a response, for example 404 for a not-found
        // reply. An error without a response yields -1.
        if (error.networkResponse != null) {
            handler.onFailure(error.networkResponse.statusCode, 0, error, null);
        } else {
            handler.onFailure(-1, 0, error, null);
        }
    }
}
