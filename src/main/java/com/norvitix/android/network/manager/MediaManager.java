/*
 * Sends "like" and "unlike" requests for a photo through the requestApi call inherited from
 * NorviTixLegacyApiManager, using one shared instance. Each call puts the photo id into a map,
 * which the matching MediaApiMethod constant reads to fill its path. Each call also sends a JSON
 * body holding the same id, as a PUT. The response body is parsed with Gson into a LikePhotoModel
 * and reported to the caller's IResponseHandler. The enum supplies the path template, timeout,
 * endpoint type, auth-token and retry flags for both requests.
 */
package com.norvitix.android.network.manager;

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
import com.norvitix.android.network.models.LikePhotoModel;
import com.belritec.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MediaManager extends NorviTixLegacyApiManager {

    private static final String TAG = "MediaManager";
    /**
     * Volatile is needed for the double-checked locking below, so a thread that sees a non-null
     * value also sees a fully constructed object.
     */
    private static volatile MediaManager instance = null;
    private static final Object syncLock = new Object();

    /**
     * A private constructor leaves getInstance as the only way to obtain a MediaManager.
     */
    private MediaManager() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static MediaManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an object.
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }

        return instance;
    }

    public void likePhoto(int photoId, int countryId, IResponseHandler<LikePhotoModel> listener) {
        // The "photoId" key is what MediaApiMethod.likePhoto.getPath(Map) reads to fill its %s;
        // for photoId 42 the path becomes "/api/v3/media/photo/42/like".
        Map<String, String> map = new HashMap<>();
        map.put("photoId", String.valueOf(photoId));
        Gson gson = new Gson();
        Photo photo = new Photo(photoId);
        // Gson serializes the public field of Photo, so Photo(42) becomes {"photoId":42}; the
        // synthetic outer-instance reference of the inner class is not written.
        String jsonString = gson.toJson(photo);
        requestApi(
                false,
                MediaApiMethod.likePhoto,
                CountryUrlMapping.mapping(countryId),
                null,
                map,
                null,
                jsonString,
                Request.Method.PUT,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // A null listener means no one wants the result, so the response is
                        // dropped before parsing and nothing is logged.
                        if (listener == null) {
                            return;
                        }
                        // The byte array is decoded with the platform default charset.
                        String jsonResponse = new String(response.data);
                        Gson gson = new Gson();
                        LikePhotoModel like = null;
                        // If parsing throws and the body contains "<html>", the caller gets
                        // failure code 9999 and returns here. Any other parse error leaves like
                        // null and falls through to the failure branch below with the real status
                        // code.
                        try {
                            like = gson.fromJson(jsonResponse, LikePhotoModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, jsonResponse, e);
                            ApiManager.sendLog(response, e);
                            if (jsonResponse.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // Success needs both status 200 or 304 and a parsed model; Gson returns
                        // null for an empty body, so a 200 with no content is still reported as a
                        // failure.
                        if ((response.statusCode == 200 || response.statusCode == 304) && like != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, like);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("getLocation API Result >>> " + error);
                        // Transport-level Volley errors skip parsing and are passed, with the
                        // listener, to the shared handler from the base class.
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                null,
                false,
                false);

    }

    /**
     * Same flow as likePhoto; only the enum constant differs, so the path ends in "/unlike"
     * instead of "/like".
     */
    public void unlikePhoto(int photoId, int countryId, IResponseHandler<LikePhotoModel> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("photoId", String.valueOf(photoId));
        Gson gson = new Gson();
        Photo photo = new Photo(photoId);
        String jsonString = gson.toJson(photo);
        requestApi(
                false,
                MediaApiMethod.unlikePhoto,
                CountryUrlMapping.mapping(countryId),
                null,
                map,
                null,
                jsonString,
                Request.Method.PUT,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String jsonResponse = new String(response.data);
                        Gson gson = new Gson();
                        LikePhotoModel unlike = null;
                        try {
                            unlike = gson.fromJson(jsonResponse, LikePhotoModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, jsonResponse, e);
                            ApiManager.sendLog(response, e);
                            if (jsonResponse.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if ((response.statusCode == 200 || response.statusCode == 304) && unlike != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, unlike);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogManager.debug("getLocation API Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                null,
                false,
                false);
    }

    /**
     * Each constant overrides getPath(Map) and hasParameterizedPath to fill the photo id into its
     * template. Both constants keep the enum-level defaults for timeout, endpoint type OR_V3, and
     * no auth token.
     */
    public enum MediaApiMethod implements ApiConstants.ApiMethod {

        likePhoto {
            @Override
            public String getPath(Map<String, String> paramMap) {
                // If "photoId" is absent from the map, String.format inserts the text "null" into
                // the path.
                return String.format(getPath(), paramMap.get("photoId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/media/photo/%s/like";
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
        unlikePhoto {
            @Override
            public String getPath(Map<String, String> paramMap) {
                return String.format(getPath(), paramMap.get("photoId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/media/photo/%s/unlike";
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

        @Override
        public String getPath(Map<String, String> arrMap) {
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
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public boolean isNeedAuthToken() {
            return false;
        }

        @Override
        public boolean shouldRetry() {
            return true;
        }
    }

    /**
     * Non-static inner class used only to build the request body; its single public field becomes
     * the one JSON property.
     */
    class Photo {
        public int photoId;

        public Photo(int id) {
            photoId = id;
        }
    }
}
