/*
 * Builds and sends the legacy API's restaurant, review, search, queuing, Uber and bookmark
 * requests through the inherited requestApi, and turns each response into a model for an
 * IResponseHandler. Each public method gathers whatever query pairs, path values or JSON body it
 * needs. It then picks a RestaurantApiMethod (or a coupon method) that supplies the path and
 * request settings, and chooses a base through CountryUrlMapping. Nearly every callback follows
 * one rule: a parsed model with status 200 or 304 goes to onSuccess and anything else to
 * onFailure, and an unparseable body containing <html> is reported as 9999. One shared instance
 * comes from getInstance, and the static initializer fills the key fields that decodeString reads
 * before any search count can call it.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewConfiguration;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import unnamed.CharBuilderStep;
import com.google.firebase.crashlytics.internal.common.ResponseParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.support.api.client.EmptyPendingResult;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.PoiDistanceModel;
import com.norvitix.android.network.models.ChartSR1Model;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.models.CountModel;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PoiSearchCountModel;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.PostCommentModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.ReviewModels;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.SuggestedModel;
import com.norvitix.android.network.models.UrlModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.belritec.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DecodeState;
import unnamed.SearchKeyHelper;
import unnamed.StringUtils;

/**
 * Singleton built on NorviTixLegacyApiManager. Its methods send requests only through the
 * inherited requestApi and pass Volley errors to the inherited handleGlobalErrorResponse, so
 * sending and network error handling happen in the base class.
 */
public class RestaurantManager extends NorviTixLegacyApiManager {
    /**
     * Endpoint path texts. The matching RestaurantApiMethod constants return the same text from
     * getPath, and a %s marks where a value from the path map is formatted in.
     */
    private static final String ALERT_OFFER_URL = "/api/v3/search/LastMinuteOffer/mobile";
    private static final String BOOKMARKED_USERS_LISTING = "/api/v3/poi/%s/bookmarkedusers";
    private static final String CHECK_UBER_TOKEN = "/api/v3/uber/me";
    private static final String CREATE_CATEGORY = "/api/v3/poi/%s/bookmark/categories";
    private static final String MAP_SEARCH_URL = "/api/v3/search/nofacet";
    private static final String NEW_SR1_POI_LIST_URL = "/api/v3/poi/new/%s";
    private static final String NO_FACET_URL = "/api/v7/search/count/nofacet";
    private static final String NO_FACET_URL_V3 = "/api/v3/search/count/nofacet";
    private static final String POI_CHART = "/api/v3/chart/List/%s";
    private static final String POI_SEARCH_COUNT = "/api/v3/search/count";
    private static final String POPULAR_DISH_DETAIL = "/api/v3/popularDish/Detail";
    private static final String POPULAR_DISH_LIST = "/api/v3/popularDish/List";
    private static final String POPULAR_DISH_REVIEW = "/api/v3/popularDish/DetailReview";
    private static final String QUEUING_COUNT = "/api/v3/queuing/tickets/count";
    private static final String QUEUING_URL = "/api/v3/queuing/webview";
    private static final String RECOMMEND_URL = "/api/v3/review/recommend?reviewids=%s";
    private static final String RESTAURANT_CATEGORIES = "/api/v3/poi/bookmark/categories/all";
    private static final String REVIEW_COMMENT_URL = "/api/v3/review/%s/comment";
    private static final String SEARCH_URL = "/api/v7/search";
    private static final String SEARCH_WITH_KEYWORD = "/api/v3/search/tips/region/%s/restaurant";
    private static final String SEPARATOR = ",";
    private static final String SPONSOR_URL = "/api/v7/search/poi/sponsor";
    private static final String SR2_POI_URL = "/api/v3/poi/%s/detail/mobile";
    private static final String SR2_REVIEW_DETAIL_URL = "/api/v3/review/%s";
    private static final String SR2_REVIEW_LIST_URL = "/api/v3/review";
    private static final String SUGGESTED_URL = "/api/v3/poi/%s/suggestions";
    /**
     * Log tag for the warnings written when a response body fails to parse. It is set in the
     * static initializer.
     */
    private static final String TAG;
    private static final String UBER_TOKEN = "/api/v3/uber/oauth/token";
    private static final String UNRECOMMEND_URL = "/api/v3/review/unrecommend?reviewids=%s";
    private static final String URL_GET_POI_DISCTANCE = "/api/v3/poi/%s/distance";
    /**
     * Key fields read by decodeString and assigned only in initDecodeKeys. decodeString reads the
     * byte table when decodeBytes is set and decodeShorts otherwise.
     */
    private static int decodeOffset;
    private static short[] decodeShorts;
    private static int decodeStep;
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile RestaurantManager instance;
    private static int decodeBase;
    private static byte[] decodeBytes;
    /**
     * Monitor guarding the first creation in getInstance.
     */
    private static final Object syncLock;

