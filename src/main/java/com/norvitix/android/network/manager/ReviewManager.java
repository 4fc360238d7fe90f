/*
 * Wraps the app's review endpoints (review lists, review details, drafts, submission, validation
 * and short reviews) behind one lazily created shared instance. Each public method packs its
 * inputs into a host choice from CountryUrlMapping, optional path parameters, query pairs or a raw
 * body, and hands them with a ReviewManagerApiMethod constant to the inherited requestApi. That
 * constant supplies the path template, the auth flag, the retry flag, the endpoint type and the
 * timeout. Replies arrive in an anonymous ApiListener that decodes the body with Gson into the
 * method's model and calls the caller's IResponseHandler. Success is reported only for status 200
 * or 304, a parse error on an HTML body fails with code 9999, and Volley errors go to
 * handleGlobalErrorResponse.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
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
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.RecommendedDishRoot;
import com.norvitix.android.network.models.ReviewMetaDataRoot;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.ReviewModelRoot;
import com.norvitix.android.network.models.SaveReviewResultModel;
import com.norvitix.android.network.models.SubmitReviewResultModel;
import com.norvitix.android.network.models.ValidateReviewContentModel;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * requestApi and handleGlobalErrorResponse are called unqualified below but are not defined in
 * this class, so they come from the NorviTixLegacyApiManager superclass chain. Callers reach this
 * class only through getInstance.
 */
public class ReviewManager extends NorviTixLegacyApiManager {
    private static final String TAG = "ReviewManager";
    /**
     * Path constants that the enum constants' getPath methods return. Entries containing %s are
     * templates that getPath(Map) fills through String.format.
     */
    private static final String GET_SHORT_REVIEW_DETAIL = "/api/v3/shortreview/detail";
    private static final String SUBMIT_SHORT_REVIEW = "/api/v3/shortreview";
    private static final String PENDING_SHORT_REVIEW = "/api/v3/shortreview/pending";
    private static final String REVIEW_SEARCH_URL = "/api/v3/review";
    private static final String REVIEW_DETAIL_URL = "/api/v3/review/%s";
    private static final String SUBMIT_REVIEW_URL = "/api/v3/review";
    private static final String MODIFY_REVIEW_URL = "/api/v3/review";
    private static final String PENDING_REVIEW_URL = "/api/v3/review/pending/%s";
    private static final String DELETE_DRAFTS_URL = "/api/v3/review/deletedrafts";
    private static final String SAVE_REVIEW_URL = "/api/v3/review/draft";
    private static final String REVIEW_METADATA_URL = "/api/v3/metadata/writereview";
    private static final String RECOMMENDED_DISH_URL = "/api/v3/poi/%s/recommenddish";
    private static final String VALIDATION_REVIEW_CONTENT = "/api/v3/review/submitreviewvalidation";
    private static final String VALIDATION_REVIEW_SCORE = "/api/v3/review/checkscore";
    /**
     * The lazily created singleton. It is written and read only inside the class-level lock in
     * getInstance.
     */
    private static ReviewManager instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private ReviewManager() {
    }

    public static ReviewManager getInstance() {
        // Every call takes the class lock. Two threads racing on the first call therefore still
        // share one object, at the cost of locking on every call.
        synchronized (ReviewManager.class) {
            if (instance == null) {
                instance = new ReviewManager();
            }
            return instance;
        }
    }

