/*
 * Sends four location requests that need no auth token (place detail, keyword place search,
 * address by coordinates, region) to the OR_V3 endpoint through the inherited requestApi. Each
 * reply is turned into a typed model for the caller's IResponseHandler. LocationApiMethod gives
 * each request its path, retry flag, timeout value and auth flag. Each public method builds its
 * parameters, picks a host with CountryUrlMapping.mapping and passes an ApiListener. All four
 * listeners decode the same way: a Gson parse, logging on parse failure, status 9999 for HTML
 * bodies, and success only for status 200 or 304 with a non-null model.
 */
package com.norvitix.android.network.manager;

import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.AddressSearchByLocationModel;
import com.norvitix.android.network.models.PlaceDetailModel;
import com.norvitix.android.network.models.PlaceSearchByKeywordsModel;
import com.norvitix.android.network.models.RegionModel;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parent supplies requestApi and handleGlobalErrorResponse, which every request and every
 * error path in this class goes through.
 */
public class LocationManager extends NorviTixLegacyApiManager {
    private static final String TAG = "LocationManager";
    /**
     * This field is volatile so that a thread reading a non-null reference in the unlocked first
     * check also sees a fully constructed object. Without it, the fast path could return an
     * instance that is only partly published.
     */
    private static volatile LocationManager instance;
    /**
     * The lock object is private, so no code outside this class can synchronize on it and hold up
     * creation.
     */
    private static final Object syncLock = new Object();

    /**
     * The constructor is private, so getInstance is the only way to obtain an instance.
     */
    private LocationManager() {
    }

