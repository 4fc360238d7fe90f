/*
 * Lists a user's followings and followers, follows or unfollows one user, searches users and
 * follows users in bulk, all on the OR_LEGACY endpoint. Each public method builds query pairs,
 * plus a path parameter for follow and unfollow, and calls requestApi with an anonymous
 * ApiListener. That listener converts the response bytes into a FollowModel with Gson and calls
 * the IResponseHandler. The list and search callbacks parse inline, while follow and unFollow
 * parse on a newly started thread and post the outcome to the main looper. One lazily created
 * instance is shared through getInstance.
 */
package com.norvitix.android.network.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.belritec.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FollowManager extends NorviTixLegacyApiManager {

    /**
     * The %s is filled with the target user's id by FollowAndUnFollow.getPath(Map). Follow and
     * unfollow use this same URL and differ only in HTTP method (PUT vs DELETE).
     */
    private static final String URL_FOLLOW_AND_UNFOLLOW = "/api/v3/user/follow/%s";
    private static final String URL_GET_FOLLOWING = "/api/v3/user/followings";
    private static final String URL_GET_FOLLOWER = "/api/v3/user/followers";

    private static final String FOLLOW_ALL_USER_URL = "/api/v3/user/followall";
    private static final String FIND_USER_URL = "/api/v3/user/search";

    /**
     * These query keys are shared by the list, follow and unfollow calls. PARAM_SSO_ID's string
     * "ssoUserId" is also the path-parameter key that FollowAndUnFollow reads.
     */
    private static final String PARAM_MOBILE = "mobile";
    private static final String PARAM_START_AT = "startAt";
    private static final String PARAM_ROWS = "rows";
    private static final String PARAM_SSO_ID = "ssoUserId";

    private static final String TAG = FollowManager.class.getSimpleName();

    /**
     * Overrides on a constant replace the enum-wide defaults at the bottom. ListFollows,
     * FollowAndUnFollow, FindUser and FollowAllUser report a parameterized path, while
     * ListFollowing keeps false. Only FollowAndUnFollow builds its path from the map; the rest
     * return their fixed path.
     */
    public enum FollowApiMethod implements ApiConstants.ApiMethod {
        ListFollowing {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return URL_GET_FOLLOWING;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        ListFollows {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return URL_GET_FOLLOWER;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        FollowAndUnFollow {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> pathParams) {
                // The id is read under "ssoUserId", the key follow and unFollow fill. If they were
                // given a null id, the map has no entry and String.format inserts the text "null"
                // in place of %s.
                return String.format(getPath(), pathParams.get("ssoUserId"));
            }

            @Override
            public String getPath() {
                return URL_FOLLOW_AND_UNFOLLOW;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        FindUser {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath() {
                return FIND_USER_URL;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        FollowAllUser {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public String getPath() {
                return FOLLOW_ALL_USER_URL;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        };

        /**
         * Enum-wide defaults: every constant needs an auth token and uses a 20000 ms timeout.
         * getPath(Map) ignores its argument, and the path counts as non-parameterized unless a
         * constant overrides it.
         */
        @Override
        public boolean isNeedAuthToken() {
            return true;
        }

        @Override
        public String getPath(Map<String, String> pathParams) {
            return getPath();
        }

        @Override
        public int getTimeOut() {
            return 20 * 1000;
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }
    }


    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile FollowManager instance = null;
    private static final Object syncLock = new Object();

    public static FollowManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under
        // syncLock, stops two threads that both saw null from each creating an instance.
        if (FollowManager.instance == null) {
            synchronized (FollowManager.syncLock) {
                if (FollowManager.instance == null) {
                    FollowManager.instance = new FollowManager();
                }
            }
        }
        return FollowManager.instance;
    }

    private FollowManager() {
    }

    /**
     * Moves onFailure onto the main thread for failures found on the background parsing thread of
     * follow and unFollow. listener must be non-null; both callers check this before starting that
     * thread.
     */
    private static void postFailure(final int statusCode, final IResponseHandler<FollowModel> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(statusCode, 0, new NetworkError(), null);
            }
        });
    }

    public void getFollowingList(int countryId, int startAt, int rows, String userId, final IResponseHandler<FollowModel> listener, Object tag) {

        // Query pairs are mobile=true, then startAt and rows as decimal strings, for example "20"
        // and "10". ssoUserId is added only when userId is non-null; otherwise the pair is left
        // out entirely.
        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_MOBILE, String.valueOf(true)));
        params.add(new Pair<>(PARAM_START_AT, String.valueOf(startAt)));
        params.add(new Pair<>(PARAM_ROWS, String.valueOf(rows)));

        if (userId != null) {
            params.add(new Pair<>(PARAM_SSO_ID, userId));
        }

        // The host is chosen from the numeric country id via mappingByCountryId, and the request
        // is a GET carrying the pairs above.
        requestApi(false, FollowApiMethod.ListFollowing, CountryUrlMapping.mappingByCountryId(countryId), null, null, params, null, Request.Method.GET, new ApiListener() {

                @Override
                public void onResponse(ApiResponse response) {

                    // With no listener the response is ignored without parsing.
                    if (listener == null) {
                        return;
                    }
                    // The byte array is decoded with the platform's default charset before Gson
                    // reads it.
                    String json = new String(response.data);
                    FollowModel model = null;

                    Gson gson = new Gson();

                    // A parse failure is logged and passed to ApiManager.sendLog. A body
                    // containing "<html>" ends with status 9999. Any other failure leaves model
                    // null, so the check below reports it.
                    try {
                        model = gson.fromJson(json, FollowModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, json, e);
                        ApiManager.sendLog(response, e);
                        if (json.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }


                    // Both 200 and 304 count as success, provided a model was parsed. Any other
                    // status, or a body that parsed to null, goes to onFailure with the real
                    // status code.
                    if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        // error
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley error, without inspection here, goes to
                    // handleGlobalErrorResponse together with the listener.
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false);
    }

    /**
     * Same request and response handling as getFollowingList, against the followers path. offset
     * and count are sent as startAt and rows.
     */
    public void getFollowerList(int countryId, int offset, int count, String userId, final IResponseHandler<FollowModel> listener, Object tag) {

        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_MOBILE, String.valueOf(true)));
        params.add(new Pair<>(PARAM_START_AT, String.valueOf(offset)));
        params.add(new Pair<>(PARAM_ROWS, String.valueOf(count)));
        if (userId != null) {
            params.add(new Pair<>(PARAM_SSO_ID, userId));
        }

        requestApi(false, FollowApiMethod.ListFollows, CountryUrlMapping.mappingByCountryId(countryId), null, null, params, null, Request.Method.GET, new ApiListener() {

                @Override
                public void onResponse(ApiResponse response) {

                    if (listener == null) {
                        return;
                    }
                    String json = new String(response.data);
                    FollowModel model = null;

                    Gson gson = new Gson();

                    try {
                        model = gson.fromJson(json, FollowModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, json, e);
                        ApiManager.sendLog(response, e);
                        if (json.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }

                    if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        // error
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

    /**
     * Sends the follow state the caller has already set on user: follow when user is followed,
     * unfollow otherwise. The request is tagged with the caller.
     */
    public void updateFollow(Object caller, UserProfileModel user, final IResponseHandler<FollowModel> listener, int countryId) {
        // user must be non-null. The caller object becomes the request tag, and countryId, which
        // comes last here, is passed first to follow and unFollow.
        if (user.isFollowed()) {
            follow(countryId, user.getSsoUserId(), listener, caller);
        } else {
            unFollow(countryId, user.getSsoUserId(), listener, caller);
        }
    }

    /**
     * Sends a PUT to the follow URL of userId with mobile=true. A null userId leaves the path map
     * empty.
     */
    public void follow(int countryId, String userId, final IResponseHandler<FollowModel> listener, Object tag) {

        final Map<String, String> pathParams = new HashMap<>();

        if (userId != null) {
            pathParams.put(PARAM_SSO_ID, userId);
        }

        final List<Pair<String, String>> params = new ArrayList<>();

        params.add(new Pair<>(PARAM_MOBILE, String.valueOf(true)));

        requestApi(false, FollowApiMethod.FollowAndUnFollow, CountryUrlMapping.mappingByCountryId(countryId), null, pathParams, params, null, Request.Method.PUT, new ApiListener() {

                @Override
                public void onResponse(ApiResponse response) {

                    if (listener == null) {
                        return;
                    }

                    // Parsing runs on a newly started thread. Every outcome is then posted to the
                    // main looper, so the listener is called on the main thread whether parsing
                    // succeeds or fails.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {

                            String json = new String(response.data);
                            Gson gson = new Gson();

                            try {
                                final FollowModel model = gson.fromJson(json, FollowModel.class);
                                // The main looper is reached through the application context here,
                                // while postFailure uses Looper.getMainLooper(). Both give the
                                // same main-thread looper.
                                new Handler(((NorviTixApplication) NorviTixApplication.getContext(new Object[0],
                                        -2146534999, 2146535001, (int) System.currentTimeMillis())).getMainLooper()).post(new Runnable() {

                                    @Override
                                    public void run() {

                                        // The success rule matches the list calls: 200 or 304 with
                                        // a non-null model succeeds, and anything else fails with
                                        // the response's status code.
                                        if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && model != null) {
                                            listener.onSuccess(response.statusCode, 0, response.data, model);
                                        } else {
                                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                                        }

                                    }
                                });
                            } catch (Exception e) {
                                // Any exception in the try block is logged and passed to
                                // ApiManager.sendLog, then reported through postFailure on the
                                // main thread.
                                Log.w(TAG, json, e);
                                ApiManager.sendLog(response, e);
                                if (json.contains("<html>")) {
                                    // The return stops the generic postFailure below from also
                                    // running, so the listener sees exactly one failure: 9999 for
                                    // an HTML body, otherwise the response status.
                                    postFailure(9999, listener);
                                    return;
                                }
                                postFailure(response.statusCode, listener);
                            }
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
     * Mirror of follow on the same URL and query, but sent with DELETE.
     */
    public void unFollow(int countryId, String userId, final IResponseHandler<FollowModel> listener, Object tag) {

        final Map<String, String> pathParams = new HashMap<>();

        if (userId != null) {
            pathParams.put(PARAM_SSO_ID, userId);
        }

        final List<Pair<String, String>> params = new ArrayList<>();

        params.add(new Pair<>(PARAM_MOBILE, String.valueOf(true)));

        requestApi(false, FollowApiMethod.FollowAndUnFollow, CountryUrlMapping.mappingByCountryId(countryId), null, pathParams, params, null, Request.Method.DELETE, new ApiListener() {

                @Override
                public void onResponse(ApiResponse response) {

                    if (listener == null) {
                        return;
                    }

                    // Same threading as follow: Gson parses on a new thread and the result is
                    // posted back to the main looper.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {

                            String json = new String(response.data);
                            Gson gson = new Gson();

                            try {
                                final FollowModel model = gson.fromJson(json, FollowModel.class);
                                new Handler(((NorviTixApplication) NorviTixApplication.getContext(new Object[0],
                                        -2146534999, 2146535001, (int) System.currentTimeMillis())).getMainLooper()).post(new Runnable() {

                                    @Override
                                    public void run() {

                                        if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && model != null) {
                                            listener.onSuccess(response.statusCode, 0, response.data, model);
                                        } else {
                                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                                        }

                                    }
                                });
                            } catch (Exception e) {
                                // As in follow, an HTML body gives 9999 and any other parse or
                                // post failure gives the response status, each delivered once via
                                // postFailure.
                                Log.w(TAG, json, e);
                                ApiManager.sendLog(response, e);
                                if (json.contains("<html>")) {
                                    postFailure(9999, listener);
                                    return;
                                }
                                postFailure(response.statusCode, listener);
                            }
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
     * params must be non-null. Every entry, including regionId, becomes a query pair in the map's
     * iteration order, so the server receives exactly the keys the caller supplied.
     */
    public void getUserList(Map<String, String> params, final IResponseHandler<FollowModel> listener, Object tag) {

        final List<Pair<String, String>> parameters = new ArrayList<>();

        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            // The raw Iterator needs a cast back to String for each key.
            String key = (String) iterator.next();
            String value = params.get(key);

            parameters.add(new Pair<>(key, value));
        }

        // The host is chosen from the "regionId" entry through the String overload of
        // CountryUrlMapping.mapping. If that key is absent, null is passed to it.
        requestApi(false, FollowApiMethod.FindUser, CountryUrlMapping.mapping(params.get("regionId")), null, null, parameters, null, Request.Method.GET, new ApiListener() {

                @Override
                public void onResponse(ApiResponse response) {

                    if (listener == null) {
                        return;
                    }

                    String json = new String(response.data);
                    // The full raw body is logged at debug level before parsing.
                    Log.d("getUserJs", json);
                    FollowModel model = null;
                    Gson gson = new Gson();

                    try {
                        model = gson.fromJson(json, FollowModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, json, e);
                        ApiManager.sendLog(response, e);
                        if (json.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }

                    // Success requires 200 or 304 and a parsed model; everything else becomes
                    // onFailure carrying the status code.
                    if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        // error
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.debug("API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false, false);
    }

    /**
     * Sends dataBody with a PUT and no query pairs. The listener's type is Boolean because no
     * response body is parsed.
     */
    public void followAllUser(int countryId, String dataBody, final IResponseHandler<Boolean> listener, Object tag) {

        requestApi(false, FollowApiMethod.FollowAllUser, CountryUrlMapping.mapping(countryId), null, null, null, dataBody, Request.Method.PUT, new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {

                if (listener != null) {

                    // Any response delivered here is reported as success with value true and null
                    // data. The status code is passed along without being checked.
                    listener.onSuccess(response.statusCode, 0, null, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error gives no callback; any other error goes to
                // handleGlobalErrorResponse.
                if (error != null) {
                    LogManager.debug("API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, tag, false, false);
    }
}
