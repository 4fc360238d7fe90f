/*
 * Fetches special-listing data for a region from the OR_V3 endpoint and parses the JSON into
 * SR2SpecialListingModel or BuffetFilterMetaData for an IResponseHandler. Each getter picks a
 * SpecialListingManagerApiMethod constant whose getPath(Map) fills a path template from the same
 * parameter map. The getter then parses the reply in an ApiListener: HTML bodies fail with code
 * 9999, and only 200 or 304 with a non-null model succeed. Transport errors are logged and passed
 * to the inherited handleGlobalErrorResponse, and one lazily created instance is shared by all
 * callers.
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
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.network.models.SR2SpecialListingModel;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;

public class SpecialListingManager extends NorviTixLegacyApiManager{
    /**
     * Volatile so the unlocked read in getInstance never sees a partly constructed manager.
     */
    private volatile static SpecialListingManager instance;
    private static final String SEPARATOR = ",";
    private final static Object syncLock = new Object();
    private static final String TAG = "SpecialListingManager";

    private SpecialListingManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a manager.
     */
    public static SpecialListingManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new SpecialListingManager();
                }
            }
        }
        return instance;
    }


    /**
     * Requests one listing identified by regionId, listingType and listingId. A null params map
     * returns at once without any callback, so the handler is never told. The three keys fill the
     * SR2SpecialListing path and are also collected into query pairs passed to requestApi; a
     * missing key gives a pair with a null value.
     */
    public void getSR2SpecialListing(Context ctx, Map<String, String> params, final IResponseHandler<SR2SpecialListingModel> listener, Object reqTag) {
        if(null == params){
            return;
        }
        ArrayList<Pair<String, String>> queries = new ArrayList<>();

        queries.add(new Pair<>("regionId", params.get("regionId")));
        queries.add(new Pair<>("listingType", params.get("listingType")));
        queries.add(new Pair<>("listingId", params.get("listingId")));
        // regionId also selects the base URL through CountryUrlMapping.
        final String regionId = params.get("regionId");
        requestApi(false, SpecialListingManagerApiMethod.SR2SpecialListing, CountryUrlMapping.mapping(regionId),
                null, params, queries, null, 0, new ApiListener() {

                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String responseString = new String(response.data);
                        SR2SpecialListingModel modelList = null;
                        Gson gson = new Gson();
                        try {
                            // The model is not generic, so this TypeToken yields the same Type as
                            // the class itself.
                            Type listType = new TypeToken<SR2SpecialListingModel>() {
                            }.getType();
                            modelList = gson.fromJson(responseString, listType);
                        } catch (Exception ex) {
                            Log.w(TAG, responseString, ex);
                            ApiManager.sendLog(response, ex);
                            // HTML bodies fail at once with code 9999. Other parse errors leave
                            // modelList null, so they fail below with the real status code.
                            if (responseString.contains("<html>")) {
                                NetworkError networkError = new NetworkError();
                                listener.onFailure(9999, 0, networkError, null);
                                return;
                            }
                        }

                        // 304 counts as success alongside 200, but only when a model was parsed.
                        if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && modelList != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, modelList);
                        }else{
                            NetworkError networkError = new NetworkError();
                            listener.onFailure(response.statusCode, 0, networkError, null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            // The error is written to the debug log before the handler sees it; a
                            // null error gets no callback.
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            SpecialListingManager.this.handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, reqTag, false);
    }

    /**
     * Fetches the mobile filter metadata for a region's listing type, so params needs regionId and
     * listingType for SR1SpecialListingMetaData. As with getSR2SpecialListing, null params return
     * silently, but no query pairs are passed here.
     */
    public void getBuffetMetaData(Map<String, String> params, final IResponseHandler<BuffetFilterMetaData> listener, Object reqTag) {
        if(null == params){
            return;
        }
        final String regionId = params.get("regionId");
        requestApi(false, SpecialListingManagerApiMethod.SR1SpecialListingMetaData, CountryUrlMapping.mapping(regionId),
                null, params, null, null, 0, new ApiListener() {

                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String responseString = new String(response.data);
                        com.norvitix.android.network.models.BuffetFilterMetaData modelList = null;
                        Gson gson = new Gson();
                        try {
                            Type listType = new TypeToken<com.norvitix.android.network.models.BuffetFilterMetaData>() {
                            }.getType();
                            modelList = gson.fromJson(responseString, listType);
                        } catch (Exception ex) {
                            Log.w(TAG, responseString, ex);
                            ApiManager.sendLog(response, ex);
                            // Same HTML check as in getSR2SpecialListing: code 9999 and an early
                            // return, with other parse errors left to the status check.
                            if (responseString.contains("<html>")) {
                                NetworkError networkError = new NetworkError();
                                listener.onFailure(9999, 0, networkError, null);
                                return;
                            }
                        }

                        if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && modelList != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, modelList);
                        }else{
                            NetworkError networkError = new NetworkError();
                            listener.onFailure(response.statusCode, 0, networkError, null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            SpecialListingManager.this.handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, reqTag, false);
    }

    /**
     * Path definitions for the listing endpoints. Every constant requires an auth token, allows
     * retry and uses a timeout value of 20000.
     */
    public enum SpecialListingManagerApiMethod implements ApiConstants.ApiMethod {
        SR2SpecialListing {
            @Override
            public String getPath(Map<String, String> parameter) {
                // regionId=3, listingType=7 and listingId=11 give /api/v3/listing/region/3/7/11;
                // any missing key becomes the text null in the path.
                String url = String.format(getPath(), parameter.get("regionId"), parameter.get("listingType"), parameter.get("listingId"));
                return url;
            }

            @Override
            public String getPath() {
                return "/api/v3/listing/region/%s/%s/%s";
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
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
        },
        SR1SpecialListing {
            @Override
            public String getPath(Map<String, String> parameter) {
                // listingType=7 gives /api/v3/search/listing/7, and any other keys are ignored.
                String url = String.format(getPath(), parameter.get("listingType"));
                StringBuilder urlBuilder = new StringBuilder(url);
                return urlBuilder.toString();
            }

            @Override
            public String getPath() {
                return "/api/v3/search/listing/%s";
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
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
        },
        SR1SpecialListingCount {
            @Override
            public String getPath(Map<String, String> parameter) {
                // Same as SR1SpecialListing with /count appended, so listingType=7 gives
                // /api/v3/search/listing/7/count.
                String url = String.format(getPath(), parameter.get("listingType"));
                StringBuilder urlBuilder = new StringBuilder(url);
                return urlBuilder.toString();
            }

            @Override
            public String getPath() {
                return "/api/v3/search/listing/%s/count";
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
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
        },
        SR1SpecialListingMetaData {
            @Override
            public String getPath(Map<String, String> parameter) {
                // regionId=3 and listingType=7 give /api/v3/listing/region/3/7/filter/mobile.
                String url = String.format(getPath(), parameter.get("regionId"), parameter.get("listingType"));
                return url;
            }

            @Override
            public String getPath() {
                return "/api/v3/listing/region/%s/%s/filter/mobile";
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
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
        },
    }
}
