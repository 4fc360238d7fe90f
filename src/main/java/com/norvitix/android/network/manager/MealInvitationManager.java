/*
 * Wraps the event endpoints for meal invitations behind one lazily created shared manager,
 * covering listing, creating, changing and answering invitations and choosing a Poi. Each public
 * call builds query pairs, path segments or a JSON body. It passes them, together with a
 * MealInvitationApiMethod constant and a CountryUrlMapping base, to the inherited requestApi, and
 * gets the reply in an anonymous ApiListener. That listener turns the raw bytes into EventModel
 * data with Gson, reports HTTP 200 or 304 as onSuccess and anything else as onFailure, and sends
 * transport errors through handleGlobalErrorResponse. The nested enum supplies each request's path
 * template, auth and retry flags, timeout and endpoint type.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.EventModel;
import com.belritec.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state, so every callback works only with the data it captured from its own
 * call. That lets the single shared instance serve overlapping requests.
 */
public class MealInvitationManager extends NorviTixLegacyApiManager {

    /**
     * Used as the log tag when a response body cannot be decoded.
     */
    private static final String TAG = MealInvitationManager.class.getSimpleName();

    /**
     * Declared volatile so that a thread which sees a non-null value in the unlocked check of
     * getInstance also sees a fully constructed object.
     */
    private static volatile MealInvitationManager instance;
    /**
     * Private monitor used only for creating the singleton, so outside code cannot hold this lock.
     */
    private static final Object syncLock = new Object();

    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private MealInvitationManager() {
    }

    /**
     * Double-checked locking: the common path reads the volatile field without locking, and only
     * the first callers contend for syncLock.
     */
    public static MealInvitationManager getInstance() {

        if (instance == null) {
            synchronized (syncLock) {
                // Checked again under the lock because two threads can both pass the outer check,
                // and only the first to enter may construct the manager.
                if (instance == null) {
                    instance = new MealInvitationManager();
                }
            }
        }

        return instance;
    }

