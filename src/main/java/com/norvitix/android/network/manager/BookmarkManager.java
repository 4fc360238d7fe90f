/*
 * Sends the bookmark requests for points of interest, coupons, bookmark categories and landmarks,
 * and turns each reply into a typed result for an IResponseHandler. Each public method builds a
 * parameter map, query pairs or a JSON body and picks a BookmarkApiMethod constant whose path,
 * auth flag and timeout describe the endpoint. It resolves the host with
 * CountryUrlMapping.mapping(regionId) and hands an ApiListener to the inherited requestApi.
 * Replies with status 200 or 304 go to onSuccess and other statuses go to onFailure, while Volley
 * errors are routed through handleGlobalErrorResponse. All callers share the one instance returned
 * by getInstance().
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.BookmarkResultModel;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.BookmarkCategoriedModel;
import com.norvitix.android.network.models.BookmarkLandmarkRootModel;
import com.norvitix.android.network.models.BooleanResultModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request fields, because every call builds its own map, body and listener, so the
 * single shared instance can run several requests at once.
 */
public class BookmarkManager extends NorviTixLegacyApiManager {

    private static final String TAG = BookmarkManager.class.getSimpleName();
    /**
     * Written once under syncLock. It is volatile so that a thread reading it outside the lock in
     * getInstance() sees a fully constructed manager.
     */
    private volatile static BookmarkManager instance;
    /**
     * Monitor for the second null check in getInstance(), and not used anywhere else in this
     * class.
     */
    private static final Object syncLock = new Object();

    private static final String URL_GET_SUGGEST_LANDMARK = "/api/v3/boost/landmark";
    private static final String URL_GET_BOOKMARK_LANDMARK_LIST = "/api/v3/landmark/user/bookmarks";
    /**
     * Has one %s slot that bookmarkLandmark's getPath(Map) fills with the "landmarkId" entry, so
     * landmark 57 gives /api/v3/landmark/57/bookmark.
     */
    private static final String URL_BOOKAMRK_LADMARK = "/api/v3/landmark/%s/bookmark";

