/*
 * Requests boost point-of-interest lists from the server and hands the parsed result to a caller's
 * listener. Each public method builds its request arguments and passes requestApi a BoostApiMethod
 * constant, which supplies the path, retry flag, endpoint type, timeout and token need, together
 * with an ApiListener. That listener parses the body with Gson into a BoostPoiListModel and turns
 * the HTTP status and parse result into at most one onSuccess or onFailure call. On a transport
 * error it defers to handleGlobalErrorResponse instead. The class keeps no per-request state, so
 * one shared instance serves every call.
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
import com.norvitix.android.network.models.BoostPoiListModel;
import com.norvitix.android.ui.enums.BoostEntryPointEnum;
import com.belritec.util.Log;

import org.apache.http.HttpStatus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoostManager extends NorviTixLegacyApiManager {
    private static final String TAG = BoostManager.class.getName();

    /**
     * volatile makes the fully built instance visible to threads that read it without taking
     * syncLock.
     */
    private static volatile BoostManager instance = null;
    private static final Object syncLock = new Object();

    private BoostManager() {}

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test under syncLock stops two racing threads from each building one.
     */
    public static BoostManager getInstance () {
            if (instance == null) {
                synchronized (syncLock) {
                    if (instance == null) {
                        instance = new BoostManager();
                    }
                }
            }
            return instance;
    }

    /**
     * entryPoint must be non-null, because its ordinal is read at once. The region also picks the
     * base URL through CountryUrlMapping.
     */
    public void getBoostPoiList(final int region, BoostEntryPointEnum entryPoint, final IResponseHandler<BoostPoiListModel> listener) {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<String, String>("regionId", String.valueOf(region)));
        // The entry point is sent as its ordinal number, so reordering BoostEntryPointEnum changes
        // the value the server receives.
        params.add(new Pair<String, String>("entryPoint", String.valueOf(entryPoint.ordinal())));

        requestApi(false, BoostApiMethod.GetBoostPoiList, CountryUrlMapping.mapping(region), null, null, params, null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(final ApiResponse endpointResponse) {
                // Without a listener the response is dropped before any parsing.
                if (listener == null) {
                    return;
                }
                // Decodes the body with the platform default charset.
                String responseString = new String(endpointResponse.data);
                Gson gson = new Gson();
                BoostPoiListModel boostPoiListModel = null;
                try {
                    Type type = new TypeToken<BoostPoiListModel>() {
                    }.getType();
                    boostPoiListModel = gson.fromJson(responseString, type);
                } catch (Exception e) {
                    Log.w(TAG, responseString, e);
                    ApiManager.sendLog(endpointResponse, e);
                    // An HTML body ends the call with the fixed code 9999 instead of the HTTP
                    // status. Any other parse failure falls through to the status check with a
                    // null model.
                    if (responseString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                // Success needs both a 200 or 304 status and a parsed model. For example, a 200
                // whose body fails to parse reaches onFailure with 200.
                if (endpointResponse.statusCode == HttpStatus.SC_OK || endpointResponse.statusCode == HttpStatus.SC_NOT_MODIFIED) {
                    if (null != boostPoiListModel ) {
                        listener.onSuccess(endpointResponse.statusCode, 0, endpointResponse.data, boostPoiListModel);
                    } else {
                        listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                    }
                } else {
                    listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                // A null error is ignored, so in that case the listener gets no callback.
                if (volleyError != null) {
                    LogManager.debug("getPhoneAreaList API Testing Result >>> " + volleyError);
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);
    }

    /**
     * The region goes into urlParams rather than the pair list because getWhereLandmark puts it
     * into the path itself. Response and error handling match getBoostPoiList.
     */
    public void getWhereLandmarkList(final int region, final IResponseHandler<BoostPoiListModel> listener) {
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("regionId", String.valueOf(region));
        requestApi(false, BoostApiMethod.getWhereLandmark, CountryUrlMapping.mapping(region), null, urlParams, null, null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(final ApiResponse endpointResponse) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(endpointResponse.data);
                Gson gson = new Gson();
                BoostPoiListModel boostPoiListModel = null;
                try {
                    Type type = new TypeToken<BoostPoiListModel>() {
                    }.getType();
                    boostPoiListModel = gson.fromJson(responseString, type);
                } catch (Exception e) {
                    Log.w(TAG, responseString, e);
                    ApiManager.sendLog(endpointResponse, e);
                    if (responseString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                if (endpointResponse.statusCode == HttpStatus.SC_OK || endpointResponse.statusCode == HttpStatus.SC_NOT_MODIFIED) {
                    if (null != boostPoiListModel ) {
                        listener.onSuccess(endpointResponse.statusCode, 0, endpointResponse.data, boostPoiListModel);
                    } else {
                        listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                    }
                } else {
                    listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                if (volleyError != null) {
                    LogManager.debug("getPhoneAreaList API Testing Result >>> " + volleyError);
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);
    }

    /**
     * Each constant describes one endpoint for requestApi. Both allow retries, use the OR_V3
     * endpoint type and a timeout value of 20000, and need no auth token.
     */
    public enum BoostApiMethod implements ApiConstants.ApiMethod {
        GetBoostPoiList {
            @Override
            public String getPath(Map<String, String> urlParamSet) {
                // The path has no placeholder, so the parameter map is ignored.
                return getPath();
            }

            @Override
            public String getPath() {
                return URL_GET_BOOST_POI;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public int getTimeOut() {
                return 20_000;
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
            }
        },
        getWhereLandmark {
            @Override
            public String getPath(Map<String, String> urlParamSet) {
                // Fills the %s in the template with the regionId entry. For regionId "3" the path
                // becomes /api/v3/search/tips/region/3/where/recommendation. A map without
                // regionId puts the text "null" into the path.
                return String.format(getPath(), urlParamSet.get("regionId"));
            }

            @Override
            public String getPath() {
                return URL_GET_WHERE_LANDMARK;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                // True marks that this path carries a placeholder, which getPath(Map) fills in.
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public int getTimeOut() {
                return 20_000;
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
            }
        }
    }

    /**
     * These constants are read only inside method bodies, so declaring them after the enum does
     * not affect their values.
     */
    private static final String URL_GET_BOOST_POI = "/api/v3/boost/poi";
    private static final String URL_GET_WHERE_LANDMARK = "/api/v3/search/tips/region/%s/where/recommendation";
}