    /**
     * Fetches one page of events and delivers the list found under the top-level "results" key.
     * The context argument is not read here. Tag is forwarded unchanged to requestApi together
     * with the request.
     */
    public void getMealInvitation(final Context context, int offset, int pageSize, boolean includeCancelled, int country, final IResponseHandler<List<EventModel>> listener, Object tag) {

        ArrayList<Pair<String, String>> queryParameters = new ArrayList<>();
        // The paging values are sent as decimal strings. For example, offset 20 and pageSize 10
        // become startat=20 and rows=10.
        queryParameters.add(new Pair<>("startat", offset + ""));
        queryParameters.add(new Pair<>("rows", pageSize + ""));
        // The boolean is sent as the literal text "true" or "false" under the key ishost.
        queryParameters.add(new Pair<>("ishost", includeCancelled ? "true" : "false"));

        // Passed as the first argument of requestApi, which is false in every call in this class.
        boolean isNeedCheckNetwork = false;
        // This overload takes the base from mappingByCountryId rather than mapping, and receives
        // no path segments and no body.
        requestApi(isNeedCheckNetwork, MealInvitationApiMethod.GetMealInvitation,
                CountryUrlMapping.mappingByCountryId(country), queryParameters, null, 0, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        // With no handler there is nobody to notify, so the body is not even
                        // decoded.
                        if (listener == null) {
                            return;
                        }

                        List<EventModel> eventModelList = null;
                        byte[] data = apiResponse.data;
                        int status = apiResponse.statusCode;

                        // Decoded with the platform default charset before JSON parsing.
                        String response = new String(data);
                        try {
                            JsonParser parser = new JsonParser();
                            // getAsJsonObject throws when the top-level value is not an object,
                            // for example a bare array or HTML, and that lands in the catch below.
                            JsonObject jsonObject = parser.parse(response).getAsJsonObject();
                            // A missing "results" key gives null here. Gson then returns a null
                            // list, which the status check treats as failure.
                            JsonElement results = jsonObject.get("results");
                            Gson gson = new Gson();
                            // The anonymous TypeToken keeps the generic List<EventModel> type so
                            // Gson builds EventModel items rather than maps. For {"results":[]}
                            // this yields an empty, non-null list, which still counts as success.
                            eventModelList = gson.fromJson(results, new TypeToken<List<EventModel>>() {
                            }.getType());
                        } catch (Exception e) {
                            // The whole body is logged and also forwarded with the exception
                            // through ApiManager.sendLog before the failure is classified.
                            Log.w(TAG, response, e);
                            ApiManager.sendLog(apiResponse, e);

                            // NorviTix server return a HTML error page
                            if (response.contains("<html>")) {
                                // Only a body containing the exact lowercase text "<html>" takes
                                // this early exit with status 9999. Any other unparsable body
                                // falls through with a null list and is reported below with its
                                // real HTTP status.
                                listener.onFailure(9999,
                                        0, new NetworkError(), null);
                                return;
                            }
                        }

                        // 304 is accepted alongside 200, so the parsed list must be non-null for
                        // success regardless of which of the two arrived.
                        if ((status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NOT_MODIFIED)
                                && eventModelList != null) {
                            listener.onSuccess(status, 0, data, eventModelList);
                        } else {
                            // Covers both a non-200/304 status and a body that did not yield a
                            // list. In both cases the handler gets the HTTP status and a fresh
                            // NetworkError.
                            listener.onFailure(status, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Guards handleGlobalErrorResponse, which reads error.networkResponse and
                        // so needs a non-null error.
                        if (error != null) {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, tag, false);
    }

    /**
     * Creates an event. The caller supplies the complete query parameter list, and the request
     * body is the empty string. The countryCode text is resolved through
     * CountryUrlMapping.mapping.
     */
    public void createMealInvitation(final Context context, String countryCode, ArrayList<Pair<String, String>> queryParameters, final IResponseHandler<EventModel> listener) {

        // The null before queryParameters fills the path-segment slot;
        // CreateMealInvitation.getPath(Map) ignores the map anyway.
        requestApi(false, MealInvitationApiMethod.CreateMealInvitation, CountryUrlMapping.mapping(countryCode), null, null, queryParameters, "", 1, new ApiListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                if (listener == null) {
                    return;
                }
                byte[] data = apiResponse.data;
                int status = apiResponse.statusCode;
                String response = new String(data);
                Gson gson = new Gson();

                EventModel responseObject = null;
                try {
                    // Gson may throw on malformed JSON, which is handled in the catch. An empty
                    // body can also leave this null without an exception, and the status check
                    // then reports failure.
                    responseObject = gson.fromJson(response, EventModel.class);
                } catch (Exception e) {
                    Log.w(TAG, response, e);
                    ApiManager.sendLog(apiResponse, e);

                    // NorviTix server return a HTML error page
                    if (response.contains("<html>")) {
                        listener.onFailure(9999,
                                0, new NetworkError(), null);
                        return;
                    }
                }

                // Requires both an accepted status and a decoded EventModel before reporting
                // success.
                if ((status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NOT_MODIFIED) && responseObject != null) {
                    listener.onSuccess(status, 0, data, responseObject);
                } else {
                    listener.onFailure(status, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false);
    }

    /**
     * Cancels one event, addressed only by its id in the path. No query parameters or body are
     * sent.
     */
    public void cancelMealInvitation(int country, int id, final IResponseHandler<EventModel> listener) {

        Map<String, String> pathSegments = new HashMap<>();
        // Fills the %s in "/api/v3/event/%s". For id 42 the path becomes "/api/v3/event/42".
        pathSegments.put("EventId", String.valueOf(id));

        // Passes integer 2 where the detail call for the same path passes 0. The two requests
        // differ only in that argument and in their query pairs.
        requestApi(false, MealInvitationApiMethod.CancelMealInvitation, CountryUrlMapping.mapping(country), null, pathSegments, null, null, 2, new ApiListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {

                if (listener == null) {
                    return;
                }
                byte[] data = apiResponse.data;
                int status = apiResponse.statusCode;
                String response = new String(data);
                Gson gson = new Gson();

                EventModel responseObject = null;
                try {
                    responseObject = gson.fromJson(response, EventModel.class);
                } catch (Exception e) {
                    Log.w(TAG, response, e);
                    ApiManager.sendLog(apiResponse, e);

                    // NorviTix server return a HTML error page
                    if (response.contains("<html>")) {
                        listener.onFailure(9999,
                                0, new NetworkError(), null);
                        return;
                    }
                }

                // Only the status is checked here. A 200 whose body did not decode as an
                // EventModel still reaches onSuccess with a null object, so handlers must accept
                // null.
                if ((status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NOT_MODIFIED)
                ) {
                    listener.onSuccess(status, 0, data, responseObject);
                } else {
                    listener.onFailure(status, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false);
    }

    /**
     * Sends the edited fields as a JSON body. The path's %s is filled from the caller's
     * pathSegments map, which must contain an "EventId" key. The EventId argument is used only
     * inside the body. The context argument is not read.
     */
    public void editMealInvitation(final Context context, int country,
                                   Map<String, String> pathSegments,
                                   String ChosenAllTime, String ChosenAllBuffet,
                                   final IResponseHandler<EventModel> listener, int EventId) {

        // org.json's put drops the key when given a null value, so a null ChosenAllTime or
        // ChosenAllBuffet leaves "name" or "eventtime" out of the body entirely.
        JSONObject body = new JSONObject();
        try {
            // The arguments are stored under keys that do not match their names: ChosenAllTime
            // goes to "name" and ChosenAllBuffet to "eventtime".
            body.put("name", ChosenAllTime);
            body.put("eventtime", ChosenAllBuffet);
            // The country id is reused as "regionId" in the body in addition to selecting the base
            // URL.
            body.put("regionId", country);
            body.put("eventId", EventId);
        } catch (JSONException e) {
            Log.e("Error", e);
        }

        boolean isNeedCheckNetwork = false;
        // If the map lacks "EventId", String.format fills the template with the text "null",
        // giving "/api/v3/event/null/Edit".
        requestApi(isNeedCheckNetwork, MealInvitationApiMethod.EditMealInvitation,
                CountryUrlMapping.mapping(country), null, pathSegments,
                null, body.toString(),
                2, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {

                        if (listener == null) {
                            return;
                        }
                        byte[] data = apiResponse.data;
                        int status = apiResponse.statusCode;
                        String response = new String(data);
                        Gson gson = new Gson();

                        EventModel responseObject = null;
                        try {
                            responseObject = gson.fromJson(response, EventModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, response, e);
                            ApiManager.sendLog(apiResponse, e);

                            // NorviTix server return a HTML error page
                            if (response.contains("<html>")) {
                                listener.onFailure(9999,
                                        0, new NetworkError(), null);
                                return;
                            }
                        }

                        if ((status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NOT_MODIFIED)
                                && responseObject != null) {
                            listener.onSuccess(status, 0, data, responseObject);
                        } else {
                            // Unlike the other calls, this one passes the decoded object to
                            // onFailure. A non-200/304 reply whose body still parsed therefore
                            // gives the handler its EventModel.
                            listener.onFailure(status, 0, new NetworkError(), responseObject);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, null, false);
    }

    /**
     * Uses the BatchCancel endpoint and reports only a Boolean. The response body is never
     * decoded. params must be non-null and is expected to carry an "EventId" entry.
     */
    public void deleteMealInvitation(final Context context, int country, Map<String, String> params, final IResponseHandler<Boolean> listener) {

        boolean isNeedCheckNetwork = false;
        // This overload takes a single String, the EventId value from params, in place of path
        // segments and query pairs, and the base comes from mappingByCountryId.
        requestApi(isNeedCheckNetwork, MealInvitationApiMethod.DeleteMealInvitation,
                CountryUrlMapping.mappingByCountryId(country), null, params.get("EventId"), 2, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {

                        if (listener == null) {
                            return;
                        }
                        byte[] data = apiResponse.data;
                        int status = apiResponse.statusCode;

                        // A plain status test: 200 or 304 gives true, anything else gives false.
                        // No HTML detection is needed because no parsing happens.
                        if ((status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NOT_MODIFIED)
                        ) {
                            listener.onSuccess(status, 0, data, true);
                        } else {
                            listener.onFailure(status, 0, new NetworkError(), false);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, null, false);
    }

    /**
     * Loads a single event. The id goes both into the path and into the query string, and the
     * device address is added only when present. The context argument is not read.
     */
    public void getMealInvitationDetail(Context context, int country, int EventId, String mMobileAddress, final IResponseHandler<EventModel> listener) {
        ArrayList<Pair<String, String>> queryParameters = new ArrayList<>();
        queryParameters.add(new Pair<>("EventId", EventId + ""));
        // TextUtils.isEmpty treats both null and "" as absent, so MacAddress is omitted in either
        // case rather than sent as "null" or blank.
        if (!TextUtils.isEmpty(mMobileAddress)) {
            queryParameters.add(new Pair<>("MacAddress", mMobileAddress + ""));
        }

        // Path segment for "/api/v3/event/%s". For EventId 5 the request goes to "/api/v3/event/5"
        // with EventId=5 also in the query.
        Map<String, String> pathSegments = new HashMap<>();
        pathSegments.put("EventId", String.valueOf(EventId));

        // The empty string is passed where other calls pass a JSON body.
        requestApi(false, MealInvitationApiMethod.GetMealInvitationDetail, CountryUrlMapping.mapping(country), null, pathSegments, queryParameters, "", 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {

                if (listener == null) {
                    return;
                }

                byte[] data = apiResponse.data;
                EventModel eventModel = null;
                int status = apiResponse.statusCode;

                String response = new String(data);
                Gson gson = new Gson();

                try {
                    eventModel = gson.fromJson(response, EventModel.class);
                } catch (Exception e) {
                    Log.w(TAG, response, e);
                    ApiManager.sendLog(apiResponse, e);

                    // NorviTix server return a HTML error page
                    if (response.contains("<html>")) {
                        listener.onFailure(9999,
                                0, new NetworkError(), null);
                        return;
                    }
                }

                if ((status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NOT_MODIFIED)
                        && eventModel != null) {
                    listener.onSuccess(status, 0, data, eventModel);
                } else {
                    listener.onFailure(status, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false);
    }

    /**
     * Answers an invitation. The EventId, the Status code and the Name travel as query pairs,
     * while the EventId also fills the "/respond" path segment.
     */
    public void respondMealInvitation(int country, int EventId, int Status, String Name, String mMobileAddress, final IResponseHandler<EventModel> mListener) {
        Map<String, String> pathSegments = new HashMap<>();
        pathSegments.put("EventId", String.valueOf(EventId));
        ArrayList<Pair<String, String>> qp = new ArrayList<>();
        // EventId is sent twice, as a path segment and again as a query pair, mirroring
        // getMealInvitationDetail.
        qp.add(new Pair<>("EventId", EventId + ""));
        qp.add(new Pair<>("Status", Status + ""));
        qp.add(new Pair<>("Name", Name));
        // MacAddress is appended last, and only when non-empty, so the order of pairs is EventId,
        // Status, Name and then the optional address.
        if(!TextUtils.isEmpty(mMobileAddress)){
            qp.add(new Pair<>("MacAddress", mMobileAddress));
        }


        requestApi(false, MealInvitationApiMethod.RespondMealInvitation,
                CountryUrlMapping.mapping(country), null, pathSegments,
                qp, "", 1, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        if (mListener == null) {
                            return;
                        }
                        byte[] data = apiResponse.data;
                        int status = apiResponse.statusCode;
                        final String response = new String(data);
                        final Gson gson = new Gson();
                        EventModel responseObject = null;
                        try {
                            responseObject = gson.fromJson(response, EventModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, response, e);
                            ApiManager.sendLog(apiResponse, e);

                            // NorviTix server return a HTML error page
                            if (response.contains("<html>")) {
                                mListener.onFailure(9999,
                                        0, new NetworkError(), null);
                                return;
                            }
                        }

                        // The nested test has the same outcome as the single combined condition
                        // used elsewhere: success needs both an accepted status and a decoded
                        // object.
                        if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            if (responseObject != null) {
                                mListener.onSuccess(status, 0, data, responseObject);
                            } else {
                                mListener.onFailure(status, 0, new NetworkError(), null);
                            }
                        } else {
                            mListener.onFailure(status, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(mListener, error);
                        }
                    }
                }, null, false);
    }

    /**
     * Casts or withdraws a vote for one candidate Poi. Flag picks the endpoint, and the same JSON
     * body is sent either way.
     */
    public void voteCandidatePoi(int country, int EventId, int PoiId, int EventInviteeId, boolean flag, final IResponseHandler<EventModel> mListener) {
        Map<String, String> pathSegments = new HashMap<>();
        pathSegments.put("EventId", String.valueOf(EventId));
        // Body example: EventId 7, PoiId 3 and EventInviteeId 11 give
        // {"EventId":7,"PoiId":3,"EventInviteeId":11}.
        JSONObject body = new JSONObject();
        try {
            body.put("EventId", EventId);
            body.put("PoiId", PoiId);
            body.put("EventInviteeId", EventInviteeId);
        } catch (Exception e) {
        }

        MealInvitationApiMethod method;
        // true selects "/api/v3/event/%s/vote" and false selects "/api/v3/event/%s/unvote". Both
        // use the same path segment, body and listener.
        if (flag) {
            method = MealInvitationApiMethod.VoteMealInvitationPoi;
        } else {
            method = MealInvitationApiMethod.UnvoteMealInvitationPoi;
        }

        // Query pairs are null here; everything the server needs besides the path is in the body
        // string.
        requestApi(false, method,
                CountryUrlMapping.mapping(country), null, pathSegments,
                null, body.toString(), 1, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        if (mListener == null) {
                            return;
                        }
                        byte[] data = apiResponse.data;
                        int status = apiResponse.statusCode;
                        final String response = new String(data);
                        final Gson gson = new Gson();
                        EventModel responseObject = null;
                        try {
                            responseObject = gson.fromJson(response, EventModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, response, e);
                            ApiManager.sendLog(apiResponse, e);

                            // NorviTix server return a HTML error page
                            if (response.contains("<html>")) {
                                mListener.onFailure(9999,
                                        0, new NetworkError(), null);
                                return;
                            }
                        }

                        // Only the status decides the outcome, so a 200 with an undecodable
                        // non-HTML body reaches onSuccess with a null EventModel.
                        if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NOT_MODIFIED) {

                            mListener.onSuccess(status, 0, data, responseObject);
                        } else {
                            mListener.onFailure(status, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(mListener, error);
                        }
                    }
                }, null, false);
    }

    /**
     * Confirms the chosen Poi for an event by sending EventId and PoiId as a JSON body to the
     * "/confirm" path.
     */
    public void comfirmPoi(int country, int EventId, int PoiId, final IResponseHandler<EventModel> mListener) {
        Map<String, String> pathSegments = new HashMap<>();
        pathSegments.put("EventId", String.valueOf(EventId));
        JSONObject body = new JSONObject();
        try {
            body.put("EventId", EventId);
            body.put("PoiId", PoiId);
        } catch (Exception e) {
        }


        // Passes integer 2 as edit and cancel do, whereas the vote calls pass 1.
        requestApi(false, MealInvitationApiMethod.ConfirmMealInvitationPoi,
                CountryUrlMapping.mapping(country), null, pathSegments,
                null, body.toString(), 2, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        if (mListener == null) {
                            return;
                        }
                        byte[] data = apiResponse.data;
                        int status = apiResponse.statusCode;
                        final String response = new String(data);
                        final Gson gson = new Gson();
                        EventModel responseObject = null;
                        try {
                            responseObject = gson.fromJson(response, EventModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, response, e);
                            ApiManager.sendLog(apiResponse, e);

                            // NorviTix server return a HTML error page
                            if (response.contains("<html>")) {
                                mListener.onFailure(9999,
                                        0, new NetworkError(), null);
                                return;
                            }
                        }

                        // As with voting, success depends on the status alone and the EventModel
                        // handed over may be null.
                        if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NOT_MODIFIED) {
                            mListener.onSuccess(status, 0, data, responseObject);
                        } else {
                            mListener.onFailure(status, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(mListener, error);
                        }
                    }
                }, null, false);
    }

    /**
     * Always returns a new empty list, so no extra query pairs come from this override.
     */
    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        return new ArrayList<>();
    }

    /**
     * Shared handler for transport-level failures from every request in this class. It reports the
     * HTTP status when a response arrived and -1 when none did, with the original VolleyError in
     * both cases.
     */
    @Override
    public void handleGlobalErrorResponse(IResponseHandler listener, VolleyError error) {
        // A null handler is ignored quietly, matching the null checks in each onResponse.
        if (listener == null) {
            return;
        }

        // networkResponse is null for failures with no HTTP reply, such as timeouts or no
        // connection, which is why a fallback code is needed.
        if (error.networkResponse != null) {
            listener.onFailure(error.networkResponse.statusCode, 0, error, null);
        } else {
            // -1 lets handlers tell "no response at all" apart from real HTTP statuses and from
            // the 9999 used for HTML bodies.
            listener.onFailure(-1, 0, error, null);
        }
    }

    /**
     * One constant per remote operation. Each supplies its path, and where the path holds a %s,
     * the getPath(Map) and hasParameterizedPath overrides that fill it from the "EventId" segment.
     * All constants share the endpoint type, timeout and auth defaults declared at the bottom.
     */
    public enum MealInvitationApiMethod implements ApiConstants.ApiMethod {

        /**
         * @see com.norvitix.android.network.manager.MealInvitationManager#getMealInvitation(Context, int, int, boolean, int, IResponseHandler, Object)
         */
        GetMealInvitation {
            @Override
            public String getPath() {
                // Uses the enum defaults for getPath(Map) and hasParameterizedPath, so this list
                // request has a fixed path and reports no parameterized path.
                return "/api/v3/event";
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
         * @see MealInvitationManager#createMealInvitation(Context, String, ArrayList, IResponseHandler)
         */
        CreateMealInvitation {
            @Override
            public String getPath(Map<String, String> pathSegments) {
                // Returns the fixed path while still reporting a parameterized path, so any
                // segments passed in are ignored.
                return getPath();
            }

            @Override
            public String getPath() {
                return "/api/v3/event";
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
        },
        /**
         * @see MealInvitationManager#editMealInvitation(Context, int, Map, String, String, IResponseHandler, int)
         */
        EditMealInvitation {
            @Override
            public String getPath(Map<String, String> pathSegments) {
                // Example: {"EventId":"42"} gives "/api/v3/event/42/Edit". A missing key gives
                // "/api/v3/event/null/Edit".
                return String.format(getPath(), pathSegments.get("EventId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/event/%s/Edit";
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
        },
        /**
         * @see MealInvitationManager#deleteMealInvitation(Context, int, Map, IResponseHandler)
         */
        DeleteMealInvitation {
            @Override
            public String getPath() {
                // A fixed path with no %s. The enum-level getPath(Map) returns it unchanged even
                // though hasParameterizedPath below reports true.
                return "/api/v3/event/BatchCancel";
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
        },
        /**
         * @see MealInvitationManager#cancelMealInvitation(int, int, IResponseHandler)
         */
        CancelMealInvitation {
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("EventId"));
            }

            @Override
            public String getPath() {
                // Same template as GetMealInvitationDetail. The two constants differ only in how
                // the manager calls requestApi.
                return "/api/v3/event/%s";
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
        },
        /**
         * @see MealInvitationManager#getMealInvitationDetail(Context, int, int, String, IResponseHandler)
         */
        GetMealInvitationDetail {
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("EventId"));
            }

            @Override
            public String getPath() {
                // Filled with the id from getMealInvitationDetail's pathSegments, for example 5
                // gives "/api/v3/event/5".
                return "/api/v3/event/%s";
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
        },
        /**
         * @see MealInvitationManager#respondMealInvitation(int, int, int, String, String, IResponseHandler)
         */
        RespondMealInvitation {
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("EventId"));
            }

            @Override
            public String getPath() {
                // Target of respondMealInvitation, for example "/api/v3/event/9/respond".
                return "/api/v3/event/%s/respond";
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
        },
        /**
         * @see MealInvitationManager#voteCandidatePoi(int, int, int, int, boolean, IResponseHandler)
         */
        VoteMealInvitationPoi {
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("EventId"));
            }

            @Override
            public String getPath() {
                // Selected when voteCandidatePoi gets flag true.
                return "/api/v3/event/%s/vote";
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
        },
        /**
         * @see MealInvitationManager#voteCandidatePoi(int, int, int, int, boolean, IResponseHandler)
         */
        UnvoteMealInvitationPoi {
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("EventId"));
            }

            @Override
            public String getPath() {
                // Selected when voteCandidatePoi gets flag false. The template differs from
                // VoteMealInvitationPoi only in its last segment.
                return "/api/v3/event/%s/unvote";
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
        },
        /**
         * @see MealInvitationManager#comfirmPoi(int, int, int, IResponseHandler)
         */
        ConfirmMealInvitationPoi {
            @Override
            public String getPath(Map<String, String> pathSegments) {
                return String.format(getPath(), pathSegments.get("EventId"));
            }

            @Override
            public String getPath() {
                // Target of comfirmPoi, for example "/api/v3/event/7/confirm".
                return "/api/v3/event/%s/confirm";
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
        };

        /**
         * Fallback used by GetMealInvitation and DeleteMealInvitation, which do not override it.
         * It ignores the segments and returns the fixed path.
         */
        @Override
        public String getPath(Map<String, String> pathSegments) {
            return getPath();
        }

        @Override
        public EndpointTypeEnum getEndpointType() {
            // Every constant uses OR_V3, matching the "/api/v3" prefix of all paths here.
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public int getTimeOut() {
            // Shared by all ten constants, since none overrides it.
            return 20000;
        }

        /**
         * Default for constants without a %s. Every constant except GetMealInvitation overrides it
         * to true.
         */
        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        /**
         * Each constant also overrides this with true, so every request here is marked as needing
         * an auth token.
         */
        @Override
        public boolean isNeedAuthToken() {
            return true;
        }
    }
}
