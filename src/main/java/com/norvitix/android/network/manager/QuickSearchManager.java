/*
 * Fetches quick-search suggestion lists for a region and deletes the user's search history there.
 * The what lookups hit the v3 tips path with keyword and mobile query parameters, and the where
 * lookups hit the whatwhere tips path with an optional keyword. Both delete entry points share one
 * DELETE request. Each request wraps the caller's IResponseHandler in an ApiListener that decodes
 * a QuickSearchPoiModel with Gson, and QuickSearchApiMethod supplies the path template, with the
 * region id filled into %s, plus the timeout and flags. Errors go through
 * handleGlobalErrorResponse, and the class is a lazily created singleton.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuickSearchManager extends NorviTixLegacyApiManager {

    private static final String TAG = "QuickSearchManager";

    /**
     * Key shared by every path map here and by each enum constant's getPath(params).
     */
    private static final String PARAM_REGION_ID = "regionId";
    private static final String PARAM_KEYWORD = "keyword";

    /**
     * The %s is the region id; for example, region 5 gives /api/v3/search/tips/region/5/what.
     */
    private static final String WHAT_WITH_KEYWORD_URL = "/api/v3/search/tips/region/%s/what";
    /* The what+where tips and their history delete: the paths of the first commit's Retrofit service
     * unnamed/QuickSearchTipsApi.kt (getTips: @GET whatwhere with "keyword" (and "apiEntryPoint");
     * deleteSearchHistory: @DELETE), the only place the tree names these requests. */
    private static final String WHAT_WHERE_URL = "/api/v7/search/tips/region/%s/whatwhere";
    /**
     * DELETE target, with the region id filling %s.
     */
    private static final String WHAT_WHERE_HISTORY_DELETE_URL = "/api/v7/user/searchHistory/whatwhere/region/%s/delete";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile QuickSearchManager instance;
    private static final Object syncLock = new Object();

    private QuickSearchManager() {
    }

    public static QuickSearchManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new QuickSearchManager();
                }
            }
        }

        return instance;
    }

    public void searchWhatWithKeyword(String whatWith, String regionId, final IResponseHandler<QuickSearchPoiModel> listener, Object tag) {

        // Returns without a request or callback only when both arguments are null; a null keyword
        // with a region still sends the request.
        if (whatWith == null && regionId == null) {
            return;
        }

        Map<String, String> pathParams = new HashMap<>();
        pathParams.put(PARAM_REGION_ID, regionId);

        ArrayList<Pair<String, String>> queryParams = new ArrayList<>();
        // The keyword pair is added even when its value is null, and mobile=true goes along with
        // it.
        queryParams.add(new Pair<>(PARAM_KEYWORD, whatWith));
        queryParams.add(new Pair<>("mobile", "true"));

        ApiListener apiListener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {

                if (listener == null) {
                    return;
                }

                String json = new String(response.data);

                Gson gson = new Gson();
                QuickSearchPoiModel apiResult = null;
                try {
                    apiResult = gson.fromJson(json, QuickSearchPoiModel.class);
                } catch (Exception e) {
                    Log.w(TAG, json, e);
                    ApiManager.sendLog(response, e);
                    // A body containing <html> ends with the fixed code 9999; other parse failures
                    // fall through with a null result.
                    if (json.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                // Success needs status 200 or 304 and a decoded model; otherwise onFailure gets
                // the response status and a null payload.
                if ((response.statusCode == 200 || response.statusCode == 304)
                        && apiResult != null) {
                    listener.onSuccess(response.statusCode,
                            0,
                            response.data,
                            apiResult);
                } else {
                    listener.onFailure(response.statusCode,
                            0,
                            new NetworkError(),
                            null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        };


        // GET with no headers or body, the region in the path and the keyword and mobile flag in
        // the query list.
        requestApi(false, QuickSearchApiMethod.SearchWhatWithKeyword, CountryUrlMapping.mapping(regionId), null, pathParams, queryParams, null, Request.Method.GET, apiListener, tag, false);
    }

    /**
     * The same "what" tips request with no keyword: the keyword parameter goes out empty, and the
     * server answers with the region's default what suggestions (the quick search's first list).
     */
    public void searchWhatWithoutKeyword(String regionId, final IResponseHandler<QuickSearchPoiModel> listener, Object tag) {
        searchWhatWithKeyword(null, regionId, listener, tag);
    }

    /**
     * The "where" tips (districts, landmarks, recent and popular places) of a region from the
     * whatwhere tips. GAP: QuickSearchTipsApi.getTips sends no coordinates and no "mobile" flag, and
     * the tree names no coordinate keys for this endpoint, so the callers' latitude/longitude are not sent.
     */
    public void searchWhereWithoutKeyword(String regionId, String latitude, String longitude, IResponseHandler<QuickSearchPoiModel> listener, Object tag) {
        searchWhereWithKeyword(null, latitude, longitude, regionId, listener, tag);
    }

    public void searchWhereWithKeyword(String keyword, String latitude, String longitude, String regionId, IResponseHandler<QuickSearchPoiModel> listener, Object tag) {
        // The keyword is added only when non-null, so the no-keyword call sends no query
        // parameters at all.
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put(PARAM_REGION_ID, regionId);
        ArrayList<Pair<String, String>> queryParams = new ArrayList<>();
        if (keyword != null) {
            queryParams.add(new Pair<>(PARAM_KEYWORD, keyword));
        }
        requestApi(false, QuickSearchApiMethod.SearchWhatWhere, CountryUrlMapping.mapping(regionId), null, pathParams, queryParams, null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String json = new String(response.data);
                QuickSearchPoiModel apiResult = null;
                try {
                    // A parse error is only logged. Unlike the what lookup, there is no HTML
                    // check, so the failure is reported with the response's own status.
                    apiResult = new Gson().fromJson(json, QuickSearchPoiModel.class);
                } catch (Exception e) {
                    Log.w(TAG, json, e);
                    ApiManager.sendLog(response, e);
                }
                if ((response.statusCode == 200 || response.statusCode == 304) && apiResult != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, apiResult);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    /** Deletes the signed-in user's search history of the region (one whatwhere history). */
    public void deleteSearchHistory(String regionId, IResponseHandler listener, Object tag) {
        deleteHistory(regionId, listener, tag);
    }

    /** The where history is the same whatwhere history. */
    public void deleteSearchWhereHistory(String regionId, IResponseHandler listener, Object tag) {
        deleteHistory(regionId, listener, tag);
    }

    /**
     * Shared DELETE for both public history methods; the region id fills the path, and the
     * signed-in user comes from the auth token that the enum constant requires.
     */
    private void deleteHistory(String regionId, final IResponseHandler listener, Object tag) {
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put(PARAM_REGION_ID, regionId);
        requestApi(false, QuickSearchApiMethod.DeleteWhatWhereHistory, CountryUrlMapping.mapping(regionId), null, pathParams, null, null, Request.Method.DELETE, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                // Both 200 and 204 count as success, since a DELETE may answer with No Content;
                // the payload is null either way.
                if (response.statusCode == 200 || response.statusCode == 204) {
                    listener.onSuccess(response.statusCode, 0, response.data, null);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        // Returns a fresh empty list instead of the inherited defaults, unlike PersonalizeManager,
        // which defers to super.
        return new ArrayList<>();
    }

    @Override
    public void handleGlobalErrorResponse(IResponseHandler listener, VolleyError error) {

        if (listener == null) {
            return;
        }

        if (error.networkResponse != null) {
            listener.onFailure(error.networkResponse.statusCode,
                    0,
                    error,
                    null);
        } else {
            listener.onFailure(-1,
                    0,
                    error,
                    null);
        }
    }


    public enum QuickSearchApiMethod implements ApiConstants.ApiMethod {
        /**
         * Overrides every member with the same values as the enum defaults below, so it differs
         * from SearchWhatWhere only in its path.
         */
        SearchWhatWithKeyword {
            @Override
            public int getTimeOut() {
                return 20000;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get(PARAM_REGION_ID));
            }

            @Override
            public String getPath() {
                return WHAT_WITH_KEYWORD_URL;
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
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Takes every member except getPath from the enum body: region path formatting, a 20000
         * timeout, the legacy endpoint, no auth token, and retries.
         */
        SearchWhatWhere {
            @Override
            public String getPath() {
                return WHAT_WHERE_URL;
            }
        },
        /**
         * Differs from the defaults only by requiring an auth token, since it deletes the
         * signed-in user's history.
         */
        DeleteWhatWhereHistory {
            @Override
            public String getPath() {
                return WHAT_WHERE_HISTORY_DELETE_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }
        };

        /* Defaults of the methods below SearchWhatWithKeyword: the same host, timeout and region path. */
        @Override
        public int getTimeOut() {
            return 20000;
        }

        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_LEGACY;
        }

        @Override
        public String getPath(Map<String, String> params) {
            // For example, region 5 with WHAT_WHERE_URL gives
            // /api/v7/search/tips/region/5/whatwhere.
            return String.format(getPath(), params.get(PARAM_REGION_ID));
        }

        @Override
        public boolean hasParameterizedPath() {
            // True for all three constants, since each path template carries a region placeholder.
            return true;
        }

        @Override
        public boolean isNeedAuthToken() {
            // Only DeleteWhatWhereHistory overrides this; the tips lookups go out without an auth
            // token.
            return false;
        }

        @Override
        public boolean shouldRetry() {
            return true;
        }
    }
}
