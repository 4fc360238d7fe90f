/*
 * Fetches the food-news list for one place from the OR_LEGACY endpoint. getFoodNewsList sends the
 * place id as a GET query pair through requestApi. Its anonymous ApiListener parses the response
 * bytes into a FoodNewsRootModel with Gson and reports success or failure to the IResponseHandler,
 * while Volley errors go to handleGlobalErrorResponse. RestaurantApiMethod describes the single
 * endpoint, and a lazily created instance is shared through getInstance.
 */
package com.norvitix.android.network.manager;

import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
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
import com.norvitix.android.network.models.FoodNewsRootModel;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodNewsManager extends NorviTixLegacyApiManager {

    public static final String GET_FOOD_NEWS_URL = "/api/v3/foodnews/rms";

    private static final String TAG = FoodNewsManager.class.getSimpleName();

    /**
     * RetrieveFoodNewsList is the only constant. getPath(Map) ignores its argument, the path is
     * not parameterized, an auth token is required and the timeout is 20 * 1000 = 20000 ms.
     */
    public enum RestaurantApiMethod implements ApiConstants.ApiMethod {
        RetrieveFoodNewsList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return GET_FOOD_NEWS_URL;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        };

        @Override
        public String getPath(Map<String, String> pathParams) {
            return getPath();
        }

        @Override
        public int getTimeOut() {
            return 20 * 1000;
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        @Override
        public boolean isNeedAuthToken() {
            return true;
        }
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile FoodNewsManager instance = null;
    private static final Object syncLock = new Object();

    public static FoodNewsManager getInstance() {

        // The outer check avoids locking after creation. The inner check under syncLock keeps two
        // racing threads from each creating an instance.
        if (FoodNewsManager.instance == null) {
            synchronized (FoodNewsManager.syncLock) {
                if (FoodNewsManager.instance == null) {
                    FoodNewsManager.instance = new FoodNewsManager();
                }
            }
        }
        return FoodNewsManager.instance;
    }

    private FoodNewsManager() {
    }

    public void getFoodNewsList(String poiId, String regionId, final IResponseHandler<FoodNewsRootModel> listener, Object tag) {

        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("PoiID", poiId);

        List<Pair<String, String>> params = new ArrayList<>();
        // The place id goes out as the query pair "PoiID". regionId is a String, so the String
        // overload of CountryUrlMapping.mapping picks the host.
        params.add(new Pair<>("PoiID", poiId));
        requestApi(false, RestaurantApiMethod.RetrieveFoodNewsList, CountryUrlMapping.mapping(regionId), params, null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {

                    // With no listener the response is ignored without parsing.
                    if (listener == null) {
                        return;
                    }
                    String json = new String(response.data);
                    FoodNewsRootModel model = null;

                    Gson gson = new Gson();
                    Type type = new TypeToken<FoodNewsRootModel>() {
                    }.getType();
                    // A parse failure is logged and passed to ApiManager.sendLog. A body
                    // containing "<html>" is reported as status 9999 and ends the method;
                    // otherwise model stays null and the check below reports a failure.
                    try {
                        model = gson.fromJson(json, type);
                    } catch (Exception e) {
                        Log.w(TAG, json, e);
                        ApiManager.sendLog(response, e);
                        if (json.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }


                    // Only 200 with a parsed model is a success; unlike FollowManager's calls, a
                    // 304 goes to onFailure with status 304.
                    if (response.statusCode == HttpURLConnection.HTTP_OK && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        // error
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }

                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A null error gives no callback; any other error goes to
                    // handleGlobalErrorResponse.
                    if (error != null) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);
    }
}
