/*
 * Looks up the queuing-ticket status of a place on the EATS365 endpoint and hands the parsed
 * result to the caller's IResponseHandler. getPoiQueuingStatus builds the query pairs and attaches
 * the bearer-token headers from getEats365ApiHeaders. It sends a GET through requestApi, and its
 * anonymous ApiListener turns the raw bytes into a QueuingStatusModel with Gson. rewriteHeaders
 * passes the headers of EATS365 methods through unchanged and sends every other method to the
 * parent's rewrite, so the headers built here reach requestApi as built. getEats365ApiEndpoint
 * looks up the per-country host, and one shared instance serves all callers.
 */
package com.norvitix.android.network.manager;

import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.eats365.QueuingStatusModel;
import com.norvitix.android.network.store.AuthStore;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Eats365Manager extends NorviTixLegacyApiManager {

    private static final String POI_QUEUING_STATUS_URL = "/v1/client/queuing/ticket/status/check";
    private static final String TAG = Eats365Manager.class.getSimpleName();


    /**
     * Created during class initialisation, so getInstance never returns null and needs no locking.
     */
    private static final Eats365Manager ourInstance = new Eats365Manager();

    public static Eats365Manager getInstance() {
        return ourInstance;
    }

    private Eats365Manager() {
    }

    /**
     * PoiQueuingStatus is the only constant. Its path has no placeholders, so both getPath
     * overloads return the same fixed path and any path parameters are ignored. It inherits the
     * enum-wide timeout below.
     */
    public enum Eats365ManagerApiMethod implements ApiConstants.ApiMethod {
        PoiQueuingStatus {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.EATS365;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> pathParams) {
                return getPath();
            }

            @Override
            public String getPath() {
                return POI_QUEUING_STATUS_URL;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        };

        @Override
        public int getTimeOut() {
            // The timeout is 20 * 1000 = 20000 milliseconds, shared by every constant of this
            // enum.
            return 20 * 1000;
        }
    }

    @Override
    public Map<String, String> rewriteHeaders(HashMap<String, String> headers, ApiConstants.ApiMethod apiMethod) {

        // A null method, or one bound to another endpoint type, goes through the parent's header
        // rewrite. Only EATS365 methods get back exactly the map that was passed in.
        if (apiMethod == null || EndpointTypeEnum.EATS365 != apiMethod.getEndpointType()) {
            return super.rewriteHeaders(headers, apiMethod);
        } else {
            return headers;
        }
    }

    public String getEats365ApiEndpoint(CountryEnum countryEnum) {
        // The CountryEnum is first translated by CountryUrlMapping into the key RegionManager
        // expects, then that region's CountryModel is fetched.
        CountryModel countryModel = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getContext(new Object[0],
            -2146534999, 2146535001, (int) System.currentTimeMillis()))
            .getCountryModel(CountryUrlMapping.mappingByCountryEnum(countryEnum));

        // When no CountryModel exists for the country, the host comes back as an empty string
        // instead of null.
        return countryModel != null ? countryModel.eats365ApiHost : "";
    }

    public Map<String, String> getEats365ApiHeaders() {

        Map<String, String> msHeader = new HashMap<>();

        // The token is read on every call, and each request gets a new map, so a token that
        // changes between requests is picked up by the next one.
        String token = AuthStore.getEats365AccessToken();

        msHeader.put("Content-Type", "application/json");
        msHeader.put("Authorization", "Bearer " + token);
        msHeader.put("Accept-Language", ACCEPT_LANGUAGE);

        return msHeader;
    }

    public void getPoiQueuingStatus(int countryId, String mid, Double lat, Double lng, final IResponseHandler<QueuingStatusModel> listener, Object tag) {

        // Query pairs are kept in insertion order: mid always comes first, then lat and long only
        // when both coordinates are present. For example, lat 22.3 with lng null sends only mid,
        // while both set add "22.3" and the longitude as decimal strings.
        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<String, String>("mid", mid));

        if (lat != null && lng != null) {
            params.add(new Pair<String, String>("lat", String.valueOf(lat)));
            params.add(new Pair<String, String>("long", String.valueOf(lng)));
        }

        requestApi(false, Eats365ManagerApiMethod.PoiQueuingStatus, CountryUrlMapping.mapping(countryId),
            getEats365ApiHeaders(), null, params, null, Request.Method.GET, new ApiListener() {

                @Override
                public void onResponse(ApiResponse response) {

                    // Without a listener the response is dropped before any parsing.
                    if (listener == null) {
                        return;
                    }

                    // The byte array is decoded with the platform's default charset.
                    String json = new String(response.data);
                    QueuingStatusModel model = null;

                    Gson gson = new Gson();
                    Type type = new TypeToken<QueuingStatusModel>() {
                    }.getType();
                    // A parse failure is logged and passed to ApiManager.sendLog. If the body
                    // contains "<html>", the caller gets status 9999 and the method returns.
                    // Otherwise model stays null, and the status check below reports a failure.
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

                    // Only HTTP 200 with a non-null model counts as success. For example, a 204,
                    // or a 200 whose body Gson parses to null, reaches onFailure carrying that
                    // status code.
                    if (response.statusCode == HttpURLConnection.HTTP_OK && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }

                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // An error that carries an HTTP response is reported with its own status code;
                    // one without a response goes to handleGlobalErrorResponse. A null error
                    // produces no callback at all.
                    if (error != null) {
                        if (error.networkResponse != null) {
                            if (listener != null) {
                                listener.onFailure(error.networkResponse.statusCode, 0, new NetworkError(), null);
                            }
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }

            }, tag, false, false);
    }
}