    public static LocationManager getInstance() {
        //double checked locking
        if (instance == null) {
            synchronized (syncLock) {
                // Two threads can both pass the first null check, so the check is repeated inside
                // the lock. Only the first thread to enter creates the instance; the second sees
                // it already set and skips creation.
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each constant describes one endpoint to requestApi. The methods at the bottom of the enum
     * are defaults, and a constant's own body overrides them. All four constants use OR_V3, need
     * no auth token, share one timeout value and retry.
     */
    public enum LocationApiMethod implements ApiConstants.ApiMethod {
        /**
         * hasParameterizedPath and shouldRetry here return the same values as the enum defaults,
         * so only the path is specific to this constant.
         */
        getPlaceDetail {
            @Override
            public String getPath() {
                return "/api/v3/location/place";
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        getPlaceByKeywords {
            @Override
            public String getPath() {
                return "/api/v3/location/place/search";
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        getAddressByLocation {
            @Override
            public String getPath() {
                return "/api/v3/location/address";
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * This is the only constant whose path is marked as parameterized. Its getPath(params)
         * passes the regionId entry to String.format. The region path contains no format
         * specifier, so the result is the same fixed path whatever that entry holds, even null.
         */
        getLocation {
            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/location/region";
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        };

        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        /**
         * This default is for constants without a parameterized path: the params map is ignored
         * and the fixed path is returned.
         */
        @Override
        public String getPath(Map<String, String> params) {
            return getPath();
        }

        @Override
        public boolean isNeedAuthToken() {
            return false;
        }

        @Override
        public int getTimeOut() {
            return 20000;
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        @Override
        public boolean shouldRetry() {
            return true;
        }
    }

    /**
     * Requests details for one place id with a session token, sent as the query pairs placeid and
     * sessiontoken in that order. The region is fixed at 0; it picks the host and is also the
     * region value reported back to the listener.
     */
    public void getPlaceDetail(String placeId, String sessionToken, final IResponseHandler<PlaceDetailModel> listener) {
        List<Pair<String, String>> params = new ArrayList<>();
        // The variable is final because the anonymous listener reads it in its callbacks.
        final int regionId = 0;
        params.add(new Pair<String, String>("placeid", placeId));
        params.add(new Pair<String, String>("sessiontoken", sessionToken));

        requestApi(false,
                LocationApiMethod.getPlaceDetail,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                params,
                null,
                0, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // With a null listener the response is dropped before any parsing or
                        // logging takes place.
                        if(listener==null) return;

                        // The bytes are decoded with the platform default charset.
                        String strData = new String(response.data);

                        PlaceDetailModel data = null;
                        Gson gson = new Gson();
                        // A parse failure does not end the method by itself. It is logged locally
                        // and through ApiManager.sendLog. Unless the body looks like HTML,
                        // execution then falls through with data still null.
                        try {
                            data = gson.fromJson(strData, PlaceDetailModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, strData, e);
                            ApiManager.sendLog(response, e);
                            // A body containing <html> cannot be the model's JSON. It is reported
                            // with status 9999 in place of the HTTP status. The return prevents
                            // the status check below from sending a second failure callback.
                            if(strData.contains("<html>")) {
                                listener.onFailure(9999, regionId, new NetworkError(), null);
                                return;
                            }
                        }

                        // Success needs both an accepted status and a parsed model. Example:
                        // status 200 with a non-HTML body that Gson rejects leaves data null, so
                        // the listener receives onFailure(200, 0, ...). Status 404 with valid JSON
                        // also goes to onFailure.
                        if((response.statusCode == 200 || response.statusCode == 304) && data !=null) {
                            listener.onSuccess(response.statusCode, regionId, response.data, data);
                        } else {
                            listener.onFailure(response.statusCode, regionId, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every request in this class writes this same getLocation text, so the
                        // debug output alone does not show which request failed.
                        LogManager.debug("getLocation API Result >>> " + error);

                        // Transport-level errors go to the inherited shared handler, not to this
                        // listener's own decoding.
                        handleGlobalErrorResponse(listener, error);
                    }
                }, null, false, false);
    }

    /**
     * Searches for places by free-text address. regionId is sent only as a query value. The host
     * always comes from CountryUrlMapping.mapping(0), and the listener always receives region 0.
     */
    public void getPlaceByKeywords(int regionId, String address, String sessionToken, final IResponseHandler<PlaceSearchByKeywordsModel> listener) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<String, String>("address", address));
        params.add(new Pair<String, String>("sessiontoken", sessionToken));
        params.add(new Pair<String, String>("regionId", String.valueOf(regionId)));

        requestApi(false,
                LocationApiMethod.getPlaceByKeywords,
                CountryUrlMapping.mapping(0),
                null,
                null,
                params,
                null,
                0, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if(listener==null) return;

                        String strData = new String(response.data);

                        PlaceSearchByKeywordsModel data = null;
                        Gson gson = new Gson();
                        try {
                            data = gson.fromJson(strData, PlaceSearchByKeywordsModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, strData, e);
                            ApiManager.sendLog(response, e);
                            if(strData.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // This uses the same acceptance rule as getPlaceDetail: status 200 or 304
                        // and a non-null model. The region reported back is the constant 0, not
                        // the regionId argument.
                        if((response.statusCode == 200 || response.statusCode == 304) && data !=null) {
                            listener.onSuccess(response.statusCode, 0, response.data, data);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("getLocation API Result >>> " + error);

                        handleGlobalErrorResponse(listener, error);
                    }
                }, null, false, false);
    }

    /**
     * Looks up an address from a geo string, which is passed on exactly as given with no format
     * check here. Host selection and the reported region work as in getPlaceByKeywords.
     */
    public void getAddressByLocation(int regionId, String geo, final IResponseHandler<AddressSearchByLocationModel> listener) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<String, String>("geo", geo));
        params.add(new Pair<String, String>("regionId", String.valueOf(regionId)));

        requestApi(false,
                LocationApiMethod.getAddressByLocation,
                CountryUrlMapping.mapping(0),
                null,
                null,
                params,
                null,
                0, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if(listener==null) return;

                        String strData = new String(response.data);

                        AddressSearchByLocationModel data = null;
                        Gson gson = new Gson();
                        try {
                            data = gson.fromJson(strData, AddressSearchByLocationModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, strData, e);
                            ApiManager.sendLog(response, e);
                            if(strData.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        if((response.statusCode == 200 || response.statusCode == 304) && data !=null) {
                            listener.onSuccess(response.statusCode, 0, response.data, data);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("getLocation API Result >>> " + error);

                        handleGlobalErrorResponse(listener, error);
                    }

                }, null, false, false);
    }

    /**
     * Fetches region data and takes no input from the caller. The params map stays empty and goes
     * in the position where MMSManager passes path parameters, so getPath(params) finds no
     * regionId entry.
     */
    public void getLocation(final IResponseHandler<RegionModel> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Region 0 is used both to choose the host and as the region passed to every listener
        // callback. The variable is final so that the anonymous listener can capture it.
        final int regionId = 0;
        requestApi(false,
                LocationApiMethod.getLocation,//Main API method
                CountryUrlMapping.mapping(regionId),//This specify which host
                null,
                params,
                null,
                null,
                0, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if(listener==null) return;

                        String strData = new String(response.data);

                        RegionModel data = null;
                        Gson gson = new Gson();
                        try {
                            data = gson.fromJson(strData, RegionModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, strData, e);
                            ApiManager.sendLog(response, e);
                            if(strData.contains("<html>")) {
                                listener.onFailure(9999, regionId, new NetworkError(), null);
                                return;
                            }
                        }

                        // A response counts as success only when the status is 200 or 304 and a
                        // RegionModel was parsed. Anything else, including a 304 whose body failed
                        // to parse, goes to onFailure with the response status.
                        if((response.statusCode == 200 || response.statusCode == 304) && data !=null) {
                            listener.onSuccess(response.statusCode, regionId, response.data, data);
                        } else {
                            listener.onFailure(response.statusCode, regionId, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("getLocation API Result >>> " + error);

                        handleGlobalErrorResponse(listener, error);
                    }
                }, null, false, false);
    }
}