    /**
     * Each constant describes one endpoint. The methods after the last constant are defaults that
     * a constant overrides only where it differs: host type OR_V3, a timeout of 20000, an auth
     * token required, no parameterized path, and getPath(Map) returning the fixed path. Where a
     * path has a %s slot, getPath(Map) fills it with String.format, so a missing key puts the
     * literal text "null" into the path.
     */
    public enum BookmarkApiMethod implements ApiConstants.ApiMethod {
        Bookmark() {
            @Override
            public String getPath() {
                return "/api/v3/poi/%s/bookmark";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                // Reads the "poiId" entry that bookmark puts in the map, so poiId 123 yields
                // /api/v3/poi/123/bookmark.
                return String.format(getPath(), parameters.get("poiId"));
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

        }, UnBookmark() {
            @Override
            public String getPath() {
                // Same path as Bookmark. Only the HTTP method tells the two apart: unBookmark
                // sends DELETE where bookmark sends PUT.
                return "/api/v3/poi/%s/bookmark";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return String.format(getPath(), parameters.get("poiId"));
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

        }, ImplicitBookmark() {

            @Override
            public String getPath() {
                return "/api/v3/poi/%s/bookmark/implicit";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return String.format(getPath(), parameters.get("poiId"));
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

        }, UnBookmarkCoupon() {

            @Override
            public String getPath() {
                return "/api/v3/coupon/%s/bookmark";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                // Reads "couponId", so callers of unBookmarkCoupon and bookmarkCoupon must put
                // that exact key in their params map.
                return String.format(getPath(), parameters.get("couponId"));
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

        }, BookmarkCoupon() {

            @Override
            public String getPath() {
                return "/api/v3/coupon/%s/bookmark";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return String.format(getPath(), parameters.get("couponId"));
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

        }, BookmarkOrUnBookmarkCoupons() {

            @Override
            public String getPath() {
                return "/api/v3/coupon/bookmarks";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return getPath();
            }

            // Reports a parameterized path, but getPath(Map) ignores the map and returns the fixed
            // path. All input travels in the JSONBody passed to bookmarkOrUnbookmarkCoupons.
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

        }, BookmarkedCoupons() {

            @Override
            public String getPath() {
                return "/api/v3/coupon/mobile/bookmarked";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                StringBuilder urlPath = new StringBuilder(getPath());
                // Logs the base path, without the query, on every call.
                Log.d(getPath());
                // Appends paging to the path. With StartAt "0" and Rows "20" the result is
                // /api/v3/coupon/mobile/bookmarked?startat=0&rows=20. The map keys are
                // case-sensitive, and a missing key appears as "null".
                urlPath.append("?" + "startat=" + parameters.get("StartAt") + "&rows="
                        + parameters.get("Rows"));
                return urlPath.toString();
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

        }, BookmarkedRestaurants() {
            @Override
            public String getPath() {
                // Bookmarked restaurants come from the general search path.
                // getBookmarkedRestaurants supplies its filters as query pairs, not path
                // parameters.
                return "/api/v7/search";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return getPath();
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

        }, BookmarkOrUnBookmarkRestaurants() {

            @Override
            public String getPath() {
                return "/api/v3/poi/bookmarks";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return getPath();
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

        }, GetUserBookmarkCategories() {
            // Relies on the enum defaults, so hasParameterizedPath() is false and the path has no
            // slot. getUserCategories sends its values as URL parameters instead.
            @Override
            public String getPath() {
                return "/api/v3/poi/bookmark/categories";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        }, EditBookmarkCategory() {
            // Same path as GetUserBookmarkCategories. addBookmarkCategory and
            // editBookmarkCategoryName both use this constant with PUT, and they differ only in
            // how they read the reply.
            @Override
            public String getPath() {
                return "/api/v3/poi/bookmark/categories";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        }, DeleteBookmarkCategory() {
            @Override
            public String getPath() {
                return "/api/v3/poi/bookmark/categories/%s";
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                // The key is "BookmarkCategoryId", capitalised, and deleteBookmarkCategory callers
                // must use exactly that spelling. Id 8 gives /api/v3/poi/bookmark/categories/8.
                return String.format(getPath(), parameters.get("BookmarkCategoryId"));
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        //bookmark landmark
        getBookmarkLandmarkList() {

            @Override
            public String getPath() {
                return URL_GET_BOOKMARK_LANDMARK_LIST;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                // Inherits the enum's getPath(Map), which returns the fixed path, so the true flag
                // here adds no slot. regionId, geo, startat and rows go out as query pairs.
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

        }, bookmarkLandmark() {


            @Override
            public String getPath() {
                return URL_BOOKAMRK_LADMARK;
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
            public String getPath(Map<String, String> parameters) {
                // bookmarkLandmark passes a map holding both "landmarkId" and "source", and only
                // "landmarkId" is placed in the path.
                return String.format(getPath(), parameters.get("landmarkId"));
            }
        }, getSuggestLandmarkList() {


            @Override
            public String getPath() {
                return URL_GET_SUGGEST_LANDMARK;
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

        };

        /**
         * No constant overrides this, so every endpoint here uses the OR_V3 endpoint type.
         */
        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        /**
         * No constant overrides this, so every request gets the same 20000 timeout value.
         */
        @Override
        public int getTimeOut() {
            return 20000;
        }

        @Override
        public String getPath(Map<String, String> parameters) {
            return getPath();
        }

        /**
         * Only GetUserBookmarkCategories and EditBookmarkCategory keep this false default, and
         * neither of their paths has a %s slot.
         */
        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        /**
         * GetUserBookmarkCategories, EditBookmarkCategory and DeleteBookmarkCategory rely on this
         * default, while every other constant repeats it.
         */
        @Override
        public boolean isNeedAuthToken() {
            return true;
        }

    }

    /**
     * Private, so getInstance() is the only way to obtain the manager.
     */
    private BookmarkManager() {
    }

    /**
     * Double-checked locking. The unlocked check skips the monitor once the instance exists. The
     * second check inside the lock stops two threads that both saw null from creating two
     * managers.
     */
    public static BookmarkManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new BookmarkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Turns a Volley error into onFailure. It passes the HTTP status when the server answered and
     * -1 when no response arrived, with the second argument always 0 and the model always null.
     * volleyError must be non-null, because its networkResponse field is read without a check.
     */
    @Override
    public void handleGlobalErrorResponse(IResponseHandler handler, VolleyError volleyError) {
        // A null handler means nobody wants a callback, so the error is dropped.
        if (handler == null) {
            return;
        }
        if (volleyError.networkResponse != null) {
            handler.onFailure(volleyError.networkResponse.statusCode, 0, volleyError, null);
        } else {
            handler.onFailure(-1, 0, volleyError, null);
        }
    }

    /**
     * Adds no default parameters and returns a new empty list on each call.
     */
    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        ArrayList<Pair<String, String>> headerParameters = new ArrayList<Pair<String, String>>();

        // Add other default header if needed

        return headerParameters;
    }

    /**
     * PUTs the POI into a bookmark category and returns the category model. poiId fills the
     * Bookmark path slot, and regionId goes in the same map and also picks the host.
     */
    public void bookmark(int regionId, final int poiId, String categoryName, boolean update, boolean isNameChanged, final IResponseHandler<PoiBookmarkCategoryRootModel> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("poiId", String.valueOf(poiId));
        params.put("regionId", String.valueOf(regionId));

        // source is 30 when the category name was changed and 20 otherwise. It is serialized into
        // the body together with poiId, update and categoryName.
        int source = 0;
        if (isNameChanged == true){
            source = 30;
        }else {
            source = 20;
        }

        BookmarkCategoriedModel bookmarkCategoriedModel = new BookmarkCategoriedModel(poiId, update, categoryName, source);


        Gson gson = new Gson();
        String jasonString = gson.toJson(bookmarkCategoriedModel);

        requestApi(false, BookmarkApiMethod.Bookmark, CountryUrlMapping.mapping(regionId), null, params, null, jasonString, Request.Method.PUT, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                // Decodes the reply bytes with the platform default charset.
                String jsonString = new String(response.data);

                PoiBookmarkCategoryRootModel result = null;
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<PoiBookmarkCategoryRootModel>() {
                    }.getType();
                    result = gson.fromJson(jsonString, type);
                } catch (Exception e) {
                    // Every parse failure is logged and reported through ApiManager.sendLog. Only
                    // a body containing "<html>" stops here with the fixed code 9999; any other
                    // malformed reply falls through with result still null.
                    com.belritec.util.Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if(jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                // Both 200 and 304 count as success. The model handed on may be null when parsing
                // failed on a non-HTML body.
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, result);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    LogManager.debug("Poi API Testing Result >>> " + volleyError);
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);

    }

    /**
     * DELETEs the POI bookmark and sends no body. poiId fills the UnBookmark path slot.
     */
    public void unBookmark(int regionId, int poiId, final IResponseHandler<Boolean> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("poiId", String.valueOf(poiId));
        params.put("regionId", String.valueOf(regionId));

        requestApi(false, BookmarkApiMethod.UnBookmark, CountryUrlMapping.mapping(regionId), null, params, null, null, Request.Method.DELETE, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);

                // parseBoolean returns true only for the text "true" in any letter case. A body of
                // "true" gives true, while {"success":true} or an empty body gives false. The
                // value is delivered whatever it is.
                boolean result = Boolean.parseBoolean(jsonString);

                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, result);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    LogManager.debug("Poi API Testing Result >>> " + volleyError);
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);
    }

    /**
     * Same request shape and source rule as bookmark, but sent to the implicit path and answered
     * with a boolean. categoryName must be non-null, because equals is called on it.
     */
    public void implicitbookmark(int regionId, final int poiId, String categoryName, boolean update, boolean isNameChanged, final IResponseHandler<Boolean> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("poiId", String.valueOf(poiId));
        params.put("regionId", String.valueOf(regionId));

        int source = 0;
        if (isNameChanged == true){
            source = 30;
        }else {
            source = 20;
        }
        BookmarkCategoriedModel bookmarkCategoriedModel = new BookmarkCategoriedModel(poiId, update, categoryName, source);

        Gson gson = new Gson();
        String jasonString = gson.toJson(bookmarkCategoriedModel);

        // Category "0" is left out of the request body
        if (categoryName.equals("0")){
            // Matches only this exact text, including the trailing comma. If the serialized field
            // differs in spelling or quoting, or comes last in the object, the body is sent
            // unchanged.
            jasonString = jasonString.replace("\"categoryId\":\"0\",", "");
        }

        requestApi(false, BookmarkApiMethod.ImplicitBookmark, CountryUrlMapping.mapping(regionId), null, params, null, jasonString, Request.Method.PUT, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);

                BooleanResultModel result = null;
                try {
                    Gson gson = new Gson();
                    result = gson.fromJson(jsonString, BooleanResultModel.class);
                } catch (Exception e) {
                    com.belritec.util.Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if(jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    // A missing or unreadable model counts as success. Gson returns null for an
                    // empty body, and null maps to true; otherwise the server's success flag is
                    // passed on.
                    listener.onSuccess(response.statusCode, 0, response.data, result == null ? true : result.success);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    LogManager.debug("Poi API Testing Result >>> " + volleyError);
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);

    }

    /**
     * The member's bookmarked restaurants as a search result page. Every value of every key goes
     * into the query; params must hold "regionId" for the host mapping.
     */
    public void getBookmarkedRestaurants(final Map<String, List<String>> params, final IResponseHandler listener, Object tag) {
        // Flattens the multimap into one pair per value, in the map's iteration order, and skips
        // keys whose list is null. {"regionId":["2"],"tag":["a","b"]} becomes (regionId,2),
        // (tag,a), (tag,b).
        ArrayList<Pair<String, String>> queries = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                for (String value : entry.getValue()) {
                    queries.add(new Pair<>(entry.getKey(), value));
                }
            }
        }
        List<String> regionIds = params.get("regionId");
        // Only the first regionId value picks the host. With no such key or an empty list, null is
        // passed to CountryUrlMapping.mapping.
        String regionId = regionIds == null || regionIds.isEmpty() ? null : regionIds.get(0);

        // The query pairs go in the sixth argument, and the path map is null because the search
        // path has no slot. The caller's tag is passed through to requestApi.
        requestApi(false, BookmarkApiMethod.BookmarkedRestaurants, CountryUrlMapping.mapping(regionId), null, null, queries, null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String jsonString = new String(response.data);
                Sr1ListPoiModel model = null;
                try {
                    model = new Gson().fromJson(jsonString, Sr1ListPoiModel.class);
                } catch (Exception e) {
                    com.belritec.util.Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if (jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                // Unlike bookmark, success here also needs a parsed model, so a non-HTML parse
                // failure becomes onFailure with the HTTP status.
                if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && model != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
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
        }, tag, false);
    }

    /**
     * params must hold "regionId" for the host, plus "StartAt" and "Rows" for the paging query
     * that BookmarkedCoupons.getPath(Map) appends.
     */
    public void getBookmarkedCoupons(final Context context, final Map<String, String> params, final IResponseHandler<List<CouponModel>> listener) {

        requestApi(false, BookmarkApiMethod.BookmarkedCoupons, CountryUrlMapping.mapping(params.get("regionId")), null, params, null, null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);

                List<CouponModel> couponList = null;
                try {
                    JsonParser jsonParser = new JsonParser();
                    // Only the "coupons" member is read. If the top level is not an object, or the
                    // member is missing, an exception is thrown: get returns null and isJsonArray
                    // then fails. The catch logs it and couponList stays null.
                    JsonElement jo = jsonParser.parse(jsonString).getAsJsonObject().get("coupons");
                    Gson gson = new Gson();
                    // A "coupons" value that is not an array leaves couponList null without any
                    // exception.
                    if(jo.isJsonArray()) {
                        Type type = new TypeToken<List<CouponModel>>() {
                        }.getType();
                        couponList = gson.fromJson(jo, type);
                    }
                } catch (Exception e) {
                    com.belritec.util.Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if(jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                // A 200 or 304 reply without a list is still reported as a failure carrying that
                // status code.
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    if (couponList != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, couponList);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);
    }

    /**
     * params must hold "regionId" for the host and "couponId" for the path slot. The request is a
     * DELETE with no body.
     */
    public void unBookmarkCoupon(final Context context, Map<String, String> params, final IResponseHandler<Boolean> listener) {
        requestApi(false, BookmarkApiMethod.UnBookmarkCoupon, CountryUrlMapping.mapping(params.get("regionId")), null, params, null, null, Request.Method.DELETE, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = null;
                JSONObject object = null;
                // The reply must parse as a JSON object. If it does not, the JSONException itself
                // goes to onFailure with the HTTP status, before the status is checked.
                try {
                    jsonString = new String(response.data);
                    object = new JSONObject(jsonString);
                } catch (JSONException e) {
                    listener.onFailure(response.statusCode, 0, e, null);
                    return;
                }

                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    // The delivered value is the constant false, not something read from the
                    // reply.
                    listener.onSuccess(response.statusCode, 0, response.data, false);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    LogManager.debug("Poi API Testing Result >>> " + volleyError);
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);
    }

    public void bookmarkCoupon(final Context context, Map<String, String> params, final IResponseHandler<Boolean> listener) {
        // Sends an empty string, not null, as the PUT body. The reply body is never read, and
        // success carries the constant false.
        requestApi(false, BookmarkApiMethod.BookmarkCoupon, CountryUrlMapping.mapping(params.get("regionId")), null, params, null, "", Request.Method.PUT, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, false);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    LogManager.debug("Poi API Testing Result >>> " + volleyError);
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);
    }

    /**
     * JSONBody is sent exactly as the caller built it, and regionId only picks the host. Success
     * carries true without reading the reply.
     */
    public void bookmarkOrUnbookmarkCoupons(final Context context, String regionId, String JSONBody, final IResponseHandler<Boolean> listener) {

        requestApi(false, BookmarkApiMethod.BookmarkOrUnBookmarkCoupons, CountryUrlMapping.mapping(regionId), null, null, null, JSONBody, Request.Method.PUT, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    LogManager.debug("Poi API Testing Result >>> " + volleyError);
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);
    }

    /**
     * Same flow as bookmarkOrUnbookmarkCoupons, but against the POI bookmarks path and without a
     * Context parameter.
     */
    public void bookmarkOrUnbookmarkRestaurants(String regionId, String JSONBody, final IResponseHandler<Boolean> listener) {

        requestApi(false, BookmarkApiMethod.BookmarkOrUnBookmarkRestaurants, CountryUrlMapping.mapping(regionId), null, null, null, JSONBody, Request.Method.PUT, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    LogManager.debug("Poi API Testing Result >>> " + volleyError);
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);
    }

    /**
     * Sends ssoUserId, regionId, startAt and rows as URL parameters through a shorter requestApi
     * overload, and regionId also picks the host. A null or unparseable model is reported as a
     * failure even on 200 or 304.
     */
    public void getUserCategories(String ssoUserId,String regionId, String startAt,String rows, final IResponseHandler<PoiBookmarkCategoryRootModel> listener) {
        ArrayList<Pair<String, String>> urlParameters = new ArrayList<Pair<String, String>>();

        urlParameters.add(new Pair<String, String>("ssoUserId", ssoUserId));
        urlParameters.add(new Pair<String, String>("regionId", regionId));
        // Spelled "startAt" here, unlike the lowercase "startat" sent by getBookmarkLandmarkList.
        urlParameters.add(new Pair<String, String>("startAt", startAt));
        urlParameters.add(new Pair<String, String>("rows", rows));

        requestApi(false, BookmarkApiMethod.GetUserBookmarkCategories, CountryUrlMapping.mapping(regionId), urlParameters, null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);

                PoiBookmarkCategoryRootModel categories = null;
                try {
                    Gson gson = new Gson();
                    categories = gson.fromJson(jsonString, PoiBookmarkCategoryRootModel.class);
                } catch (Exception e) {
                    com.belritec.util.Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if(jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    if (categories != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, categories);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false);
    }

    /**
     * PUTs a caller-built JSON body to the categories path and returns the category model from the
     * reply. On 200 or 304 the model is passed on even when parsing left it null.
     */
    public void addBookmarkCategory(String JSONBody, int regionId, final IResponseHandler<PoiBookmarkCategoryRootModel> listener, Object tag) {
        requestApi(false, BookmarkApiMethod.EditBookmarkCategory, CountryUrlMapping.mapping(regionId), null, JSONBody, Request.Method.PUT, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);

                PoiBookmarkCategoryRootModel categories = null;
                try {
                    Gson gson = new Gson();
                    categories = gson.fromJson(jsonString, PoiBookmarkCategoryRootModel.class);
                } catch (Exception e) {
                    com.belritec.util.Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if(jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, categories);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleGlobalErrorResponse(listener, volleyError);
            }
        }, tag, false);
    }

    /**
     * Same endpoint and method as addBookmarkCategory, but the reply is not parsed and success
     * carries true.
     */
    public void editBookmarkCategoryName(String JSONBody, int regionId, final IResponseHandler<Boolean> listener, Object tag) {
        requestApi(false, BookmarkApiMethod.EditBookmarkCategory, CountryUrlMapping.mapping(regionId), null, JSONBody, Request.Method.PUT, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);

                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleGlobalErrorResponse(listener, volleyError);
            }
        }, tag, false);
    }

    /**
     * params must hold "BookmarkCategoryId" for the path slot, and regionId picks the host.
     * Success carries true without reading the reply.
     */
    public void deleteBookmarkCategory(final Map<String, String> params, int regionId, final IResponseHandler<Boolean> listener, Object tag) {
        requestApi(false, BookmarkApiMethod.DeleteBookmarkCategory, CountryUrlMapping.mapping(regionId), null, params, null, null, Request.Method.DELETE, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);

                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleGlobalErrorResponse(listener, volleyError);
            }
        }, tag, false, false);
    }

    //bookmark landmark
    public void getBookmarkLandmarkList(int regionId, String geo, int startAt,
                                        int rows, IResponseHandler<BookmarkLandmarkRootModel> listener, Object tag) {
        // regionId is sent both as a query pair and as the host choice. startAt and rows go out as
        // decimal strings under the lowercase key "startat" and the key "rows".
        ArrayList<Pair<String, String>> urlParameter = new ArrayList<Pair<String, String>>();
        urlParameter.add(new Pair<String, String>("regionId", String.valueOf(regionId)));
        urlParameter.add(new Pair<String, String>("geo", geo));
        urlParameter.add(new Pair<String, String>("startat", String.valueOf(startAt)));
        urlParameter.add(new Pair<String, String>("rows", String.valueOf(rows)));

        requestApi(false, BookmarkApiMethod.getBookmarkLandmarkList, CountryUrlMapping.mapping(regionId), null, null, urlParameter, null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);
                // Logs the whole reply body at debug level before parsing it.
                com.belritec.util.Log.d("js", jsonString);

                BookmarkLandmarkRootModel listings = null;
                try {
                    Gson gson = new Gson();
                    listings = gson.fromJson(jsonString, BookmarkLandmarkRootModel.class);
                } catch (Exception e) {
                    com.belritec.util.Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if(jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, listings);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, tag, false, false);
    }

    /**
     * methodType is a Volley method code passed straight to requestApi, so the caller chooses the
     * verb, for example Request.Method.PUT or Request.Method.DELETE.
     */
    public void bookmarkLandmark(int regionId, int landmarkId, int methodType, final IResponseHandler<Boolean> listener) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("landmarkId", String.valueOf(landmarkId));
        // source is fixed at 20, the same value bookmark uses when the category name was not
        // changed.
        map.put("source", String.valueOf(20));

        Gson gson = new Gson();
        // The same map fills the path slot and also becomes the JSON body. Landmark 57 therefore
        // sends landmarkId "57" and source "20", both as strings, in HashMap order.
        String jasonString = gson.toJson(map);


        requestApi(false, BookmarkApiMethod.bookmarkLandmark, CountryUrlMapping.mapping(regionId), null, map, null, jasonString, methodType, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);

                BookmarkResultModel result = null;
                try {
                    Gson gson = new Gson();
                    result = gson.fromJson(jsonString, BookmarkResultModel.class);
                } catch (Exception e) {
                    com.belritec.util.Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if(jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    // As in implicitbookmark, a null model counts as success; otherwise the parsed
                    // success flag is passed on.
                    listener.onSuccess(response.statusCode, 0, response.data, result == null ? true : result.success);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, null, false, false);
    }

    /**
     * gps is sent as the "geo" query value, and regionId and entryPoint are sent as decimal
     * strings, with regionId also picking the host. On 200 or 304 the parsed model goes to
     * onSuccess, and it may be null after a non-HTML parse failure.
     */
    public void getSuggestLandmarkList(String gps, int regionId, int entryPoint, final IResponseHandler<BookmarkLandmarkRootModel> listener, Object tag) {
        ArrayList<Pair<String, String>> urlParameter = new ArrayList<Pair<String, String>>();
        urlParameter.add(new Pair<String, String>("regionId", String.valueOf(regionId)));
        urlParameter.add(new Pair<String, String>("entryPoint", String.valueOf(entryPoint)));
        urlParameter.add(new Pair<String, String>("geo", gps));

        requestApi(false, BookmarkApiMethod.getSuggestLandmarkList, CountryUrlMapping.mapping(regionId), null, null, urlParameter, null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(listener == null) {
                    return;
                }
                String jsonString = new String(response.data);

                BookmarkLandmarkRootModel root = null;
                try {
                    Gson gson = new Gson();
                    root = gson.fromJson(jsonString, BookmarkLandmarkRootModel.class);
                } catch (Exception e) {
                    com.belritec.util.Log.w(TAG, jsonString, e);
                    ApiManager.sendLog(response, e);
                    if(jsonString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    listener.onSuccess(response.statusCode, 0, response.data, root);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(volleyError != null) {
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, tag, false, false);
    }
}
