/*
 * Sends user reports about reviews, photos, menu items and restaurant details, and fetches two
 * kinds of report data, all through one shared instance. Each request method fills a
 * path-parameter map and, for posts, a list of form pairs. It picks a ReportApiMethod constant
 * that turns the map into a URL path, maps the region id to a host with CountryUrlMapping, and
 * passes everything to the inherited requestApi with an ApiListener. That listener turns the reply
 * into onSuccess or onFailure on the caller's IResponseHandler, treating HTML bodies and statuses
 * other than 200 or 304 as failures. The nested enums supply the numeric report codes sent in the
 * form data.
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
import com.norvitix.android.network.models.FeaturesRoot;
import com.norvitix.android.network.models.ReportPoiInfo;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportManager extends NorviTixLegacyApiManager {
    private static final String TAG = "ReportManager";
    private static final String REPORT_REVIEW_URL = "/api/v3/review/%s/report";
    private static final String REPORT_PHOTO_URL = "/api/v3/media/photo/%s/report";
    private static final String REPORT_EMENU_URL = "/api/v3/poi/%s/report/menu/item/%s";
    /**
     * Marked volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object rather than a partly built one.
     */
    private static volatile ReportManager instance = null;
    private static final Object syncLock = new Object();

    private ReportManager() {
        super();
    }

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second, inside the lock, stops two threads that both saw null from each creating one.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /** The restaurant the member picked in the keyword search before reviewing or uploading. */
    private RestaurantTipsWithKeywordModelRoot.RestaurantModel fromWhere;

    /**
     * Replaces any earlier pick; release sets it back to null.
     */
    public void saveFromWhere(RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurant) {
        fromWhere = restaurant;
    }

    /** Drops the picked restaurant once the screen that reported on it is gone. */
    public void release() {
        fromWhere = null;
    }

    /**
     * Each constant gives a path template and, where hasParameterizedPath returns true, fills it
     * from the path-parameter map. The methods after the constants are defaults for all six, so
     * every route uses the OR_V3 endpoint type, a 20000 timeout and no auth token. Each constant
     * also overrides shouldRetry to return false.
     */
    enum ReportApiMethod implements ApiConstants.ApiMethod {
        ReportReviewSpam {
            @Override
            public String getPath() {
                return REPORT_REVIEW_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                // For example, reviewId "123" gives "/api/v3/review/123/report"; if the key is
                // absent, get returns null and String.format writes the text "null" into the path.
                return String.format(getPath(), pathParameters.get("reviewId"));
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },
        ReportPhotoSpam {
            @Override
            public String getPath() {
                return REPORT_PHOTO_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                return String.format(getPath(), pathParameters.get("photoId"));
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },

        ReportAdditionalData {
            @Override
            public String getPath() {
                return "/api/v3/poi/report/mobile/region/%s";
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                // The key is "mRegionId", the same key getReportAdditionalData puts into its map,
                // so the two must change together.
                return String.format(getPath(), pathParameters.get("mRegionId"));
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },

        ReportRestaurantInfo {
            @Override
            public String getPath() {
                // This constant keeps the default getPath(Map), which ignores the map and returns
                // this fixed path.
                return "/api/v3/poi/report/mobile";
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },

        GetRestaurantInfo {
            @Override
            public String getPath() {
                return "/api/v3/poi/report/%s/info";
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                return String.format(getPath(), pathParameters.get("poiId"));
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },

        ReportEmenuSpam {
            @Override
            public String getPath() {
                return REPORT_EMENU_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                // Placeholders are filled in order, poi first and item second, so poiId 5 and
                // itemId 9 give "/api/v3/poi/5/report/menu/item/9".
                return String.format(getPath(), pathParameters.get("poiId"), pathParameters.get("itemId"));
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        };

        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        /**
         * Default for constants without placeholders: whatever map is given, the template is
         * returned unchanged.
         */
        @Override
        public String getPath(Map<String, String> pathParameters) {
            return getPath();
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
        public boolean isNeedAuthToken() {
            return false;
        }
    }

    //v3/review/{reviewId}/report
    public void postReportReviewSpam(int reviewId, int poiId, ReviewReportType reportType, String content, int regionId, final IResponseHandler<String> listener, Object tag) {
        // The key must be "reviewId", which ReportReviewSpam reads to build the path.
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("reviewId", String.valueOf(reviewId));
        // The review id travels twice, in the path and in the form data; the form keys keep the
        // exact mixed casing shown.
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("poiid", String.valueOf(poiId)));
        params.add(new Pair<>("reviewId", String.valueOf(reviewId)));
        // The enum's numeric value is sent, not its name, so FoulLanguages goes out as "20"; a
        // null reportType throws NullPointerException here before any request is made.
        params.add(new Pair<>("ReportType", String.valueOf(reportType.getValue())));
        params.add(new Pair<>("Content", content));

        // The region id chooses the host through CountryUrlMapping, and the listener below gets
        // the reply.
        requestApi(false, ReportApiMethod.ReportReviewSpam, CountryUrlMapping.mapping(regionId), null, pathParams, params, null, 1, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                // The bytes are decoded with the platform default charset.
                String str = new String(response.data);
                // Checked before the status code, so a body containing "<html>" is reported as
                // failure code 9999 even when the status is 200.
                if (str.contains("<html>")) {
                    listener.onFailure(9999, 0, new NetworkError(), null);
                    return;
                }
                // Only 200 and 304 count as success; the caller gets the raw bytes and the decoded
                // text.
                if (response.statusCode == 200 || response.statusCode == 304) {
                    listener.onSuccess(response.statusCode, 0, response.data, str);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error is dropped, and the caller hears nothing back.
                if (error == null) {
                    return;
                }
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    //v3/media/photo/{photoId}/report
    public void postReportPhotoSpam(int id, int poiId, PhotoReportType reportType, String content, int regionId, final IResponseHandler<String> listener, Object tag) {
        // Same flow as the review report, but the path key is "photoId" and the form keys are
        // "photoid" and "reporttype" in lower case.
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("photoId", String.valueOf(id));
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("poiid", String.valueOf(poiId)));
        params.add(new Pair<>("photoid", String.valueOf(id)));
        // PhotoReportType values differ from review values, so Others goes out as "30" here but
        // "50" for a review.
        params.add(new Pair<>("reporttype", String.valueOf(reportType.getValue())));
        params.add(new Pair<>("Content", content));

        requestApi(false, ReportApiMethod.ReportPhotoSpam, CountryUrlMapping.mapping(regionId), null, pathParams, params, null, 1, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String str = new String(response.data);
                if (str.contains("<html>")) {
                    listener.onFailure(9999, 0, new NetworkError(), null);
                    return;
                }
                if (response.statusCode == 200 || response.statusCode == 304) {
                    listener.onSuccess(response.statusCode, 0, response.data, str);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    //v3/poi/report/mobile
    public void postRestaurantInfo(int regionId, String params, final IResponseHandler listener, Object tag) {
        // The body comes as one prebuilt string and goes to the requestApi overload that takes it
        // with no path map, because ReportRestaurantInfo has a fixed path.
        requestApi(false, ReportApiMethod.ReportRestaurantInfo, CountryUrlMapping.mapping(regionId), null, params, 1, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String str = new String(response.data);
                if (str.contains("<html>")) {
                    listener.onFailure(9999, 0, new NetworkError(), null);
                    return;
                }
                if (response.statusCode == 200 || response.statusCode == 304) {
                    listener.onSuccess(response.statusCode, 0, response.data, str);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    //v3/poi/report/mobile/region/{regionId}
    public void getReportAdditionalData(int regionId, final IResponseHandler<FeaturesRoot> listener, Object tag) {
        Map<String, String> pathParams = new HashMap<>();
        // The region id is used twice: it picks the host and fills the path placeholder.
        pathParams.put("mRegionId", String.valueOf(regionId));

        requestApi(false, ReportApiMethod.ReportAdditionalData, CountryUrlMapping.mapping(regionId), null, pathParams, null, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String body = new String(response.data);
                Gson gson = new Gson();
                Type type = new TypeToken<FeaturesRoot>(){}.getType();
                FeaturesRoot featuresRoot = null;
                // Parsing comes first; the HTML check below runs only when Gson throws, after the
                // body and exception have been logged and sent through ApiManager.sendLog.
                try {
                    featuresRoot = gson.fromJson(body, type);
                } catch (Exception e) {
                    Log.w(TAG, body, e);
                    ApiManager.sendLog(response, e);
                    // An HTML body that failed to parse is reported as failure code 9999 and stops
                    // here; any other parse failure leaves featuresRoot null and falls through.
                    if (body.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                // A 200 or 304 reply still fails when no object was parsed, and it passes that
                // status code rather than 9999.
                if (response.statusCode == 200 || response.statusCode == 304) {
                    if (featuresRoot != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, featuresRoot);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    public void getRestaurantInfo(int regionId, int poiId, final IResponseHandler<ReportPoiInfo> listener, Object tag) {
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("poiId", String.valueOf(poiId));

        // Same parse-then-check flow as getReportAdditionalData, with the poi id filling the path
        // and the region id picking only the host.
        requestApi(false, ReportApiMethod.GetRestaurantInfo, CountryUrlMapping.mapping(regionId), null, pathParams, null, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String body = new String(response.data);
                Gson gson = new Gson();
                Type type = new TypeToken<ReportPoiInfo>(){}.getType();
                ReportPoiInfo reportPoiInfo = null;
                try {
                    reportPoiInfo = gson.fromJson(body, type);
                } catch (Exception e) {
                    Log.w(TAG, body, e);
                    ApiManager.sendLog(response, e);
                    if (body.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                // Success needs both an accepted status and a parsed ReportPoiInfo; either missing
                // gives onFailure with the reply's status code.
                if (response.statusCode == 200 || response.statusCode == 304) {
                    if (reportPoiInfo != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, reportPoiInfo);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    //v3/poi/{poiId}/report/menu/item/{itemId}
    public void postReportEMenuSpam(int regionId, int poiId, int itemId, int menuType, EmenuReportType reportType, String detail, final IResponseHandler listener, Object tag) {
        // Both keys are needed because ReportEmenuSpam fills two placeholders from this map.
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("poiId", String.valueOf(poiId));
        pathParams.put("itemId", String.valueOf(itemId));
        List<Pair<String, String>> params = new ArrayList<>();
        // The poi and item ids are also repeated in the form data, here with capitalised keys.
        params.add(new Pair<>("PoiId", String.valueOf(poiId)));
        params.add(new Pair<>("ItemId", String.valueOf(itemId)));
        // menuType is sent as given, with no check on its range.
        params.add(new Pair<>("MenuType", String.valueOf(menuType)));
        params.add(new Pair<>("ReportType", String.valueOf(reportType.getValue())));
        params.add(new Pair<>("Detail", detail));

        requestApi(false, ReportApiMethod.ReportEmenuSpam, CountryUrlMapping.mapping(regionId), null, pathParams, params, null, 1, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String str = new String(response.data);
                if (str.contains("<html>")) {
                    listener.onFailure(9999, 0, new NetworkError(), null);
                    return;
                }
                if (response.statusCode == 200 || response.statusCode == 304) {
                    listener.onSuccess(response.statusCode, 0, response.data, str);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    //0:Wrong price, 1:Wrong info, 2:Not available
    public enum EmenuReportType {
        WrongPrice(0), WrongInfo(1), NotAvailable(2);

        private int value;

        EmenuReportType(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * The explicit value is sent, not the ordinal; here the two happen to match, so WrongInfo
         * sends "1".
         */
        public int getValue() {
            return value;
        }
    }

    // 10: false review, 20: foul languages, 30: not belonging, 40: repeated, 50: others
    public enum ReviewReportType {
        FalseReview(10), FoulLanguages(20), NotBelong(30), Repeated(40), Others(50);

        private int value;

        ReviewReportType(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * Values are spaced by ten and differ from ordinals, so FalseReview has ordinal 0 but
         * sends "10"; reordering the constants does not change what is sent.
         */
        public int getValue() {
            return value;
        }
    }

    // 10: NotBelong, 20: Repeated, 30:others
    public enum PhotoReportType {
        NotBelong(10), Repeated(20), Others(30);

        private int value;

        PhotoReportType(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * Sent as the "reporttype" form value by postReportPhotoSpam, so Repeated goes out as
         * "20".
         */
        public int getValue() {
            return value;
        }
    }
}
