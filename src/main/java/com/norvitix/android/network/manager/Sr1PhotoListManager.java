/*
 * Fetches photo listings from two endpoints: a flat list parsed into PhotoRootModel, and a list
 * grouped by POI parsed into PoiRootModel. Each public method turns the caller's parameter map
 * into a list of pairs, picks its endpoint from the nested enum and a base URL by country id, and
 * passes both to the inherited requestApi with a listener. That listener decodes the raw bytes
 * with Gson. onSuccess runs only for a parsed body with status 200 or 304; a parse failure or any
 * other status leads to onFailure.
 */
package com.norvitix.android.network.manager;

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
import com.norvitix.android.network.models.PhotoRootModel;
import com.norvitix.android.network.models.PoiRootModel;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class Sr1PhotoListManager extends NorviTixLegacyApiManager {
    private static final String TAG = "Sr1PhotoListManager";

    /**
     * The holder class is initialised once, on first access, so every call returns the same
     * object.
     */
    public static Sr1PhotoListManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * apiParam must be non-null; each entry becomes one pair in the map's iteration order.
     * countryId chooses the base URL, and tagLev is forwarded unchanged.
     */
    public void getSr1PhotoList(Map<String, String> apiParam, int countryId, final IResponseHandler<PhotoRootModel> listener, Object tagLev) {
        ArrayList<Pair<String, String>> parameters = new ArrayList<>();
        for(String key: apiParam.keySet()) {
            String value = apiParam.get(key);
            parameters.add(new Pair<>(key, value));
        }
        requestApi(false,
                SR1PhotoListManagerApiMethod.RetrieveSR1PhotoList,
                CountryUrlMapping.mappingByCountryId(countryId),
                parameters,
                null,
                0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse result) {
                // A null listener still sends the request; the response is only dropped here.
                if (listener == null) {
                    return;
                }
                // Decodes with the platform default charset.
                String jsonString = new String(result.data);
                Gson gson = new Gson();
                Type type = new TypeToken<PhotoRootModel>() {
                }.getType();
                PhotoRootModel response = null;
                // Gson returns null for an empty body instead of throwing, and the null check
                // below sends that case to onFailure.
                try {
                    response = gson.fromJson(jsonString, type);
                } catch (Exception e) {
                    Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(result, e);
                    // An HTML page reports the fixed code 9999 instead of the HTTP status; any
                    // other parse error leaves response null and falls through.
                    if (jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }

                }
                // Example: status 304 with valid JSON calls onSuccess, while status 500 with valid
                // JSON calls onFailure with 500.
                if ((result.statusCode == 200 || result.statusCode == 304) && response != null) {
                    listener.onSuccess(result.statusCode, 0, result.data, response);
                } else {
                    listener.onFailure(result.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error is ignored, so the listener gets no callback at all.
                if (error != null) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, tagLev, false);
    }

    /**
     * Same flow as getSr1PhotoList, but it uses the grouped endpoint and parses into PoiRootModel.
     */
    public void getSr1PoiPhotoList(Map<String, String> apiParam, int countryId, final IResponseHandler<PoiRootModel> listener, Object tagLev) {
        ArrayList<Pair<String, String>> parameters = new ArrayList<>();
        for(String key: apiParam.keySet()) {
            String value = apiParam.get(key);
            parameters.add(new Pair<>(key, value));
        }
        requestApi(false,
                SR1PhotoListManagerApiMethod.RetrieveSR1RestaurantPhotoList,
                CountryUrlMapping.mappingByCountryId(countryId),
                parameters,
                null,
                0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse result) {
                if (listener == null) {
                    return;
                }
                String jsonString = new String(result.data);
                Gson gson = new Gson();
                Type type = new TypeToken<PoiRootModel>() {
                }.getType();
                PoiRootModel response = null;
                try {
                    response = gson.fromJson(jsonString, type);
                } catch (Exception e) {
                    Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(result, e);
                    if (jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }

                }
                if ((result.statusCode == 200 || result.statusCode == 304) && response != null) {
                    listener.onSuccess(result.statusCode, 0, result.data, response);
                } else {
                    listener.onFailure(result.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, tagLev, false);
    }

    /**
     * Both constants target OR_V3 without an auth token, allow retries and return a timeout of
     * 20000.
     */
    public enum SR1PhotoListManagerApiMethod implements ApiConstants.ApiMethod {
        RetrieveSR1PhotoList {
            @Override
            public boolean isNeedAuthToken() {
                return false;
            }
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            // The params argument is ignored, so the path is always the fixed one.
            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return "/api/v3/media/photo";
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
            public int getTimeOut() {
                return 20000;
            }
        },
        RetrieveSR1RestaurantPhotoList {
            @Override
            public boolean isNeedAuthToken() {
                return false;
            }
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            // The params argument is ignored here as well.
            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return "/api/v3/media/photogroupbypoi";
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
            public int getTimeOut() {
                return 20000;
            }
        }
    }

    /**
     * Holds the single instance, built when this class is first loaded.
     */
    public static class SingleHolder {
        private static final Sr1PhotoListManager INSTANCE = new Sr1PhotoListManager();
    }
}