    static {
        // The static block runs when the class is first used, so the decode keys are in place
        // before any method can call decodeString. syncLock is assigned last, which still happens
        // before getInstance can run.
        TAG = "RestaurantManager";
        initDecodeKeys();
        syncLock = new Object();
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private RestaurantManager() {
    }

    /**
     * Double-checked locking. The unsynchronized read skips the lock once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each creating a
     * manager.
     */
    public static RestaurantManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new RestaurantManager();
                }
            }
        }

        return instance;
    }

    /**
     * Requests the last-minute offer search for the selected filters. A null list returns at once
     * and a null nCountryIndex sends nothing; in both cases the listener is never called.
     * nCountryIndex only picks the base through CountryUrlMapping. Unlike the list searches, what
     * and whatwhere values go out as stored, with no URL decoding and no outPutGeoSys pair.
     */
    public void getAlertOffer(final String nCountryIndex, List<SearchKeyInfo> searchKeyList, final IResponseHandler<SearchCouponModel> listener, Object tag) {
        if (searchKeyList == null) {
            return;
        }
        if (nCountryIndex != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            // Only entries marked selected become query pairs, and a pair is dropped when
            // SearchKeyHelper returns a null key or value. An empty or fully unselected list
            // therefore sends the request with no filters at all.
            for (SearchKeyInfo info : searchKeyList) {
                if (!info.isSelect()) {
                    continue;
                }
                String key = SearchKeyHelper.getKey(info);
                String value = SearchKeyHelper.getValue(info);
                if (key != null && value != null) {
                    params.add(new Pair<>(key, value));
                }
            }

            requestApi(false, RestaurantApiMethod.RetrieveAlertOffer, CountryUrlMapping.mapping(nCountryIndex), params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    // A null listener makes the call fire-and-forget: the request still goes out,
                    // but the response is dropped before parsing.
                    if (listener == null) {
                        return;
                    }
                    // new String decodes with the platform default charset, which is UTF-8 on
                    // Android.
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    SearchCouponModel model;
                    try {
                        // Gson returns null for an empty body instead of throwing, so an empty 200
                        // still ends in onFailure below rather than in the catch.
                        model = gson.fromJson(body, SearchCouponModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        // A parse failure whose body contains <html> is reported with the fixed
                        // code 9999 instead of the HTTP status, so callers can tell an HTML page
                        // from a JSON error. Other parse failures fall through with a null model
                        // and fail with their real status.
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    // Both 200 and 304 count as success, but only together with a parsed model. A
                    // 304 with a good body succeeds, while a 500, or a 200 whose JSON failed to
                    // parse, fails with its own status code.
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley errors are logged at debug level and then handed to the base class
                    // handler, which calls the listener.
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Decodes an obfuscated string constant and stores it in out[0].
     */
    private static void decodeString(int id, byte mask, int seed, short delta, int offset, Object[] out) {
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        // ResponseParser.j combines id with decodeBase to give the character count. A result of -1
        // tells the method to read the count from the key table instead.
        int length = ResponseParser.j(id, decodeBase);
        boolean fromTable = length == -1;
        if (fromTable) {
            // When the count comes from the table, a converted copy of decodeBytes is built first.
            // Only whether that copy is null matters, because the count is then read from
            // decodeBytes itself, or from decodeShorts when there is no byte table.
            byte[] bytes = decodeBytes;
            if (bytes != null) {
                int size = bytes.length;
                byte[] decoded = new byte[size];
                for (int k = 0; k < size; k++) {
                    decoded[k] = EmptyPendingResult.h(bytes[k]);
                }
                bytes = decoded;
            }
            if (bytes != null) {
                length = (byte) ((byte) (int) (decodeBytes[ResponseParser.j(offset, decodeOffset)] ^ 0x4ca4be51944ed6d8L)
                        + (int) (decodeBase ^ 0x4ca4be51944ed6d8L));
            } else {
                length = (short) ((short) (int) (decodeShorts[offset + (int) (decodeOffset ^ 0x4ca4be51944ed6d8L)]
                        ^ 0x4ca4be51944ed6d8L) + (int) (decodeBase ^ 0x4ca4be51944ed6d8L));
            }
        }
        // A count of zero or less leaves the builder empty, so out[0] becomes an empty string
        // rather than null.
        if (length > 0) {
            // The start index comes from offset, the count and decodeOffset, and moves one step
            // further when the count came from the table. CharBuilderStep.f then fills
            // state.current from seed and decodeStep and returns the builder, which receives that
            // first character.
            int start = offset + length - 2 + (int) (decodeOffset ^ 0x4ca4be51944ed6d8L);
            state.index = start + (fromTable ? 1 : 0);
            ((StringBuilder) CharBuilderStep.f(state, seed,
                    decodeStep, builder)).append(state.current);
            // previous keeps the last character appended, because each following character is
            // computed relative to it.
            state.previous = state.current;
            // As in the count step, the converted copy only decides between the byte table and the
            // short table; every character is still read from the original array.
            byte[] bytes = decodeBytes;
            if (bytes != null) {
                int size = bytes.length;
                byte[] decoded = new byte[size];
                for (int k = 0; k < size; k++) {
                    decoded[k] = (byte) (int) (bytes[k] ^ 0x4ca4be51944ed6d8L);
                }
                bytes = decoded;
            }
            boolean useBytes = bytes != null;
            // count starts at 1 because the first character is already appended, so the loop adds
            // length - 1 more and reads the table backwards through state.index.
            state.count = 1;
            while (state.count < length) {
                if (useBytes) {
                    // Each character is the previous one plus the table entry after adding delta
                    // and applying mask with XOR. Every output character therefore depends on all
                    // the ones before it, and changing any argument changes the rest of the
                    // string.
                    byte value = (byte) (int) (decodeBytes[state.index--] ^ 0x4ca4be51944ed6d8L);
                    state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
                } else {
                    short value = (short) (int) (decodeShorts[state.index--] ^ 0x4ca4be51944ed6d8L);
                    state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        // The result is returned through the one-element array, and callers cast it to String.
        out[0] = builder.toString();
    }

    /**
     * Fetches one page of reviews from the SR2 review list path. The arguments are sent by
     * position: nPoiId as startat, strLatitude as rows, strLongitude as regionId and as the base
     * mapping, followed by every purposes pair in list order. The request is skipped with no
     * callback when purposes, nPoiId or strLatitude is null; strLongitude is not checked.
     */
    public void getLatestReviewList(Context context, final String nPoiId, final String strLatitude, final String strLongitude, final ArrayList<Pair<String, String>> purposes, final IResponseHandler<List<ReviewModel>> listener, Object tag) {
        if (purposes != null && nPoiId != null && strLatitude != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("startat", nPoiId));
            params.add(new Pair<>("rows", strLatitude));
            params.add(new Pair<>("regionId", strLongitude));

            // The caller's pairs are appended after the fixed three, and nothing here removes a
            // key that repeats one of them.
            for (int index = 0; index < purposes.size(); ++index) {
                params.add(purposes.get(index));
            }

            requestApi(false, RestaurantApiMethod.RetrieveSR2ReviewList, CountryUrlMapping.mapping(strLongitude), params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);

                    try {
                        // The reviews sit under results in a top-level object. A body that is not
                        // an object throws here and lands in the outer catch, which reports the
                        // HTTP status rather than 9999.
                        JsonElement results = new JsonParser().parse(body).getAsJsonObject().get("results");
                        Gson gson = new Gson();
                        List<ReviewModel> reviews;

                        try {
                            // A missing results field gives a null element, which Gson turns into
                            // a null list, so the response then fails with its status code.
                            reviews = gson.fromJson(results, new TypeToken<List<ReviewModel>>() {
                            }.getType());
                        } catch (Exception e) {
                            Log.w(TAG, body, e);
                            ApiManager.sendLog(response, e);
                            if (body.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            reviews = null;
                        }

                        if ((response.statusCode == 200 || response.statusCode == 304) && reviews != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, reviews);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    } catch (Exception e) {
                        // Anything the inner block does not catch ends here with a failure
                        // carrying the HTTP status. That includes a non-object body and an
                        // exception thrown by the listener's own onSuccess.
                        Log.e("Error", e);
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Review API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Loads a filtered page of reviews for one POI. rows goes out as startat, geo as rows,
     * bookingDate as regionId and base mapping, and poiId as poiid. The request is skipped with no
     * callback if any of these four is null.
     */
    public void getSR2ReviewList(Context context, final String rows, final String geo, final String bookingDate, String poiId, Sr2ReviewEnum reviewType, final IResponseHandler<ReviewModels> listener, Object tag) {
        if (rows != null && geo != null && bookingDate != null && poiId != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("startat", rows));
            params.add(new Pair<>("rows", geo));
            params.add(new Pair<>("regionId", bookingDate));
            params.add(new Pair<>("poiid", poiId));
            // reviewType adds at most one filter pair. EDITOR sets EditorPick=true; SMILE, OK and
            // CRY set scoresmile to 1, 0 and -1; ALL adds nothing. A null reviewType makes the
            // enum switch throw a NullPointerException before anything is sent.
            switch (reviewType) {
                case EDITOR:
                    params.add(new Pair<>("EditorPick", "true"));
                    break;
                case SMILE:
                    params.add(new Pair<>("scoresmile", "1"));
                    break;
                case OK:
                    params.add(new Pair<>("scoresmile", "0"));
                    break;
                case CRY:
                    params.add(new Pair<>("scoresmile", "-1"));
                    break;
                default:
                    break;
            }

            // bookingDate, not poiId, selects the base for this request.
            requestApi(false, RestaurantApiMethod.RetrieveSR2ReviewList, CountryUrlMapping.mapping(bookingDate), params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    ReviewModels models;

                    try {
                        // The whole body maps to ReviewModels, unlike getLatestReviewList, which
                        // unwraps a results field first.
                        models = (ReviewModels) new Gson().fromJson(body, new TypeToken<ReviewModels>() {
                        }.getType());
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        models = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && models != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, models);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Review API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Loads the popular dishes of POI s, always the first 30 (startat 0, rows 30). mapping only
     * picks the base, and nothing is sent when either argument is null.
     */
    public void getPopularDishList(final String s, final String mapping, final IResponseHandler<List<PoiModel.PopularDishModel>> listener, Object tag) {
        if (s != null && mapping != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("startat", "0"));
            params.add(new Pair<>("rows", "30"));
            params.add(new Pair<>("poiid", s));
            requestApi(false, RestaurantApiMethod.PopularDishList, CountryUrlMapping.mapping(mapping), params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    List<PoiModel.PopularDishModel> dishes;

                    try {
                        // The body must be a top-level JSON array. An object body throws here, and
                        // of those failures only an HTML body reports 9999.
                        dishes = gson.fromJson(body, new TypeToken<List<PoiModel.PopularDishModel>>() {
                        }.getType());
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        dishes = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && dishes != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, dishes);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Popular List API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Fetches one popular dish by its id str, sent as populardishid, with type selecting the base.
     * A null in either argument skips the request with no callback.
     */
    public void getPopularDishDetail(Context context, final String str, final String type, final IResponseHandler<PoiModel.PopularDishModel> listener, Object tag) {
        if (str != null && type != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("populardishid", str));
            requestApi(false, RestaurantApiMethod.PopularDishDetail, CountryUrlMapping.mapping(type), params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    PoiModel.PopularDishModel model;

                    try {
                        model = gson.fromJson(body, PoiModel.PopularDishModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    // The test is written the other way round, but the outcome matches the other
                    // handlers: any status other than 200 or 304, or a null model, fails before
                    // onSuccess is reached.
                    if ((response.statusCode != 200 && response.statusCode != 304) || model == null) {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        return;
                    }

                    listener.onSuccess(response.statusCode, 0, response.data, model);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Popular Detail API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Pages through the reviews of one popular dish. strKeyword is sent as startat, nPage as rows
     * and nUserId as populardishid, while regionLabel selects the base. All four must be non-null
     * or nothing is sent.
     */
    public void getPopularDishReview(Context context, final String strKeyword, final String nPage, final String nUserId, final String regionLabel, final IResponseHandler<List<ReviewModel>> listener, Object tag) {
        if (strKeyword != null && nPage != null && nUserId != null && regionLabel != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("startat", strKeyword));
            params.add(new Pair<>("rows", nPage));
            params.add(new Pair<>("populardishid", nUserId));
            requestApi(false, RestaurantApiMethod.PopularDishReview, CountryUrlMapping.mapping(regionLabel), params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    // The reviews come from the "results" field of the top-level object. A body
                    // that is not a JSON object is reported with the HTTP status, so the HTML check
                    // only applies to failures in the list conversion.
                    JsonElement results;
                    try {
                        results = new JsonParser().parse(body).getAsJsonObject().get("results");
                    } catch (Exception e) {
                        Log.e("Error", e);
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        return;
                    }
                    Gson gson = new Gson();
                    List<ReviewModel> reviews;

                    try {
                        reviews = gson.fromJson(results, new TypeToken<List<ReviewModel>>() {
                        }.getType());
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        reviews = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && reviews != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, reviews);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Popular Review API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Fetches a chart listing. strKeyword becomes the chartname path value, strLatitude the
     * regionid pair and base mapping, strLongitude the rows count, and startat is fixed at 0. For
     * chartname top the path becomes /api/v3/chart/List/top. strLongitude is not checked for null.
     */
    public void getPoiChart(final String strKeyword, final String strLatitude, final String strLongitude, final IResponseHandler<ChartSR1Model> listener, Object tag) {
        if (strKeyword != null && strLatitude != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("startat", "0"));
            params.add(new Pair<>("rows", strLongitude));
            params.add(new Pair<>("regionid", strLatitude));
            Map<String, String> pathParams = new HashMap<>();
            pathParams.put("chartname", strKeyword);
            // This overload takes the path map before the query pairs. RetrievePoiChart formats
            // the chartname entry into its path.
            requestApi(false, RestaurantApiMethod.RetrievePoiChart, CountryUrlMapping.mapping(strLatitude), null, pathParams, params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    ChartSR1Model model;

                    try {
                        model = gson.fromJson(body, ChartSR1Model.class);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Chart API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Marks a review as recommended. nKeyword is the review id: it goes into the path map under
     * reviewId and is formatted into the query part of the Recommend path, so id 42 gives
     * /api/v3/review/recommend?reviewids=42. nCountryId is sent as region_id and picks the base,
     * and the response body is parsed as a ReviewModel.
     */
    public void recommend(final String nKeyword, final String nCountryId, final IResponseHandler<ReviewModel> listener, Object tag) {
        if (nCountryId != null && nKeyword != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("region_id", nCountryId));
            Map<String, String> headers = new HashMap<>();
            headers.put("reviewId", nKeyword);
            // This request passes 2 in the int slot where the reads pass 0. unrecommend passes 3
            // and postReviewComment passes 1; the value goes straight to requestApi.
            requestApi(false, RestaurantApiMethod.Recommend, CountryUrlMapping.mapping(nCountryId), null, headers, params, null, 2, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    ReviewModel model;

                    try {
                        model = gson.fromJson(body, ReviewModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("New Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Reverses recommend for one review through the UnRecommend path, with regionId as region_id
     * and base. Nothing is sent when either argument is null, and the response body is never
     * parsed.
     */
    public void unrecommend(final String reviewId, final String regionId, final IResponseHandler<String> fobListener, Object tag) {
        if (reviewId != null && regionId != null) {
            // Despite the names, headers holds the query pairs and headerMap holds the path values
            // for requestApi.
            ArrayList<Pair<String, String>> headers = new ArrayList<>();
            headers.add(new Pair<>("region_id", regionId));
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("reviewId", reviewId);
            requestApi(false, RestaurantApiMethod.UnRecommend, CountryUrlMapping.mapping(regionId), null, headerMap, headers, null, 3, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (fobListener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    // There is no body check: any 200 or 304 hands the raw body text to onSuccess,
                    // even when it is empty, and every other status fails.
                    if (response.statusCode == 200 || response.statusCode == 304) {
                        fobListener.onSuccess(response.statusCode, 0, response.data, body);
                        return;
                    }

                    fobListener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("New Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(fobListener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Fetches a single review. reviewId fills the /api/v3/review/%s path, and latitude is sent as
     * region_id and picks the base. A null in either skips the request with no callback.
     */
    public void getSR2ReviewDetails(Context context, final String reviewId, final String latitude, final IResponseHandler<ReviewModel> listener, Object tag) {
        if (reviewId != null && latitude != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("region_id", latitude));
            Map<String, String> pathParams = new HashMap<>();
            pathParams.put("reviewId", reviewId);
            requestApi(false, RestaurantApiMethod.RetrieveSR2ReviewDetails, CountryUrlMapping.mapping(latitude), null, pathParams, params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    ReviewModel model;

                    try {
                        model = gson.fromJson(body, ReviewModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("New Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Posts a comment as a JSON body that Gson builds from PostCommentModel. subReviewId is both
     * the review id in the path and the first model value, and reviewId only picks the base
     * through the int overload of the mapping. The request is skipped only when url is null.
     */
    public void postReviewComment(Context context, final int reviewId, final int subReviewId, final String url, final int targetId, final int parentCommentId, final IResponseHandler<CommentModel> listener, Object tag) {
        if (url == null) {
            return;
        }
        Gson gson = new Gson();
        String requestBody;
        // A parentCommentId of -1 marks a top-level comment and uses the constructor without a
        // parent. Any other value, including 0, is sent as the parent id.
        if (parentCommentId == -1) {
            requestBody = gson.toJson(new PostCommentModel(subReviewId, url, targetId));
        } else {
            requestBody = gson.toJson(new PostCommentModel(subReviewId, url, targetId, parentCommentId));
        }

        Map<String, String> pathParams = new HashMap<>();
        // The id is stored as text because the path map holds strings. PostReviewComment.getPath
        // parses it back with Integer.parseInt, which always succeeds here because
        // Integer.toString yields a valid int.
        pathParams.put("reviewId", Integer.toString(subReviewId));
        requestApi(false, RestaurantApiMethod.PostReviewComment, CountryUrlMapping.mapping(reviewId), null, pathParams, null, requestBody, 1, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                // The reply uses the same status rule as the reads, so the comment must come back
                // as a parsable CommentModel with 200 or 304 to count as success.
                String body = new String(response.data);
                Gson responseGson = new Gson();
                CommentModel model;

                try {
                    model = responseGson.fromJson(body, CommentModel.class);
                } catch (Exception e) {
                    Log.w(TAG, body, e);
                    ApiManager.sendLog(response, e);
                    if (body.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                    model = null;
                }

                if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("postReviewComment API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    /**
     * Fetches sponsored POIs for the selected filters. nKeywordArray is the Context used for the
     * country lookup, and nCountryId is the region id used for that lookup and for the base.
     * Nothing is sent when the list or nCountryId is null.
     */
    public void getSR1SponsorPoiList(Context nKeywordArray, final String nCountryId, final List<SearchKeyInfo> searchKeyList, final IResponseHandler<Sr1ListPoiModel.ResultModel> listener, Object tag) {
        if (searchKeyList != null && nCountryId != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            for (SearchKeyInfo info : searchKeyList) {
                if (!info.isSelect()) {
                    continue;
                }
                String key = SearchKeyHelper.getKey(info);
                String value = SearchKeyHelper.getValue(info);
                if (key != null && value != null) {
                    // Only the what and whatwhere values are URL-decoded before sending; every
                    // other selected value goes out exactly as stored.
                    if (!key.equals("what") && !key.equals("whatwhere")) {
                        params.add(new Pair<>(key, value));
                        continue;
                    }
                    try {
                        // Decoding turns escapes and plus signs back into text, so
                        // sushi%20bar+grill becomes sushi bar grill. A malformed escape throws
                        // IllegalArgumentException, and the raw value is kept so the filter is not
                        // lost.
                        params.add(new Pair<>(key, URLDecoder.decode(value, "utf-8")));
                    } catch (UnsupportedEncodingException e) {
                        Log.e("Error", e);
                        params.add(new Pair<>(key, value));
                    } catch (IllegalArgumentException e) {
                        Log.e("Error", e);
                        params.add(new Pair<>(key, value));
                    }
                }
            }

            String geoSys;
            // Integer.parseInt throws NumberFormatException for a non-numeric nCountryId, before
            // any request is made. outPutGeoSys is 1 when the region's country code is cn and 0
            // otherwise, including when the lookup returns null.
            if ("cn".equals(RegionManager.getInstance(nKeywordArray).getCountryCode(Integer.parseInt(nCountryId)))) {
                geoSys = "1";
            } else {
                geoSys = "0";
            }

            params.add(new Pair<>("outPutGeoSys", geoSys));
            requestApi(false, RestaurantApiMethod.RetrieveSR1SponsorPoiList, CountryUrlMapping.mapping(nCountryId), params, null, 0, new ApiListener() {
                @Override
                public void onResponse(final ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    // Parsing runs on a new thread so a large result list does not block the
                    // callback thread. Every outcome is posted back to the main looper, so the
                    // listener is always called on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String body = new String(response.data);
                            Gson gson = new Gson();
                            Sr1ListPoiModel.ResultModel parsed;
                            try {
                                parsed = gson.fromJson(body, Sr1ListPoiModel.ResultModel.class);
                            } catch (Exception e) {
                                Log.w(TAG, body, e);
                                ApiManager.sendLog(response, e);
                                if (body.contains("<html>")) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onFailure(9999, 0, new NetworkError(), null);
                                        }
                                    });
                                    // Returning here ends the worker thread after posting the 9999
                                    // failure, so the status-based post below does not also run.
                                    return;
                                }
                                parsed = null;
                            }

                            // Copied into a final local so the posted Runnable can read it.
                            final Sr1ListPoiModel.ResultModel result = parsed;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if ((response.statusCode == 200 || response.statusCode == 304) && result != null) {
                                        listener.onSuccess(response.statusCode, 0, response.data, result);
                                    } else {
                                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                                    }
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Builds the query the same way as the sponsor list, including URL decoding of what and
     * whatwhere and the outPutGeoSys choice, but sends it to the map search path. The body is
     * parsed directly in onResponse rather than on a worker thread.
     */
    public void getMapSR1PoiList(Context nKeywordArray, final String nCountryId, final List<SearchKeyInfo> searchKeyList, final IResponseHandler<Sr1ListPoiModel> listener, Object tag) {
        if (searchKeyList != null && nCountryId != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            for (SearchKeyInfo info : searchKeyList) {
                if (!info.isSelect()) {
                    continue;
                }
                String key = SearchKeyHelper.getKey(info);
                String value = SearchKeyHelper.getValue(info);
                if (key != null && value != null) {
                    if (!key.equals("what") && !key.equals("whatwhere")) {
                        params.add(new Pair<>(key, value));
                        continue;
                    }
                    try {
                        params.add(new Pair<>(key, URLDecoder.decode(value, "utf-8")));
                    } catch (UnsupportedEncodingException e) {
                        Log.e("Error", e);
                        params.add(new Pair<>(key, value));
                    } catch (IllegalArgumentException e) {
                        Log.e("Error", e);
                        params.add(new Pair<>(key, value));
                    }
                }
            }

            String geoSys;
            // The test is inverted compared with the other methods, but it gives the same result:
            // 1 for cn and 0 for everything else.
            if (!"cn".equals(RegionManager.getInstance(nKeywordArray).getCountryCode(Integer.parseInt(nCountryId)))) {
                geoSys = "0";
            } else {
                geoSys = "1";
            }

            params.add(new Pair<>("outPutGeoSys", geoSys));
            requestApi(false, RestaurantApiMethod.RetrieveMapSR1PoiList, CountryUrlMapping.mapping(nCountryId), params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    Sr1ListPoiModel model;

                    try {
                        model = gson.fromJson(body, Sr1ListPoiModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Convenience overload for callers that hold plain key/value lists. Each value of each entry
     * becomes its own SearchKeyInfo, so a key with two values yields two entries, and the request
     * uses the application context. A null parameters map throws a NullPointerException.
     */
    public void getSR1PoiList(final ApiConstants.ApiMethod listingType, final String pageInfo, final Map<String, List<String>> parameters, final IResponseHandler<Sr1ListPoiModel> listener, Object tag) {
        List<SearchKeyInfo> searchKeyList = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : parameters.entrySet()) {
            for (String value : entry.getValue()) {
                // Only entries that report isSelect reach the query in the overload below, so what
                // putSearchKey records from the true argument decides whether each value is sent.
                SearchKeyHelper.putSearchKey(searchKeyList, entry.getKey(), value, true, "");
            }
        }
        getSR1PoiList(NorviTixApplication.getInstance(), listingType, pageInfo, searchKeyList, listener, tag);
    }

    /**
     * Main list search. The caller chooses the ApiMethod, so one query builder can serve any of
     * the list paths. pageInfo is the region id: it is parsed as an int for the country lookup and
     * used for the base mapping. A null list or pageInfo sends nothing.
     */
    public void getSR1PoiList(Context nKeywordArray, final ApiConstants.ApiMethod listingType, final String pageInfo, final List<SearchKeyInfo> searchKeyList, final IResponseHandler<Sr1ListPoiModel> listener, Object tag) {
        if (searchKeyList != null && pageInfo != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            for (SearchKeyInfo info : searchKeyList) {
                if (!info.isSelect()) {
                    continue;
                }
                String key = SearchKeyHelper.getKey(info);
                String value = SearchKeyHelper.getValue(info);
                if (key != null && value != null) {
                    if (!key.equals("what") && !key.equals("whatwhere")) {
                        params.add(new Pair<>(key, value));
                        continue;
                    }
                    try {
                        params.add(new Pair<>(key, URLDecoder.decode(value, "utf-8")));
                    } catch (UnsupportedEncodingException e) {
                        Log.e("Error", e);
                        params.add(new Pair<>(key, value));
                    } catch (IllegalArgumentException e) {
                        Log.e("Error", e);
                        params.add(new Pair<>(key, value));
                    }
                }
            }

            String nPage;
            // nPage holds the outPutGeoSys flag, not a page number: 1 for a cn region and 0
            // otherwise.
            if ("cn".equals(RegionManager.getInstance(nKeywordArray).getCountryCode(Integer.parseInt(pageInfo)))) {
                nPage = "1";
            } else {
                nPage = "0";
            }

            params.add(new Pair<>("outPutGeoSys", nPage));
            // listingType is passed straight through, so the path and every other request setting
            // come from the caller's constant.
            requestApi(false, listingType, CountryUrlMapping.mapping(pageInfo), params, null, 0, new ApiListener() {
                @Override
                public void onResponse(final ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    // Parsed off the callback thread and delivered on the main looper, as in
                    // getSR1SponsorPoiList.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String body = new String(response.data);
                            Gson gson = new Gson();
                            Sr1ListPoiModel parsed;

                            try {
                                parsed = gson.fromJson(body, Sr1ListPoiModel.class);
                            } catch (Exception e) {
                                Log.w(TAG, body, e);
                                ApiManager.sendLog(response, e);
                                if (body.contains("<html>")) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onFailure(9999, 0, new NetworkError(), null);
                                        }
                                    });
                                    return;
                                }
                                parsed = null;
                            }

                            final Sr1ListPoiModel result = parsed;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if ((response.statusCode == 200 || response.statusCode == 304) && result != null) {
                                        listener.onSuccess(response.statusCode, 0, response.data, result);
                                    } else {
                                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                                    }
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Checks an access token against the uber/me path by sending name as access_token, with route
     * picking the base. The body is ignored: any 200 or 304 reports success with an empty string
     * and every other status fails, so only the status decides the outcome.
     */
    public void checkUberToken(Context context, final String route, final String name, final IResponseHandler<String> listener, Object tag) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("access_token", name));
        // This call passes an extra trailing false to requestApi that getUberToken leaves out.
        requestApi(false, RestaurantApiMethod.RetrieveCheckUberToken, CountryUrlMapping.mapping(route), params, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, "");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Uber API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false, false);
    }

    /**
     * Exchanges strToken, sent as the code parameter, for an OAuthModel, with strType picking the
     * base. No argument is checked for null, so the request is always sent.
     */
    public void getUberToken(Context context, final String strType, final String strToken, final IResponseHandler<OAuthModel> listener, Object tag) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("code", strToken));
        requestApi(false, RestaurantApiMethod.RetrieveUberToken, CountryUrlMapping.mapping(strType), params, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String body = new String(response.data);
                Gson gson = new Gson();
                OAuthModel model;

                try {
                    model = gson.fromJson(body, OAuthModel.class);
                } catch (Exception e) {
                    Log.w(TAG, body, e);
                    ApiManager.sendLog(response, e);
                    if (body.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                    model = null;
                }

                if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Uber API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    /**
     * Reads the queuing ticket count with no query pairs. nPosition is turned into text by string
     * concatenation, so 3 maps the base as "3".
     */
    public void getQueuingCount(Context context, int nPosition, final IResponseHandler<CountModel> listener, Object tag) {
        requestApi(false, RestaurantApiMethod.RetrieveQueuingCount, CountryUrlMapping.mapping("" + nPosition), null, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String body = new String(response.data);
                Gson gson = new Gson();
                CountModel model;

                try {
                    model = gson.fromJson(body, CountModel.class);
                } catch (Exception e) {
                    Log.w(TAG, body, e);
                    ApiManager.sendLog(response, e);
                    if (body.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                    model = null;
                }

                if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Queue API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    /**
     * Asks for the queuing web view URL of poiId. The selected filters are sent unchanged, with
     * vendorPoiId and outPutGeoSys appended after them, and locale serves as the region id for the
     * cn lookup and the base. listKeys is iterated without a null check, so a null list throws
     * before anything is sent.
     */
    public void getQueuingUrl(Context context, final String poiId, List<SearchKeyInfo> listKeys, final String locale, final IResponseHandler<UrlModel> listener, Object tag) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        for (SearchKeyInfo info : listKeys) {
            if (!info.isSelect()) {
                continue;
            }
            String key = SearchKeyHelper.getKey(info);
            String value = SearchKeyHelper.getValue(info);
            if (key != null && value != null) {
                params.add(new Pair<>(key, value));
            }
        }

        params.add(new Pair<>("vendorPoiId", poiId));
        String geoSys;
        // Integer.parseInt(locale) throws NumberFormatException on a non-numeric value before the
        // request is made.
        if ("cn".equals(RegionManager.getInstance(context).getCountryCode(Integer.parseInt(locale)))) {
            geoSys = "1";
        } else {
            geoSys = "0";
        }

        params.add(new Pair<>("outPutGeoSys", geoSys));
        requestApi(false, RestaurantApiMethod.RetrieveQueuingUrl, CountryUrlMapping.mapping(locale), params, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String body = new String(response.data);
                Gson gson = new Gson();
                UrlModel model;

                try {
                    model = gson.fromJson(body, UrlModel.class);
                } catch (Exception e) {
                    Log.w(TAG, body, e);
                    ApiManager.sendLog(response, e);
                    if (body.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                    model = null;
                }

                if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Queue API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    /**
     * Loads the detail data of one POI. nCountryId is the POI id placed in the path, regionId is
     * sent as region_id and drives the cn lookup and the base, and the boolean latitude becomes
     * SaveHistory. Nothing is sent when nCountryId or regionId is null.
     */
    public void getSR2Poi(Context context, final String nCountryId, final String regionId, final boolean latitude, final String bookingDate, final String timeSlot, final int longitude, final int period, final IResponseHandler<PoiModel> listener, Object tag) {
        if (nCountryId != null && regionId != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("region_id", regionId));
            String saveHistory;
            if (!latitude) {
                saveHistory = "false";
            } else {
                saveHistory = "true";
            }

            // SaveHistory is always sent, as true or false, unlike the optional booking fields
            // below.
            params.add(new Pair<>("SaveHistory", saveHistory));
            String geoSys;
            if ("cn".equals(RegionManager.getInstance(context).getCountryCode(Integer.parseInt(regionId)))) {
                geoSys = "1";
            } else {
                geoSys = "0";
            }

            params.add(new Pair<>("outPutGeoSys", geoSys));
            // The booking fields are optional: strings that StringUtils.isEmpty reports as empty,
            // and numbers of zero or less, are left out. For example, bookingDate set, timeSlot
            // empty, longitude 4 and period 0 add bookingDate and seat=4 but no timeSlot or
            // period.
            if (!StringUtils.isEmpty(bookingDate)) {
                params.add(new Pair<>("bookingDate", bookingDate));
            }

            if (!StringUtils.isEmpty(timeSlot)) {
                params.add(new Pair<>("timeSlot", timeSlot));
            }

            if (longitude > 0) {
                params.add(new Pair<>("seat", String.valueOf(longitude)));
            }

            if (period > 0) {
                params.add(new Pair<>("period", String.valueOf(period)));
            }

            Map<String, String> pathParams = new HashMap<>();
            // RetrieveSR2Poi formats this value into /api/v3/poi/%s/detail/mobile, so poiId 123
            // gives /api/v3/poi/123/detail/mobile.
            pathParams.put("poiId", nCountryId);
            requestApi(false, RestaurantApiMethod.RetrieveSR2Poi, CountryUrlMapping.mapping(regionId), null, pathParams, params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    PoiModel model;

                    try {
                        model = gson.fromJson(body, PoiModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Fetches suggested POIs for nCountryId, the POI id. regionId is sent as region_id and also
     * drives the cn lookup and the base. A null in either argument skips the request with no
     * callback.
     */
    public void getSuggested(final Context context, final String nCountryId, final String regionId, final IResponseHandler<SuggestedModel> listener, Object tag) {
        if (regionId != null && nCountryId != null) {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("region_id", regionId));
            Map<String, String> pathParams = new HashMap<>();
            pathParams.put("poiId", nCountryId);
            // regionId is also put in the path map, but RetrieveSuggested's pattern has a single
            // %s and String.format ignores extra arguments, so only poiId appears in the path.
            pathParams.put("regionId", regionId);
            String geoSys;
            if ("cn".equals(RegionManager.getInstance(context).getCountryCode(Integer.parseInt(regionId)))) {
                geoSys = "1";
            } else {
                geoSys = "0";
            }

            params.add(new Pair<>("outPutGeoSys", geoSys));
            requestApi(false, RestaurantApiMethod.RetrieveSuggested, CountryUrlMapping.mapping(regionId), null, pathParams, params, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    SuggestedModel model;

                    try {
                        model = gson.fromJson(body, SuggestedModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("Suggested Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
        }
    }

    /**
     * Counts the results for the selected filters. The query is built as in the list searches but
     * always without offerFilter, the endpoint is chosen from the filters, and country picks the
     * base. Parsing happens on a worker thread and results are posted to the main looper. A null
     * list returns with no callback.
     */
    public void getSearchCounts(List<SearchKeyInfo> searchKeyInfoList, final IResponseHandler<PoiSearchCountModel> listener, Object tag, String country) {
        if (searchKeyInfoList == null) {
            return;
        }
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        for (SearchKeyInfo searchKeyInfo : searchKeyInfoList) {
            if (!searchKeyInfo.isSelect()) {
                continue;
            }
            String key = SearchKeyHelper.getKey(searchKeyInfo);
            String value = SearchKeyHelper.getValue(searchKeyInfo);
            // offerFilter is skipped even when it is selected, so the count never includes that
            // filter.
            if (key != null && key.equals("offerFilter")) {
                continue;
            }
            if (key != null && value != null) {
                if (!key.equals("what") && !key.equals("whatwhere")) {
                    params.add(new Pair<>(key, value));
                    continue;
                }
                try {
                    String decoded = URLDecoder.decode(value, "utf-8");
                    params.add(new Pair<>(key, decoded));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    Log.e("Error", e);
                    params.add(new Pair<>(key, value));
                }
            }
        }

        // When CN_VERSION is set, two strings produced by decodeString are sent as inputGeoSys and
        // outPutGeoSys, and their arguments are computed at run time from framework calls and
        // constants. This method does no country-code lookup, so without CN_VERSION no geo-system
        // pair is sent.
        if (ApiConstants.CN_VERSION) {
            int inputId = TextUtils.getCapsMode("", 0, 0) - 111;
            byte inputMask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int inputSeed = -34723421 + TextUtils.lastIndexOf("", '0', 0);
            short inputDelta = (short) (android.os.Process.getGidForName("") + 10);
            int inputOffset = 456252572 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] inputResult = new Object[1];
            decodeString(inputId, inputMask, inputSeed, inputDelta, inputOffset, inputResult);
            // intern returns the canonical String instance for the decoded text; the text that is
            // sent is the same either way.
            String inputGeoSys = ((String) inputResult[0]).intern();
            params.add(new Pair<>("inputGeoSys", inputGeoSys));
            int outputId = -112 - ImageFormat.getBitsPerPixel(0);
            byte outputMask = (byte) TextUtils.getTrimmedLength("");
            int outputSeed = TextUtils.getOffsetBefore("", 0) - 34723422;
            short outputDelta = (short) (TextUtils.getTrimmedLength("") + 9);
            int outputOffset = 456252572 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] outputResult = new Object[1];
            decodeString(outputId, outputMask, outputSeed, outputDelta, outputOffset, outputResult);
            String outputGeoSys = ((String) outputResult[0]).intern();
            params.add(new Pair<>("outPutGeoSys", outputGeoSys));
        }

        // The first match wins. A listingType of hotpot, buffet or nightmarket picks its own count
        // path; otherwise any couponTypeId entry switches to the coupon count method;
        // POISearchCount is the fallback. A hotpot search that also has a couponTypeId therefore
        // still uses the hotpot count.
        String listingType = SearchKeyHelper.getValue(searchKeyInfoList, "listingType");
        ApiConstants.ApiMethod method;
        if (TextUtils.equals(listingType, "hotpot")) {
            method = RestaurantApiMethod.RetrieveHotpotSR1PoiListCount;
        } else if (TextUtils.equals(listingType, "buffet")) {
            method = RestaurantApiMethod.RetrieveBuffetSR1PoiListCount;
        } else if (TextUtils.equals(listingType, "nightmarket")) {
            method = RestaurantApiMethod.RetrieveNightMarketSR1PoiListCount;
        } else if (SearchKeyHelper.containsKey(searchKeyInfoList, "couponTypeId")) {
            method = CouponManager.OffersCouponManagerApiMethod.CouponCount;
        } else {
            method = RestaurantApiMethod.POISearchCount;
        }

        requestApi(false, method, CountryUrlMapping.mapping(country), params, null, 0, new ApiListener() {
            @Override
            public void onResponse(final ApiResponse response) {
                if (listener == null) {
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String body = new String(response.data);
                        Gson gson = new Gson();
                        PoiSearchCountModel parsed;
                        try {
                            // Parsing runs on its own thread, and the listener still hears back on
                            // the main looper in every branch. sendLog receives the raw response
                            // and the exception for every parse failure, HTML or not.
                            parsed = gson.fromJson(body, PoiSearchCountModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, body, e);
                            ApiManager.sendLog(response, e);
                            if (body.contains("<html>")) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure(9999, 0, new NetworkError(), null);
                                    }
                                });
                                return;
                            }
                            parsed = null;
                        }

                        final PoiSearchCountModel result = parsed;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if ((response.statusCode == 200 || response.statusCode == 304) && result != null) {
                                    listener.onSuccess(response.statusCode, 0, response.data, result);
                                } else {
                                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                                }
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    /**
     * Counts results without facets. Filters are built as in getSearchCounts, with offerFilter
     * dropped, but the base comes from the regionId value in the list and the path depends on
     * whether a listingType key is present. A null list returns with no callback.
     */
    public void getSearchCountsNoFacet(List<SearchKeyInfo> searchKeyList, final IResponseHandler<PoiSearchCountModel> listener, Object tag) {
        if (searchKeyList == null) {
            return;
        }
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        for (SearchKeyInfo searchKeyInfo : searchKeyList) {
            if (!searchKeyInfo.isSelect()) {
                continue;
            }
            String key = SearchKeyHelper.getKey(searchKeyInfo);
            String value = SearchKeyHelper.getValue(searchKeyInfo);
            if (key != null && value != null && !key.equals("offerFilter")) {
                if (!key.equals("what") && !key.equals("whatwhere")) {
                    params.add(new Pair<>(key, value));
                    continue;
                }
                try {
                    String decoded = URLDecoder.decode(value, "utf-8");
                    params.add(new Pair<>(key, decoded));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    Log.e("Error", e);
                    params.add(new Pair<>(key, value));
                }
            }
        }

        // As in getSearchCounts, the two geo-system values come from decodeString and are added
        // only when CN_VERSION is set.
        if (ApiConstants.CN_VERSION) {
            int inputId = -111 - Color.green(0);
            byte inputMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int inputSeed = -34723422 - View.MeasureSpec.getSize(0);
            short inputDelta = (short) (9 - (android.os.Process.myTid() >> 22));
            int inputOffset = 456252572 - TextUtils.indexOf("", "", 0);
            Object[] inputResult = new Object[1];
            decodeString(inputId, inputMask, inputSeed, inputDelta, inputOffset, inputResult);
            String inputGeoSys = ((String) inputResult[0]).intern();
            params.add(new Pair<>("inputGeoSys", inputGeoSys));
            int outputId = TextUtils.indexOf("", '0') - 110;
            byte outputMask = (byte) (AndroidCharacter.getMirror('0') - 48);
            int outputSeed = -34723422 - View.getDefaultSize(0, 0);
            short outputDelta = (short) (8 - ImageFormat.getBitsPerPixel(0));
            int outputOffset = 456252571 - TextUtils.lastIndexOf("", '0', 0);
            Object[] outputResult = new Object[1];
            decodeString(outputId, outputMask, outputSeed, outputDelta, outputOffset, outputResult);
            String outputGeoSys = ((String) outputResult[0]).intern();
            params.add(new Pair<>("outPutGeoSys", outputGeoSys));
        }

        // A missing regionId falls back to "0" for the base mapping.
        String key = SearchKeyHelper.getValue(searchKeyList, "regionId");
        RestaurantApiMethod method = RestaurantApiMethod.RetrieveNoFacet;
        // Every entry is checked, selected or not, and the key name is compared without regard to
        // case. A key such as ListingType or sublistingtype therefore also switches to the v3
        // path; with no such key the v7 path is used.
        for (SearchKeyInfo searchKeyInfo : searchKeyList) {
            if (searchKeyInfo.getSearchKey() != null && searchKeyInfo.getSearchKey().toLowerCase().contains("listingType".toLowerCase())) {
                method = RestaurantApiMethod.RetrieveNoFacetV3;
            }
        }

        requestApi(false, method, CountryUrlMapping.mapping(key == null ? "0" : key), params, null, 0, new ApiListener() {
            @Override
            public void onResponse(final ApiResponse response) {
                if (listener == null) {
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String body = new String(response.data);
                        Gson gson = new Gson();
                        PoiSearchCountModel parsed;
                        try {
                            parsed = gson.fromJson(body, PoiSearchCountModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, body, e);
                            ApiManager.sendLog(response, e);
                            if (body.contains("<html>")) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure(9999, 0, new NetworkError(), null);
                                    }
                                });
                                return;
                            }
                            parsed = null;
                        }

                        final PoiSearchCountModel result = parsed;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if ((response.statusCode == 200 || response.statusCode == 304) && result != null) {
                                    listener.onSuccess(response.statusCode, 0, response.data, result);
                                } else {
                                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                                }
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    /**
     * Searches restaurants by keyword within a region. map supplies geo and keyword as query pairs
     * and also serves as the path map, so its regionId entry fills the path and picks the base,
     * while the separate regionId argument is used only for the cn lookup. A null map returns with
     * no callback, and the request is sent with a null tag.
     */
    public void searchRestaurantWithKeyword(Context context, Map<String, String> map, final IResponseHandler<RestaurantTipsWithKeywordModelRoot> listener, String regionId) {
        if (map == null) {
            return;
        }
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("geo", map.get("geo")));
        params.add(new Pair<>("keyword", map.get("keyword")));
        String geoSys;
        // The regionId argument must be numeric, or Integer.parseInt throws before the request is
        // sent.
        if ("cn".equals(RegionManager.getInstance(context).getCountryCode(Integer.parseInt(regionId)))) {
            geoSys = "1";
        } else {
            geoSys = "0";
        }

        params.add(new Pair<>("outPutGeoSys", geoSys));
        // SearchPoiWithKeyword formats regionId into its single %s and drops keyword. regionId 2
        // gives /api/v3/search/tips/region/2/restaurant, and keyword travels only as a query pair.
        requestApi(false, RestaurantApiMethod.SearchPoiWithKeyword, CountryUrlMapping.mapping(map.get("regionId")), null, map, params, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String body = new String(response.data);
                Gson gson = new Gson();
                Type type = new TypeToken<RestaurantTipsWithKeywordModelRoot>() {
                }.getType();
                RestaurantTipsWithKeywordModelRoot root;

                try {
                    root = (RestaurantTipsWithKeywordModelRoot) gson.fromJson(body, type);
                } catch (Exception e) {
                    Log.w(TAG, body, e);
                    ApiManager.sendLog(response, e);
                    if (body.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                    root = null;
                }

                if ((response.statusCode == 200 || response.statusCode == 304) && root != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, root);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Null errors are ignored here, unlike most handlers, which pass every error on
                // and log it first.
                if (error != null) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false, false);
    }

    /**
     * Lists all bookmark categories. path goes into the path map as PoiID, url picks the base, and
     * both must be non-null. The RestaurantCategories pattern has no %s, so String.format returns
     * it unchanged and PoiID has no effect on the path.
     */
    public void getRestaurantCategories(String path, String url, final IResponseHandler<PoiBookmarkCategoryRootModel> listener, Object tag) {
        if (url != null && path != null) {
            Map<String, String> pathParams = new HashMap<>();
            pathParams.put("PoiID", path);
            requestApi(false, RestaurantApiMethod.RestaurantCategories, CountryUrlMapping.mapping(url), null, pathParams, null, null, 0, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    Type type = new TypeToken<PoiBookmarkCategoryRootModel>() {
                    }.getType();
                    PoiBookmarkCategoryRootModel model;

                    try {
                        model = (PoiBookmarkCategoryRootModel) gson.fromJson(body, type);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    // Only 200 counts as success here; a 304 is reported as a failure even with a
                    // parsed model.
                    if (response.statusCode != 200 || model == null) {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        return;
                    }

                    listener.onSuccess(response.statusCode, 0, response.data, model);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);
        }
    }

    /**
     * Creates a bookmark category named name for the POI path, with url picking the base; nothing
     * is sent if any of the three is null. The JSON body is written by hand with a single
     * namelang1 field, and, as in the categories read, only status 200 succeeds.
     */
    public void createCategory(String path, String url, String name, final IResponseHandler<PoiBookmarkCategoryRootModel> listener, Object tag) {
        if (url != null && path != null && name != null) {
            Map<String, String> pathParams = new HashMap<>();
            pathParams.put("PoiID", path);
            // Escape backslashes and quotes so the name stays a valid JSON string
            String requestBody = "{\"namelang1\":\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
            // The hand-built body goes in the body slot, with 2 in the int slot. For the name Top
            // "10" the body reads {"namelang1":"Top \"10\""}.
            requestApi(false, RestaurantApiMethod.CreateCategory, CountryUrlMapping.mapping(url), null, pathParams, null, requestBody, 2, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String body = new String(response.data);
                    Gson gson = new Gson();
                    Type type = new TypeToken<PoiBookmarkCategoryRootModel>() {
                    }.getType();
                    PoiBookmarkCategoryRootModel model;

                    try {
                        model = (PoiBookmarkCategoryRootModel) gson.fromJson(body, type);
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    if (response.statusCode == 200 && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);
        }
    }

    /**
     * Pages through the users who bookmarked a POI: keyword is sent as startat, type as rows, path
     * as regionId and url as the PoiID path value. No argument is checked for null, so the request
     * is always sent.
     */
    public void getBookmarkedUsersListing(String keyword, String type, String path, String url, final IResponseHandler<FollowModel> fobListener, Object tag) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("startat", keyword));
        params.add(new Pair<>("rows", type));
        params.add(new Pair<>("regionId", path));
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("PoiID", url);
        // path serves as both the regionId query pair and the base mapping.
        requestApi(false, RestaurantApiMethod.bookmarkedUsersLising, CountryUrlMapping.mapping(path), null, pathParams, params, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (fobListener == null) {
                    return;
                }
                String body = new String(response.data);

                // The outer catch also covers exceptions thrown inside the listener's onSuccess,
                // which then end in an onFailure call with the HTTP status.
                try {
                    Gson gson = new Gson();
                    FollowModel model;

                    try {
                        model = (FollowModel) gson.fromJson(body, new TypeToken<FollowModel>() {
                        }.getType());
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            fobListener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        fobListener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        fobListener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                    fobListener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Review API Testing Result >>> " + error);
                handleGlobalErrorResponse(fobListener, error);
            }
        }, tag, false);
    }

    /**
     * Asks for the distance to a POI. code is the region id, sent as regionId and mapped through
     * the int overload; longitude is the POI id, used both in the path and as a PoiID query pair;
     * value is sent as geo. The last parameter, named fobListener, is the request tag, not a
     * listener.
     */
    public void getPoiDistance(int code, final int longitude, final String value, final IResponseHandler<PoiDistanceModel> listener, Object fobListener) {
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("PoiID", String.valueOf(longitude));
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("regionId", String.valueOf(code)));
        params.add(new Pair<>("PoiID", String.valueOf(longitude)));
        params.add(new Pair<>("geo", value));
        // code goes through the int overload of CountryUrlMapping.mapping, as in
        // postReviewComment.
        requestApi(false, RestaurantApiMethod.getPoiDistance, CountryUrlMapping.mapping(code), null, pathParams, params, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String body = new String(response.data);

                // As in getBookmarkedUsersListing, the outer catch also covers exceptions thrown
                // inside onSuccess, which then end in onFailure.
                try {
                    Gson gson = new Gson();
                    PoiDistanceModel model;

                    try {
                        model = (PoiDistanceModel) gson.fromJson(body, new TypeToken<PoiDistanceModel>() {
                        }.getType());
                    } catch (Exception e) {
                        Log.w(TAG, body, e);
                        ApiManager.sendLog(response, e);
                        if (body.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                        model = null;
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Review API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, fobListener, false);
    }

    /**
     * Joins the items by appending the separator after each one, then cutting off the last
     * character. For [a, b] and ',' the builder holds a,b, with a trailing comma and the result is
     * a,b. An empty list gives an empty string, and so does a list whose only item is empty, since
     * the builder then holds just the separator.
     */
    private String listToString(List<String> list, char separator) {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            builder.append(separator);
        }

        if (builder.length() == 0) {
            return "";
        }
        return builder.toString().substring(0, builder.toString().length() - 1);
    }

    /**
     * Sets the key fields that decodeString reads. It is called from the static initializer, so
     * decodeString can only run afterwards. Changing any of these values changes every string
     * decodeString produces.
     */
    static void initDecodeKeys() {
        decodeStep = -1772158904;
        decodeBase = -1806772554;
        decodeOffset = 1887499708;
        decodeBytes = new byte[]{75};
    }

    /**
     * Describes each request this manager sends. Every constant returns the OR_LEGACY endpoint
     * type and shouldRetry true. Constants that take a path value override hasParameterizedPath
     * and getPath(Map) to build the final path from the path map.
     */
    public enum RestaurantApiMethod implements ApiConstants.ApiMethod {
        RetrieveSR1SponsorPoiList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                // Sponsored results for getSR1SponsorPoiList, on the v7 search path.
                return "/api/v7/search/poi/sponsor";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * v7 facetless count, the default path in getSearchCountsNoFacet.
         */
        RetrieveNoFacet {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v7/search/count/nofacet";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * v3 facetless count, chosen in getSearchCountsNoFacet when a listingType key is present.
         */
        RetrieveNoFacetV3 {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/search/count/nofacet";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * The map search and the plain list share /api/v7/search and differ only in which constant
         * is passed to requestApi.
         */
        RetrieveMapSR1PoiList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v7/search";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        RetrieveSR1PoiList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v7/search";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * List paths per listing type, used by getSR1PoiList when a caller passes them as
         * listingType.
         */
        RetrieveHotpotSR1PoiList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v7/search/listing/hotpot";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        RetrieveBuffetSR1PoiList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v7/search/listing/buffet";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        RetrieveNightMarketSR1PoiList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v7/search/listing/nightmarket";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Count paths matching the listing types; getSearchCounts picks them from the listingType
         * value.
         */
        RetrieveHotpotSR1PoiListCount {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/search/listing/hotpot/count";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        RetrieveBuffetSR1PoiListCount {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/search/listing/buffet/count";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        RetrieveNightMarketSR1PoiListCount {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/search/listing/nightmarket/count";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Path for getAlertOffer.
         */
        RetrieveAlertOffer {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/search/LastMinuteOffer/mobile";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Formats regionId into /api/v3/poi/new/%s. A missing key yields the text null in the
         * path, because String.format prints null arguments that way.
         */
        RetrieveNewSR1PoiList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/poi/new/%s";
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
        /**
         * Shared by getLatestReviewList and getSR2ReviewList, which pass every parameter as a
         * query pair.
         */
        RetrieveSR2ReviewList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/review";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        RetrieveSR2ReviewDetails {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("reviewId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/review/%s";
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
        PostReviewComment {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            // Parses reviewId back to an int before formatting, so a non-numeric value throws
            // NumberFormatException when the path is built.
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), Integer.valueOf(Integer.parseInt(pathSegments.get("reviewId"))));
            }

            @Override
            public String getPath() {
                return "/api/v3/review/%s/comment";
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            // Repeats the enum-wide default of true.
            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Queuing web view URL for getQueuingUrl, which passes vendorPoiId as a query pair.
         */
        RetrieveQueuingUrl {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/queuing/webview";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        RetrieveQueuingCount {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/queuing/tickets/count";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * The token exchange path used by getUberToken; RetrieveCheckUberToken below is used by
         * checkUberToken.
         */
        RetrieveUberToken {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/uber/oauth/token";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        RetrieveCheckUberToken {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/uber/me";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Detail path for getSR2Poi, filled from the poiId entry.
         */
        RetrieveSR2Poi {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("poiId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/poi/%s/detail/mobile";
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
        RetrieveSuggested {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            // Only poiId fills the single %s; regionId is an extra argument that String.format
            // ignores.
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("poiId"), pathSegments.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/poi/%s/suggestions";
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
        /**
         * Chart path for getPoiChart, filled from the chartname entry.
         */
        RetrievePoiChart {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("chartname"));
            }

            @Override
            public String getPath() {
                return "/api/v3/chart/List/%s";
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
        POISearchCount {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            // Reports a parameterized path but returns the fixed count path, ignoring the map.
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return getPath();
            }

            @Override
            public String getPath() {
                return "/api/v3/search/count";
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
        SearchPoiWithKeyword {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            // regionId fills the only %s; keyword is an extra argument that String.format ignores,
            // so it reaches the server only as a query pair.
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("regionId"), pathSegments.get("keyword"));
            }

            @Override
            public String getPath() {
                return "/api/v3/search/tips/region/%s/restaurant";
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
        PopularDishList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/popularDish/List";
            }

            // Explicitly false, the same as the enum default; the three popular dish paths take
            // their ids as query pairs.
            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        PopularDishDetail {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/popularDish/Detail";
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
        PopularDishReview {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/popularDish/DetailReview";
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
        RestaurantCategories {
            // The pattern has no %s, so the PoiID argument is ignored and the fixed path is
            // returned.
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("PoiID"));
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/poi/bookmark/categories/all";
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
        /**
         * Formats PoiID into /api/v3/poi/%s/bookmark/categories for createCategory.
         */
        CreateCategory {
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("PoiID"));
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return "/api/v3/poi/%s/bookmark/categories";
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
        Recommend {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            // The id is formatted into a query string inside the path, so a reviewId of 42 ends up
            // as reviewids=42 rather than in a path segment.
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("reviewId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/review/recommend?reviewids=%s";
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
        /**
         * Same query-string form as Recommend, used by unrecommend.
         */
        UnRecommend {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("reviewId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/review/unrecommend?reviewids=%s";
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
        /**
         * Bookmarked users path for getBookmarkedUsersListing, filled from PoiID.
         */
        bookmarkedUsersLising {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("PoiID"));
            }

            @Override
            public String getPath() {
                return "/api/v3/poi/%s/bookmarkedusers";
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
        /**
         * Distance path for getPoiDistance, filled from PoiID.
         */
        getPoiDistance {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("PoiID"));
            }

            @Override
            public String getPath() {
                return "/api/v3/poi/%s/distance";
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
         * Default for constants without a path value: the map is ignored and the fixed path is
         * returned.
         */
        @Override
        public String getPath(Map<String, String> pathSegments) {
            return getPath();
        }

        /**
         * Timeout value of 20000 shared by every constant; no constant overrides it.
         */
        @Override
        public int getTimeOut() {
            return 20000;
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        /**
         * No constant overrides this with false, so every request described here asks for the auth
         * token.
         */
        @Override
        public boolean isNeedAuthToken() {
            return true;
        }
    }

    /**
     * Review filter for getSR2ReviewList. EDITOR, SMILE, OK and CRY each add one filter pair, and
     * ALL sends none.
     */
    public enum Sr2ReviewEnum {
        ALL,
        EDITOR,
        SMILE,
        OK,
        CRY
    }
}
