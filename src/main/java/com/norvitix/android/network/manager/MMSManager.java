/*
 * Sends four MMS and campaign requests that need an auth token to the OR_V3 endpoint through the
 * inherited requestApi, and passes typed results to an IResponseHandler. MMSApiMethod gives each
 * request its path and flags. The two detail requests fill a %s in their path from a URL-parameter
 * map, while the list and check requests send query pairs. Three listeners parse the body with
 * Gson and share one decode rule; isMms only reports the status. Here success depends on status
 * 200 or 304 alone, so the parsed model can be null. Every public method also passes a
 * caller-supplied tag object to requestApi.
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
import com.norvitix.android.network.models.CampaignListRootModel;
import com.norvitix.android.network.models.mms.CampaignModel;
import com.norvitix.android.network.models.mms.MMSLandmarkModel;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MMSManager extends NorviTixLegacyApiManager {

    /**
     * These are path templates. The two containing %s are completed by String.format in the
     * getPath(params) of the matching enum constant.
     */
    private static final String URL_IS_MMS = "/api/v3/landmark/ismms";
    private static final String URL_MMS_DETAIL = "/api/v3/mms/%s";
    private static final String URL__GET_CAMPAIGN_LIST = "/api/v3/mms/campaign";
    private static final String URL_CAMPAIGN_DETAIL = "/api/v3/mms/campaign/%s";
    /**
     * TAG is an instance field. The anonymous listeners read it through the enclosing MMSManager
     * instance.
     */
    private String TAG = "MMSManager";

    /**
     * Every constant needs an auth token; each declares this itself and the enum default agrees.
     * The enum declares no default for shouldRetry, so each constant supplies its own. The timeout
     * value and endpoint type come only from the defaults.
     */
    public enum MMSApiMethod implements ApiConstants.ApiMethod {

        /**
         * Fills the path from the landmarkId entry of the URL-parameter map. Example: landmarkId
         * 42 gives /api/v3/mms/42. A missing entry is null, which String.format writes as the text
         * null.
         */
        getMMSDetail {

            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get("landmarkId"));
            }

            @Override
            public String getPath() {
                return URL_MMS_DETAIL;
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
            public boolean isNeedAuthToken() {
                return true;
            }
        },

        /**
         * Fills the path from the corpAccountLandmarkId entry. Example: 7 gives
         * /api/v3/mms/campaign/7.
         */
        getCampaignDetail {

            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get("corpAccountLandmarkId"));
            }

            @Override
            public String getPath() {
                return URL_CAMPAIGN_DETAIL;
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
            public boolean isNeedAuthToken() {
                return true;
            }
        },

        /**
         * This constant is marked as parameterized but has no getPath(params) of its own. It
         * therefore uses the enum default, which returns the fixed campaign path, and its inputs
         * travel as query pairs.
         */
        getCampaignList {

            @Override
            public String getPath() {
                return URL__GET_CAMPAIGN_LIST;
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
            public boolean isNeedAuthToken() {
                return true;
            }
        },

        /**
         * This is the only constant whose shouldRetry returns false.
         */
        isMMS {

            @Override
            public String getPath() {
                return URL_IS_MMS;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }
        };

        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public String getPath(Map<String, String> params) {
            return getPath();
        }

        @Override
        public boolean isNeedAuthToken() {
            return true;
        }

        @Override
        public int getTimeOut() {
            return 20000;
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

    }

    /**
     * This is a holder class. The instance is created when MMSManagerHelper is initialized, which
     * getInstance triggers. JVM class initialization makes that creation happen once across
     * threads without any explicit lock.
     */
    public static class MMSManagerHelper {
        private static MMSManager instance = new MMSManager();
    }

    public static MMSManager getInstance() {
        return MMSManagerHelper.instance;
    }

    private MMSManager() {
    }

    /**
     * Fetches MMS data for one landmark. landmarkId goes into the path through urlParams, and
     * regionId, startat and rows go as query pairs. regionId also picks the host, but the listener
     * is always told region 0. Example: landmarkId 42, regionId 3, startAt 0 and rows 20 give path
     * /api/v3/mms/42 with query pairs regionId 3, startat 0 and rows 20.
     */
    public void getMMSDetail(int regionId, int landmarkId, int startAt, int rows, final IResponseHandler<MMSLandmarkModel> listener, Object TAGObject) {
        Map<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("landmarkId", String.valueOf(landmarkId));

        List<Pair<String, String>> getParams = new ArrayList<Pair<String, String>>();
        getParams.add(new Pair<String, String>("regionId", String.valueOf(regionId)));
        getParams.add(new Pair<String, String>("startat", String.valueOf(startAt)));
        getParams.add(new Pair<String, String>("rows", String.valueOf(rows)));

        requestApi(
                false,
                MMSApiMethod.getMMSDetail,
                CountryUrlMapping.mapping(regionId),
                null,
                urlParams,
                getParams,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String strData = new String(response.data);
                        MMSLandmarkModel data = null;
                        Gson gson = new Gson();
                        // When parsing fails on a body that is not HTML, the failure is logged and
                        // execution falls through with data still null.
                        try {
                            data = gson.fromJson(strData, MMSLandmarkModel.class);
                        } catch (Exception e) {
                            com.belritec.util.Log.w(TAG, strData, e);
                            ApiManager.sendLog(response, e);
                            // An HTML body is reported with status 9999. The return prevents the
                            // status check below from sending a second callback.
                            if (strData.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // Only the status decides the outcome. A 200 whose body failed to parse
                        // still reaches onSuccess with data null, so callers have to handle a null
                        // model.
                        if ((response.statusCode == 200 || response.statusCode == 304)
                                ) {
                            listener.onSuccess(response.statusCode, 0, response.data, data);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A null error is skipped, and the listener then receives no callback at
                        // all.
                        if (volleyError != null) {
                            handleGlobalErrorResponse(listener, volleyError);
                        }
                    }

                },
                TAGObject, false, false
        );

    }

    /**
     * Checks a landmark by id. The model type is Void and onSuccess always receives null, so
     * callers can use only the status and the raw bytes. This call uses a shorter requestApi
     * overload whose third argument is the query list. It passes true where the other requests
     * pass false.
     */
    public void isMms(int regionId, int landmarkId, final IResponseHandler<Void> listener, Object TAGObject) {

        List<Pair<String, String>> getParams = new ArrayList<Pair<String, String>>();
        getParams.add(new Pair<String, String>("landmarkId", String.valueOf(landmarkId)));

        requestApi(
                false,
                MMSApiMethod.isMMS,
                CountryUrlMapping.mapping(regionId),
                getParams,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // The body is not parsed. Status 200 or 304 alone leads to onSuccess with
                        // the raw response bytes; any other status leads to onFailure.
                        if ((response.statusCode == 200 || response.statusCode == 304)
                                ) {
                            listener.onSuccess(response.statusCode, 0, response.data, null);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError != null) {
                            handleGlobalErrorResponse(listener, volleyError);
                        }
                    }
                },
                TAGObject, true, false
        );
    }

    /**
     * This request uses only the path: corpAccountLandmarkId fills the %s and no query pairs are
     * sent. The listener is not declared final, but it is effectively final, which is all the
     * anonymous class needs to capture it.
     */
    public void getCampaignDetail(int regionId, int corpAccountLandmarkId, IResponseHandler<CampaignModel> listener, Object tag) {
        Map<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("corpAccountLandmarkId", String.valueOf(corpAccountLandmarkId));

        requestApi(
                false,
                MMSApiMethod.getCampaignDetail,
                CountryUrlMapping.mapping(regionId),
                null,
                urlParams,
                null,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String strData = new String(response.data);
                        CampaignModel data = null;
                        Gson gson = new Gson();
                        try {
                            data = gson.fromJson(strData, CampaignModel.class);
                        } catch (Exception e) {
                            com.belritec.util.Log.w(TAG, strData, e);
                            ApiManager.sendLog(response, e);
                            if (strData.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        if ((response.statusCode == 200 || response.statusCode == 304)
                                ) {
                            // The response is accepted on status alone, as in getMMSDetail, so the
                            // CampaignModel passed here can be null after a failed parse of a body
                            // that is not HTML.
                            listener.onSuccess(response.statusCode, 0, response.data, data);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError != null) {
                            handleGlobalErrorResponse(listener, volleyError);
                        }
                    }

                },
                tag, false, false
        );

    }

    /**
     * Lists the campaigns for one landmark, with startat and rows as paging values; all four
     * inputs are sent as query pairs. regionId is both a query value and the host selector.
     * Example: landmarkId 42, regionId 3, startAt 20 and rows 10 request /api/v3/mms/campaign with
     * those four pairs.
     */
    public void getCampaignList(int regionId, int landmarkId, int startAt, int rows, IResponseHandler<CampaignListRootModel> listener, Object tag) {
        List<Pair<String, String>> getParams = new ArrayList<Pair<String, String>>();
        getParams.add(new Pair<String, String>("landmarkId", String.valueOf(landmarkId)));
        getParams.add(new Pair<String, String>("regionId", String.valueOf(regionId)));
        getParams.add(new Pair<String, String>("startat", String.valueOf(startAt)));
        getParams.add(new Pair<String, String>("rows", String.valueOf(rows)));

        requestApi(
                false,
                MMSApiMethod.getCampaignList,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                getParams,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String strData = new String(response.data);
                        CampaignListRootModel data = null;
                        Gson gson = new Gson();
                        try {
                            data = gson.fromJson(strData, CampaignListRootModel.class);
                        } catch (Exception e) {
                            com.belritec.util.Log.w(TAG, strData, e);
                            ApiManager.sendLog(response, e);
                            // As in the other listeners, an HTML body ends the callback with
                            // status 9999 before the status check runs.
                            if (strData.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // The same status-only rule applies. For example, a 304 with an
                        // unparseable body that is not HTML still calls onSuccess, with data null.
                        if ((response.statusCode == 200 || response.statusCode == 304)
                                ) {
                            listener.onSuccess(response.statusCode, 0, response.data, data);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError != null) {
                            handleGlobalErrorResponse(listener, volleyError);
                        }
                    }

                },
                tag, false, false
        );
    }
}