    /**
     * Fetches a page of reviews for the host that countryId maps to and delivers a
     * ReviewModelRoot. The caller's map uses keys such as StartAt and Rows, which are renamed to
     * the server's query names here.
     */
    public void getReviewList(final int countryId, final Map<String, String> parameters, final IResponseHandler<ReviewModelRoot> listener, final Object tag) {
        List<Pair<String, String>> parameterlist = new ArrayList<>();
        // Any expected key missing from parameters becomes a pair with a null value rather than
        // being skipped. For example, {StartAt=0, Rows=20} still adds ReviewStatus,
        // usersubmittedonly and ssoUserId with null values.
        parameterlist.add(new Pair<String, String>("startat", parameters.get("StartAt")));
        parameterlist.add(new Pair<String, String>("rows", parameters.get("Rows")));
        parameterlist.add(new Pair<String, String>("ReviewStatus", parameters.get("ReviewStatus")));
        parameterlist.add(new Pair<String, String>("usersubmittedonly", parameters.get("usersubmittedonly")));
        parameterlist.add(new Pair<String, String>("ssoUserId", parameters.get("ssoUserId")));
        // sortby is the only optional query key. It is sent only when the caller's map contains
        // it.
        if (parameters.containsKey("sortby")) {
            parameterlist.add(new Pair<String, String>("sortby", parameters.get("sortby")));
        }

        // Uses the integer mappingByCountryId overload to choose the host and passes no path
        // parameters. ReviewList keeps the enum-level OR_V3 endpoint type, unlike every other
        // constant.
        requestApi(false, ReviewManagerApiMethod.ReviewList,
                CountryUrlMapping.mappingByCountryId(countryId),
                parameterlist, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // With no listener the body is not even parsed, so a call without a
                        // handler is fire-and-forget.
                        if (listener == null) {
                            return;
                        }

                        // The bytes are decoded with the platform default charset, which is UTF-8
                        // on Android.
                        String json = new String(response.data);
                        Gson gson = new Gson();
                        // The TypeToken yields the target type for Gson. For a non-generic model
                        // like this one it is equivalent to passing the class.
                        Type clazz = new TypeToken<ReviewModelRoot>() {
                        }.getType();
                        ReviewModelRoot searchResultModel = null;
                        // A parse failure is logged and sent through ApiManager.sendLog, then
                        // handled by the HTML check below. Otherwise the model simply stays null
                        // and the status check decides the outcome.
                        try {
                            searchResultModel = gson.fromJson(json, clazz);
                        } catch (Exception e) {
                            Log.w(TAG, json, e);
                            ApiManager.sendLog(response, e);
                            // An HTML page in place of JSON produces failure code 9999 and ends
                            // the callback at once, before the status code is looked at.
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // Only 200 and 304 count as success. Any other status fails with that
                        // code, even if its body parsed into a model.
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            if (searchResultModel != null) {
                                listener.onSuccess(response.statusCode, 0, response.data, searchResultModel);
                            } else {
                                // A 200 or 304 whose body failed to parse, or parsed to null (Gson
                                // returns null for an empty body), is still reported as a failure
                                // carrying the real status code.
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            }

                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A null error is dropped, so the listener gets no callback at all in that
                        // case.
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, tag, false);
    }

    /**
     * Loads one pending review (draft) as a ReviewModel. The body is decoded and judged exactly as
     * in getReviewList. Only reviewPendingId is copied into the path map; regionId selects the
     * host through the String overload of CountryUrlMapping.mapping.
     */
    public void getReviewPendingDetails(final Context context, final Map<String, String> parameters, final IResponseHandler<ReviewModel> listener, final Object tag) {
        final Map<String, String> pathParameter = new HashMap<String, String>();
        pathParameter.put("reviewPendingId", parameters.get("reviewPendingId"));
        // This overload takes a path-parameter map. ReviewPendingDetails.getPath(Map) formats it
        // into the URL, so reviewPendingId "77" gives /api/v3/review/pending/77.
        requestApi(false, ReviewManagerApiMethod.ReviewPendingDetails,
                CountryUrlMapping.mapping(parameters.get("regionId")),
                null, pathParameter, null, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);
                        Gson gson = new Gson();
                        Type clazz = new TypeToken<ReviewModel>() {
                        }.getType();
                        ReviewModel searchResultModel = null;
                        try {
                            searchResultModel = gson.fromJson(json, clazz);
                        } catch (Exception e) {
                            Log.w(TAG, json, e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            if (searchResultModel != null) {
                                listener.onSuccess(response.statusCode, 0, response.data, searchResultModel);
                            } else {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            }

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

    /**
     * Deletes drafts with a PUT whose raw body is the caller's reviewpendingids string, sent as
     * given without JSON wrapping here.
     */
    public void deleteDrafts(final int countryId, final Map<String, String> parameters, final IResponseHandler listener, final Object tag) {
        final Map<String, String> pathParameter = new HashMap<String, String>();
        pathParameter.put("reviewpendingids", parameters.get("reviewpendingids"));
        // The pathParameter map built just above is not passed to requestApi. The ids travel only
        // in the body, and ReviewDraftDelete has a fixed path.
        requestApi(false, ReviewManagerApiMethod.ReviewDraftDelete,
                CountryUrlMapping.mappingByCountryId(countryId),
                null, parameters.get("reviewpendingids"), Request.Method.PUT,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);

                        // The body is never parsed. Success hands the handler a null model, so
                        // callers get only the status code and the raw bytes.
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            listener.onSuccess(response.statusCode, 0, response.data, null);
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

    /**
     * Loads a published review as a ReviewModel, using the same decoding and status rules as
     * getReviewList.
     */
    public void getReviewDetails(final Context context, final Map<String, String> parameters, final IResponseHandler<ReviewModel> listener, final Object tag) {
        List<Pair<String, String>> parameterlist = new ArrayList<>();
        // regionId is used twice: once as the region_id query value and once below to pick the
        // host.
        parameterlist.add(new Pair<String, String>("region_id", parameters.get("regionId")));
        final Map<String, String> pathParameter = new HashMap<String, String>();
        pathParameter.put("reviewId", parameters.get("reviewId"));
        // The path map feeds ReviewDetails.getPath(Map). For example, reviewId "123" yields
        // /api/v3/review/123 with region_id as its query string.
        requestApi(false, ReviewManagerApiMethod.ReviewDetails,
                CountryUrlMapping.mapping(parameters.get("regionId")),
                null, pathParameter, parameterlist, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);
                        Gson gson = new Gson();
                        Type clazz = new TypeToken<ReviewModel>() {
                        }.getType();
                        ReviewModel searchResultModel = null;
                        try {
                            searchResultModel = gson.fromJson(json, clazz);
                        } catch (Exception e) {
                            Log.w(TAG, json, e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            if (searchResultModel != null) {
                                listener.onSuccess(response.statusCode, 0, response.data, searchResultModel);
                            } else {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            }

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

    /**
     * Sends a full review for submission or modification; the caller supplies the HTTP method (for
     * example Request.Method.POST or PUT). Both methods go to the same /api/v3/review path. The
     * SubmitOrModifyReview constant disables retry and raises the timeout to 180000, so a slow
     * submit is neither repeated nor cut off at the default 20000.
     */
    public void SubmitOrModifyReview(final Context context, String submitBody, final String regionId, final int method, final IResponseHandler<SubmitReviewResultModel> listener, final Object tag) {
        requestApi(false, ReviewManagerApiMethod.SubmitOrModifyReview,
                CountryUrlMapping.mapping(regionId),
                null, submitBody, method,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);
                        Gson gson = new Gson();
                        SubmitReviewResultModel submitReviewResultModel = null;
                        try {
                            // The class is passed directly instead of a TypeToken, which works the
                            // same for this non-generic model.
                            submitReviewResultModel = gson.fromJson(json, SubmitReviewResultModel.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            if (submitReviewResultModel != null) {
                                listener.onSuccess(response.statusCode, 0, response.data, submitReviewResultModel);
                            } else {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            }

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

    /**
     * POSTs a draft review body as-is. The path comes from the SaveReview constant, whose getPath
     * returns the literal /api/v3/review; retry is off for this call.
     */
    public void SaveReview(final String json, final String regionId, final IResponseHandler<SaveReviewResultModel> listener, final Object tag) {
        requestApi(false, ReviewManagerApiMethod.SaveReview,
                CountryUrlMapping.mapping(regionId),
                null, null, null, json, Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        // This local json holds the response text and shadows the method's json
                        // parameter. Inside the listener, json therefore never refers to the
                        // request body.
                        String json = new String(response.data);
                        Gson gson = new Gson();
                        Type clazz = new TypeToken<SaveReviewResultModel>() {
                        }.getType();
                        SaveReviewResultModel saveReviewResultModel = null;
                        try {
                            saveReviewResultModel = gson.fromJson(json, clazz);
                        } catch (Exception e) {
                            Log.w(TAG, json, e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            if (saveReviewResultModel != null) {
                                listener.onSuccess(response.statusCode, 0, response.data, saveReviewResultModel);
                            } else {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            }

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

    /**
     * Fetches the metadata used to write a review. It sends no path parameters, query pairs or
     * body; only regionId, which picks the host, varies between calls.
     */
    public void getReviewmetaData(final Context context, final String regionId, final IResponseHandler<ReviewMetaDataRoot> listener, final Object tag) {
        requestApi(false, ReviewManagerApiMethod.GetReviewMetaData,
                CountryUrlMapping.mapping(regionId),
                null, null, null, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);
                        Gson gson = new Gson();
                        Type clazz = new TypeToken<ReviewMetaDataRoot>() {
                        }.getType();
                        ReviewMetaDataRoot reviewMetaDataRoot = null;
                        try {
                            reviewMetaDataRoot = gson.fromJson(json, clazz);
                        } catch (Exception e) {
                            Log.w(TAG, json, e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            if (reviewMetaDataRoot != null) {
                                listener.onSuccess(response.statusCode, 0, response.data, reviewMetaDataRoot);
                            } else {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            }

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

    /**
     * Fetches recommended dishes for a point of interest. The caller's whole parameters map is
     * passed as the path map, but GetRecommendedDish.getPath(Map) reads only poiId, so regionId
     * there serves only to choose the host.
     */
    public void getRecommededDish(final Context context, final Map<String, String> parameters, final IResponseHandler<RecommendedDishRoot> listener, final Object tag) {
        requestApi(false, ReviewManagerApiMethod.GetRecommendedDish,
                CountryUrlMapping.mapping(parameters.get("regionId")),
                null, parameters, null, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);
                        Gson gson = new Gson();
                        Type clazz = new TypeToken<RecommendedDishRoot>() {
                        }.getType();
                        RecommendedDishRoot searchResultModel = null;
                        try {
                            searchResultModel = gson.fromJson(json, clazz);
                        } catch (Exception e) {
                            Log.w(TAG, json, e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            if (searchResultModel != null) {
                                listener.onSuccess(response.statusCode, 0, response.data, searchResultModel);
                            } else {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            }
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

    /**
     * POSTs review text for server-side validation and delivers a ValidateReviewContentModel.
     * Retry is off for this call.
     */
    public void validationReviewContent(String submitBody, String regionId, final IResponseHandler<ValidateReviewContentModel> listener, final Object tag) {
        requestApi(false, ReviewManagerApiMethod.ValidationReviewContent,
                CountryUrlMapping.mapping(regionId),
                null, null, null, submitBody, Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);
                        Gson gson = new Gson();
                        ValidateReviewContentModel model = null;
                        try {
                            model = gson.fromJson(json, ValidateReviewContentModel.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // Unlike the review fetchers, a 200 or 304 is reported as success even
                        // when the model is null after a non-HTML parse failure or an empty body,
                        // so handlers must accept a null model.
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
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

    /**
     * Checks a score through a GET in which every map entry, including regionId, becomes a query
     * pair. The pairs follow the map's own iteration order, so a HashMap gives no fixed order.
     */
    public void validationReviewScore(final Map<String, String> parameters, final IResponseHandler<ValidateReviewContentModel> listener, final Object tag) {
        List<Pair<String, String>> parameterlist = new ArrayList<>();
        for (String key : parameters.keySet()) {
            parameterlist.add(new Pair<String, String>(key, parameters.get(key)));
        }

        // Integer.parseInt runs on the calling thread before any request is made. A missing or
        // non-numeric regionId throws NumberFormatException here rather than reaching the
        // listener. The map is also passed as path parameters, but ValidationReviewScore has a
        // fixed path.
        requestApi(false, ReviewManagerApiMethod.ValidationReviewScore,
                CountryUrlMapping.mapping(Integer.parseInt(parameters.get("regionId"))),
                null, parameters, parameterlist, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);
                        Gson gson = new Gson();
                        ValidateReviewContentModel model = null;
                        try {
                            model = gson.fromJson(json, ValidateReviewContentModel.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            // As in validationReviewContent, a null model after a 200 or 304 is
                            // still passed to onSuccess.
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

    /**
     * Lists pending short reviews for a region. The int regionId is used both as the query value
     * (5 becomes "5") and for the integer mapping overload that chooses the host.
     */
    public void pendingShortReviewList(int regionId, final IResponseHandler<PendingShortReviewListModel> listener, Object tag) {
        List<Pair<String, String>> parameterlist = new ArrayList<>();
        parameterlist.add(new Pair<String, String>("regionId", String.valueOf(regionId)));
        requestApi(false, ReviewManagerApiMethod.pendingShortReview,
                CountryUrlMapping.mapping(regionId),
                null, null, parameterlist, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);
                        Gson gson = new Gson();
                        PendingShortReviewListModel model = null;
                        try {
                            model = gson.fromJson(json, PendingShortReviewListModel.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            // A null model is passed to onSuccess when the body was empty or
                            // failed to parse without HTML.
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

    /**
     * POSTs a short review. The reply is never parsed, so no 9999 HTML path exists here; success
     * hands the raw response text to the handler as the model.
     */
    public void submitShortReview(String submitBody, String regionId, final IResponseHandler<Object> listener, final Object tag) {
        requestApi(false, ReviewManagerApiMethod.submitShortReview,
                CountryUrlMapping.mapping(regionId),
                null, null, null, submitBody, Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);

                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            // The model is the decoded JSON string itself, which is why the
                            // handler is typed to Object.
                            listener.onSuccess(response.statusCode, 0, response.data, json);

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

    /**
     * Loads one short review for an item. For example, itemId "A1", typeId 2 and regionId 5 become
     * the query pairs regionId=5, itemId=A1 and typeId=2 on the fixed detail path.
     */
    public void getShortReviewDetail(String itemId, int typeId, int regionId, final IResponseHandler<PendingShortReviewListModel.PendingShortReviewModel> listener, Object tag) {
        List<Pair<String, String>> parameterlist = new ArrayList<>();
        parameterlist.add(new Pair<String, String>("regionId", String.valueOf(regionId)));
        // String.valueOf on a null itemId yields the text "null" rather than throwing.
        parameterlist.add(new Pair<String, String>("itemId", String.valueOf(itemId)));
        parameterlist.add(new Pair<String, String>("typeId", String.valueOf(typeId)));

        // The getShortReviewDetail constant does not override getPath(Map), so the enum-level
        // default returns its fixed path unchanged.
        requestApi(false, ReviewManagerApiMethod.getShortReviewDetail,
                CountryUrlMapping.mapping(regionId),
                null, null, parameterlist, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);
                        Gson gson = new Gson();
                        PendingShortReviewListModel.PendingShortReviewModel model = null;
                        try {
                            model = gson.fromJson(json, PendingShortReviewListModel.PendingShortReviewModel.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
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


    /**
     * Describes each endpoint to requestApi through the ApiConstants.ApiMethod interface: path or
     * path template, whether the path needs formatting, auth, retry, endpoint type and timeout.
     * Each constant defines getPath and shouldRetry itself; the enum body at the end supplies
     * defaults for the other methods that constants may override.
     */
    public static enum ReviewManagerApiMethod implements ApiConstants.ApiMethod {
        /**
         * The only constant that leaves getEndpointType alone, so it uses the enum default OR_V3
         * while all the others use OR_LEGACY. It also does not override getPath(Map), and its path
         * has no template.
         */
        ReviewList {
            @Override
            public String getPath() {
                return REVIEW_SEARCH_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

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
         * Paired with getReviewDetails. hasParameterizedPath true signals that the %s in
         * REVIEW_DETAIL_URL must be filled from the path map.
         */
        ReviewDetails {
            @Override
            public String getPath() {
                return REVIEW_DETAIL_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                // The map must hold reviewId. If it is absent, String.format writes "null", giving
                // /api/v3/review/null.
                return String.format(getPath(), pathParameters.get("reviewId"));
            }

        },

        /**
         * Paired with getReviewPendingDetails; retry is on for this read.
         */
        ReviewPendingDetails {
            @Override
            public String getPath() {
                return PENDING_REVIEW_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                // The key must match the one getReviewPendingDetails puts in its map,
                // reviewPendingId. Any other key leaves the formatted path ending in "null".
                return String.format(getPath(), pathParameters.get("reviewPendingId"));
            }
        },

        /**
         * The draft-delete PUT is marked for retry, unlike the POST-style constants below.
         */
        ReviewDraftDelete {
            @Override
            public String getPath() {
                return DELETE_DRAFTS_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },

        /**
         * Shared by submit and modify; the caller's HTTP method is the only difference between the
         * two. Retry is off so a slow submit is not sent twice.
         */
        SubmitOrModifyReview {
            @Override
            public String getPath() {
                return SUBMIT_REVIEW_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                return getPath();
            }

            @Override
            public int getTimeOut() {
                return 180000; // 3mins
            }
        },

        /**
         * Its getPath returns a literal rather than one of the class constants, so changes to the
         * constants above do not affect it.
         */
        SaveReview {
            @Override
            public String getPath() {
                return "/api/v3/review";
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                return getPath();
            }
        },

        /**
         * Read-only metadata fetch with retry enabled.
         */
        GetReviewMetaData {
            @Override
            public String getPath() {
                return REVIEW_METADATA_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                return getPath();
            }
        },

        /**
         * Paired with getRecommededDish. The %s in RECOMMENDED_DISH_URL is the point-of-interest
         * id.
         */
        GetRecommendedDish {
            @Override
            public String getPath() {
                return RECOMMENDED_DISH_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                // Reads poiId from the map that getRecommededDish passes. For example, poiId "42"
                // gives /api/v3/poi/42/recommenddish.
                return String.format(getPath(), pathParameters.get("poiId"));
            }
        },

        /**
         * Content validation POST; retry is off.
         */
        ValidationReviewContent {
            @Override
            public String getPath() {
                return VALIDATION_REVIEW_CONTENT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                return getPath();
            }
        },

        /**
         * Pending short review list, sent as a plain GET with its query pairs built by
         * pendingShortReviewList.
         */
        pendingShortReview {
            @Override
            public String getPath() {
                return PENDING_SHORT_REVIEW;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                return getPath();
            }
        },

        /**
         * Score check GET; its query pairs come entirely from the caller's map in
         * validationReviewScore.
         */
        ValidationReviewScore {
            @Override
            public String getPath() {
                return VALIDATION_REVIEW_SCORE;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                return getPath();
            }
        },

        /**
         * Short review POST; the body goes out unchanged and retry is off.
         */
        submitShortReview {
            @Override
            public String getPath() {
                return SUBMIT_SHORT_REVIEW;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParameters) {
                return getPath();
            }
        },

        /**
         * Short review detail GET. It relies on the enum-level getPath(Map) below instead of
         * overriding it.
         */
        getShortReviewDetail {
            @Override
            public String getPath() {
                return GET_SHORT_REVIEW_DETAIL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        };

        /**
         * Default for constants whose path has no template: the map is ignored and the fixed path
         * is returned.
         */
        @Override
        public String getPath(Map<String, String> pathParameters) {
            return getPath();
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        /**
         * Every constant overrides this to return true, so this false default takes effect only
         * for a constant added later without its own override.
         */
        @Override
        public boolean isNeedAuthToken() {
            return false;
        }

        /**
         * Only ReviewList falls through to this OR_V3 default; every other constant returns
         * OR_LEGACY.
         */
        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        /**
         * Only SubmitOrModifyReview overrides this, with 180000 (commented as three minutes). By
         * that measure this default of 20000 is about 20 seconds.
         */
        @Override
        public int getTimeOut() {
            return 20000;
        }
    }


}
