/*
 * Fetches two region-scoped lists, districts and available points of interest, from v3 table-map
 * endpoints and passes the parsed lists to a caller's handler. A process-wide singleton builds a
 * parameter map holding regionId and passes it to the inherited requestApi, together with a
 * MetaDataApiMethod constant and a host resolved from the same region. An anonymous ApiListener
 * decodes the response bytes with Gson. Success requires status 200 or 304 and a non-null parsed
 * list; anything else becomes onFailure, and transport errors go to handleGlobalErrorResponse. The
 * enum constants hold the path template, timeout, retry flag, endpoint type and auth requirement
 * that requestApi reads.
 */
package com.norvitix.android.network.manager;

import android.content.Context;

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
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.PoiModel;
import com.belritec.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableMapManager extends NorviTixLegacyApiManager {
    private static final String TAG = "TableMapManager";

    /**
     * Marked volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile TableMapManager instance;
    private static final Object syncLock = new Object();

    private TableMapManager() {
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * creating one.
     */
    public static TableMapManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new TableMapManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each constant describes one endpoint. The path is a template whose %s is filled from the
     * "regionId" entry of the parameter map. Both constants use a 20-second timeout, allow retry
     * and need no auth token.
     */
    public enum MetaDataApiMethod implements ApiConstants.ApiMethod {
        ListDistricts {
            @Override
            public String getPath() {
                return "/api/v3/TableMap/region/%s/districts";
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> map) {
                // A map without a "regionId" key yields null, and String.format writes it as the
                // text "null", giving ".../region/null/districts". With "5" the path is
                // "/api/v3/TableMap/region/5/districts".
                String regionId = map.get("regionId");
                return String.format(getPath(), regionId);
            }

            @Override
            public int getTimeOut() {
                return 20000;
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
            public boolean isNeedAuthToken() {
                return false;
            }
        },
        ListAvailablePois {
            @Override
            public String getPath() {
                return "/api/v3/TableMap/region/%s/AvailablePois";
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> map) {
                String regionId = map.get("regionId");
                return String.format(getPath(), regionId);
            }

            @Override
            public int getTimeOut() {
                return 20000;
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
            public boolean isNeedAuthToken() {
                return false;
            }
        },
    }

    /**
     * The context argument is not read in the body. All results go to listener; if listener is
     * null, the response arrives and is dropped without parsing.
     */
    public void getDistricts(final Context context, String regionId, final IResponseHandler<List<DistrictModel>> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("regionId", regionId);
        // The regionId chooses both the path segment, through params, and the host mapping passed
        // by CountryUrlMapping.mapping.
        requestApi(false, MetaDataApiMethod.ListDistricts, CountryUrlMapping.mapping(regionId), null, params, null,
                null, 0, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        // The String(byte[]) constructor decodes with the platform default
                        // charset.
                        String result = new String(response.data);

                        Gson gson = new Gson();
                        List<DistrictModel> data = null;
                        try {
                            // The TypeToken subclass keeps the generic List<DistrictModel> type,
                            // which a plain class literal would erase.
                            data = gson.fromJson(result, new TypeToken<List<DistrictModel>>() {
                            }.getType());

                        } catch (Exception e) {
                            Log.w(TAG, result, e);
                            ApiManager.sendLog(response, e);
                            // An HTML body is reported with the fixed code 9999 instead of the
                            // HTTP status. Other parse failures fall through with data still null
                            // and so reach onFailure below with the real status.
                            if (result.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // A 304 counts as success, and the handler gets both the raw bytes and the
                        // parsed list. A JSON body of the literal null makes Gson return null,
                        // which also lands in onFailure.
                        if ((response.statusCode == 200 || response.statusCode == 304) && data != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, data);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("getDistricts API Result >>> " + error);
                        // Hands transport failures to the shared error mapper, so the listener
                        // sees them in the same shape as other failures.
                        handleGlobalErrorResponse(listener, error);
                    }
                }, null, false);
    }

    /**
     * Follows getDistricts step for step and differs only in the endpoint constant and the
     * PoiModel element type. Keep the two in step when changing status or parse handling.
     */
    public void getAvailablePois(final Context context, String regionId, final IResponseHandler<List<PoiModel>> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("regionId", regionId);
        requestApi(false, MetaDataApiMethod.ListAvailablePois, CountryUrlMapping.mapping(regionId), null, params, null,
                null, 0, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String result = new String(response.data);

                        Gson gson = new Gson();
                        List<PoiModel> data = null;
                        try {
                            data = gson.fromJson(result, new TypeToken<List<PoiModel>>() {
                            }.getType());

                        } catch (Exception e) {
                            Log.w(TAG, result, e);
                            ApiManager.sendLog(response, e);
                            if (result.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        if ((response.statusCode == 200 || response.statusCode == 304) && data != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, data);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("getDistricts API Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, null, false);
    }
}
