/*
 * Wraps four newsfeed endpoints over requestApi: like a post, unlike it, list users who liked it,
 * and fetch one post. The caller's map serves two purposes: its "regionId" value picks the
 * regional base through CountryUrlMapping, and its "postId" value is formatted into the path by
 * the NewsfeedApiMethod constant. Like and unlike report a Boolean decided by status code alone.
 * The two GET calls parse the body with Gson into FollowModel or NewsfeedRootModel.NewsFeedModel.
 * The single instance lives in the NewsfeedManagerHelper holder class.
 */
package com.norvitix.android.network.manager;

import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsfeedManager extends NorviTixLegacyApiManager {

    /**
     * Like and unlike are POST templates whose %s is replaced with the post id.
     */
    public static final String LIKE_NEWSFEED_URL = "/api/v3/newsfeed/post/%s/like";
    public static final String UNLIKE_NEWSFEED_URL = "/api/v3/newsfeed/post/%s/unlike";
    /**
     * Same path as LIKE_NEWSFEED_URL; the two requests are told apart only by HTTP method, GET
     * here versus POST for liking.
     */
    public static final String GET_LIKE_USER_LIST_URL = "/api/v3/newsfeed/post/%s/like";
    public static final String GET_NEWSFEED_POST_URL = "/api/v3/newsfeed/post/%s";

    private NewsfeedManager() {
        super();
    }

    /**
     * The holder's static field is initialized when NewsfeedManagerHelper is first touched, and
     * JVM class initialization makes that happen once across threads without explicit locking.
     */
    public static NewsfeedManager getInstance() {
        return NewsfeedManagerHelper.instance;
    }

    public void likeNewsfeed(Map<String, String> map,
                             final IResponseHandler<Boolean> listener,
                             Object tag) {
        // Every map entry, including "regionId" and "postId", is copied into a pair list in the
        // map's iteration order and passed to requestApi together with the map itself.
        List<Pair<String, String>> params = new ArrayList<>();
        for (String key : map.keySet()) {
            params.add(new Pair<>(key, map.get(key)));
        }
        requestApi(
                false,
                NewsfeedApiMethod.likeNewsfeed,
                CountryUrlMapping.mapping(map.get("regionId")),
                null,
                map,
                params,
                null,
                Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // The listener is called without a null check here, so callers of
                        // likeNewsfeed must pass a non-null handler.
                        String jsonResponse = new String(response.data);
                        // No body parsing: status 200 or 304 yields true, any other status yields
                        // false together with that status code.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            listener.onSuccess(response.statusCode, 0, response.data, true);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), false);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A null error is ignored, in which case the listener receives no callback
                        // at all.
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                },
                tag,
                false,
                false);
    }

    /**
     * Identical to likeNewsfeed except for the enum constant, which selects the "/unlike" path.
     */
    public void unlikeNewsfeed(Map<String, String> map,
                               final IResponseHandler<Boolean> listener,
                               Object tag) {
        List<Pair<String, String>> params = new ArrayList<>();
        for (String key : map.keySet()) {
            params.add(new Pair<>(key, map.get(key)));
        }
        requestApi(
                false,
                NewsfeedApiMethod.unlikeNewsfeed,
                CountryUrlMapping.mapping(map.get("regionId")),
                null,
                map,
                params,
                null,
                Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        String jsonResponse = new String(response.data);
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            listener.onSuccess(response.statusCode, 0, response.data, true);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), false);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                },
                tag,
                false,
                false);
    }

    /**
     * GETs the users who liked the post named by map "postId", parses the body into a FollowModel,
     * and passes all map entries as pairs as well.
     */
    public void getListUserList(Map<String, String> map,
                                final IResponseHandler<FollowModel> listener,
                                Object tag) {
        List<Pair<String, String>> params = new ArrayList<>();
        for (String key : map.keySet()) {
            params.add(new Pair<>(key, map.get(key)));
        }
        requestApi(
                false,
                NewsfeedApiMethod.getLikeUserList,
                CountryUrlMapping.mapping(map.get("regionId")),
                null,
                map,
                params,
                null,
                Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // With no listener the response is discarded before it is logged or
                        // parsed.
                        if (listener == null) {
                            return;
                        }
                        String jsonResponse = new String(response.data);
                        Log.d("getUserJs", jsonResponse);
                        Gson gson = new Gson();
                        FollowModel followModel = null;
                        try {
                            followModel = gson.fromJson(jsonResponse, FollowModel.class);
                        } catch (Exception e) {
                            ApiManager.sendLog(response, e);
                            if (jsonResponse.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // A 200 or 304 status alone is not enough; an empty body parses to null
                        // with Gson and is reported as a failure with the real status.
                        if ((response.statusCode == 200 || response.statusCode == 304) && followModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, followModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                tag,
                false,
                false);
    }

    /**
     * Unlike the other three methods, the pair list holds only one entry, "regionId" paired with
     * pId, while the base URL and path still come from the map. For map {regionId:"3",
     * postId:"77"} and pId 5, the path is "/api/v3/newsfeed/post/77" and the single pair is
     * ("regionId","5").
     */
    public void getNewsfeedPost(Map<String, String> map,
                                int pId,
                                final IResponseHandler<NewsfeedRootModel.NewsFeedModel> listener,
                                Object tag) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("regionId", String.valueOf(pId)));
        requestApi(
                false,
                NewsfeedApiMethod.getNewsFeedPost,
                CountryUrlMapping.mapping(map.get("regionId")),
                null,
                map,
                params,
                null,
                Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String jsonResponse = new String(response.data);
                        Log.d("getPost", jsonResponse);
                        Gson gson = new Gson();
                        // Parsed into the nested NewsFeedModel type directly, not the root
                        // wrapper.
                        NewsfeedRootModel.NewsFeedModel newsFeedModel = null;
                        try {
                            newsFeedModel = gson.fromJson(jsonResponse, NewsfeedRootModel.NewsFeedModel.class);
                        } catch (Exception e) {
                            ApiManager.sendLog(response, e);
                            // An HTML body after a failed parse ends the call with code 9999;
                            // other parse errors leave the model null and fall to the status
                            // check.
                            if (jsonResponse.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if ((response.statusCode == 200 || response.statusCode == 304) && newsFeedModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, newsFeedModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                tag,
                false,
                false);
    }

    /**
     * All four constants format the map's "postId" into their template and return true for
     * hasParameterizedPath, retry and auth token. They share the enum-level timeout of 20000 and
     * the endpoint type OR_V3.
     */
    public enum NewsfeedApiMethod implements ApiConstants.ApiMethod {
        likeNewsfeed {
            @Override
            public String getPath(Map<String, String> map) {
                String path = getPath();
                // A missing "postId" makes String.format write the text "null" into the path.
                return String.format(path, map.get("postId"));
            }

            @Override
            public String getPath() {
                return LIKE_NEWSFEED_URL;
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
        unlikeNewsfeed {
            @Override
            public String getPath(Map<String, String> map) {
                String path = getPath();
                return String.format(path, map.get("postId"));
            }

            @Override
            public String getPath() {
                return UNLIKE_NEWSFEED_URL;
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
        getLikeUserList {
            @Override
            public String getPath(Map<String, String> map) {
                String path = getPath();
                return String.format(path, map.get("postId"));
            }

            @Override
            public String getPath() {
                return GET_LIKE_USER_LIST_URL;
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
        getNewsFeedPost {
            @Override
            public String getPath(Map<String, String> map) {
                String path = getPath();
                return String.format(path, map.get("postId"));
            }

            @Override
            public String getPath() {
                return GET_NEWSFEED_POST_URL;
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
        };

        @Override
        public String getPath(Map<String, String> paramMap) {
            return getPath();
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        @Override
        public int getTimeOut() {
            return 20000;
        }

        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public boolean isNeedAuthToken() {
            return true;
        }
    }

    /**
     * Holder class for the lazily created singleton; its instance is built during this class's
     * static initialization.
     */
    public static class NewsfeedManagerHelper{
        private static NewsfeedManager instance = new NewsfeedManager();
    }
}
