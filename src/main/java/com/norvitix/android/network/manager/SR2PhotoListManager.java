/*
 * Fetches photo, video and menu data for the SR2 screens from the OR_V3 endpoint and turns the
 * JSON replies into model objects for an IResponseHandler. Each public getter picks a
 * SR2PhotoListManagerApiMethod constant, which builds the request path from the caller's parameter
 * map. The getter then hands requestApi an ApiListener that parses the body with Gson. A reply
 * counts as success only for status 200 or 304 with a non-null parsed model, and transport errors
 * go through handleGlobalErrorResponse. One shared instance comes from getInstance, and no
 * per-request state is kept on it.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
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
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PhotoRootModel;
import com.norvitix.android.network.models.SR2MenuCatModel;
import com.norvitix.android.ui.activity.sr2.photos.Sr2SubPhotoFragment;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SR2PhotoListManager extends NorviTixLegacyApiManager {
    public final static int TYPE_ID_ANDROID = 4;
    /**
     * Volatile so a thread that reads it outside the lock in getInstance sees a fully constructed
     * object, not just a published reference.
     */
    private volatile static SR2PhotoListManager instance;
    private final static Object syncLock = new Object();
    private static final String TAG = "SR2PhotoListManager";

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private SR2PhotoListManager() {

    }

    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static SR2PhotoListManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new SR2PhotoListManager();
                }
            }
        }
        return instance;
    }

    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context ctx) {
        return new ArrayList<Pair<String, String>>();
    }

    @Override
    public void handleGlobalErrorResponse(IResponseHandler responseHandler,
                                          VolleyError error) {
        if (responseHandler == null) {
            return;
        }

        if (error.networkResponse != null) {
            responseHandler.onFailure(error.networkResponse.statusCode, 0, error, null);
        } else {
            responseHandler.onFailure(-1, 0, error, null);
        }
    }

    /**
     * Requests the menu categories for the POI under key poiid and delivers them as a
     * List<SR2MenuCatModel>. params must not be null, since it is read before the request, and its
     * regionId entry selects the base URL through CountryUrlMapping.
     */
    public void getSR2MenuCatList(Context ctx, Map<String, String> params, final IResponseHandler<List<SR2MenuCatModel>> listener, Object reqTag) {
        final String regionId = params.get("regionId");

        requestApi(false, SR2PhotoListManager.SR2PhotoListManagerApiMethod.RetrieveSR2MenuCatList, CountryUrlMapping.mapping(regionId),
                null, params, null, null, 0, new ApiListener() {

                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        // The bytes are decoded with the platform default charset before Gson sees
                        // them.
                        String responseString = new String(response.data);
                        List<SR2MenuCatModel> modelList = null;
                        Gson gson = new Gson();
                        try {
                            // A TypeToken subclass is needed because List.class alone would lose
                            // the element type, and Gson would not build SR2MenuCatModel objects.
                            Type listType = new TypeToken<List<SR2MenuCatModel>>() {
                            }.getType();
                            modelList = gson.fromJson(responseString, listType);
                        } catch (Exception ex) {
                            Log.w(TAG, responseString, ex);
                            ApiManager.sendLog(response, ex);
                            // An HTML body means a page was served instead of JSON, so it is
                            // reported with code 9999 and the method returns here. Any other parse
                            // failure falls through with modelList still null, so the status check
                            // below reports failure with the real status code.
                            if (responseString.contains("<html>")) {
                                NetworkError networkError = new NetworkError();
                                listener.onFailure(9999, 0, networkError, null);
                                return;
                            }
                        }

                        // Both 200 and 304 are accepted, but only with a parsed model; a 200 whose
                        // body parsed to null still goes to onFailure with status 200.
                        if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && modelList != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, modelList);
                        } else {
                            NetworkError networkError = new NetworkError();
                            listener.onFailure(response.statusCode, 0, networkError, null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A null error produces no callback at all. The null check on listener
                        // happens inside handleGlobalErrorResponse.
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, reqTag, false);
    }

    /**
     * Requests the aggregated menu of the POI in params (keys poiid, startat and rows) as one
     * PhotoRootModel. Parsing, the HTML check and the status handling match getSR2MenuCatList.
     */
    public void getSR2MenuList(Context ctx, Map<String, String> params, final IResponseHandler<PhotoRootModel> listener, Object reqTag) {
        final String regionId = params.get("regionId");

        requestApi(false, SR2PhotoListManager.SR2PhotoListManagerApiMethod.RetrieveSR2MenuList, CountryUrlMapping.mapping(regionId),
                null, params, null, null, 0, new ApiListener() {

                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String responseString = new String(response.data);
                        PhotoRootModel photoRootModel = null;
                        Gson gson = new Gson();
                        try {
                            // PhotoRootModel is not generic, so this TypeToken gives the same Type
                            // as the class literal that getSR2PhotoList uses.
                            photoRootModel = gson.fromJson(responseString, new TypeToken<PhotoRootModel>() {
                            }.getType());
                        } catch (Exception ex) {
                            Log.w(TAG, responseString, ex);
                            ApiManager.sendLog(response, ex);
                            if (responseString.contains("<html>")) {
                                NetworkError networkError = new NetworkError();
                                listener.onFailure(9999, 0, networkError, null);
                                return;
                            }
                        }

                        if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && photoRootModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, photoRootModel);
                        }else{
                            NetworkError networkError = new NetworkError();
                            listener.onFailure(response.statusCode, 0, networkError, null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, reqTag, false);
    }

    /**
     * Requests one page of photos or videos for a POI as a PhotoRootModel. RetrieveSR2PhotoList
     * builds the path from params, including the choice of the video sub-path.
     */
    public void getSR2PhotoList(Context ctx, Map<String, String> params, final IResponseHandler<PhotoRootModel> listener, Object reqTag) {
        final String regionId = params.get("regionId");

        requestApi(false, SR2PhotoListManager.SR2PhotoListManagerApiMethod.RetrieveSR2PhotoList, CountryUrlMapping.mapping(regionId),
                null, params, null, null, 0, new ApiListener() {

                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String responseString = new String(response.data);
                        PhotoRootModel photoRootModel = null;
                        Gson gson = new Gson();
                        try {
                            // Parsed straight from the class; failures and the status check follow
                            // the same rules as the other getters.
                            photoRootModel = gson.fromJson(responseString, PhotoRootModel.class);
                        } catch (Exception ex) {
                            Log.w(TAG, responseString, ex);
                            ApiManager.sendLog(response, ex);
                            if (responseString.contains("<html>")) {
                                NetworkError networkError = new NetworkError();
                                listener.onFailure(9999, 0, networkError, null);
                                return;
                            }
                        }

                        if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && photoRootModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, photoRootModel);
                        }else{
                            NetworkError networkError = new NetworkError();
                            listener.onFailure(response.statusCode, 0, networkError, null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, reqTag, false);
    }

    /**
     * Fetches one video by mediaId as a PhotoModel. Unlike the list getters, it builds its own
     * parameter map holding only mediaId, takes regionId as an int and passes null instead of a
     * caller's request tag.
     */
    public void getSR2VideoDetail(Context ctx, final int regionId,final int mediaId,final  IResponseHandler<PhotoModel> listener){
        final Map<String, String> params = new HashMap<>();
        // GetVideoDetail reads mediaId from this map to fill its path template.
        params.put("mediaId",String.valueOf(mediaId));
        requestApi(false, SR2PhotoListManager.SR2PhotoListManagerApiMethod.GetVideoDetail, CountryUrlMapping.mapping(regionId),
                null, params, null, null, 0, new ApiListener() {

                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String responseString = new String(response.data);
                        PhotoModel photoModel = null;
                        Gson gson = new Gson();
                        try {
                            photoModel = gson.fromJson(responseString, PhotoModel.class);
                        } catch (Exception ex) {
                            Log.w(TAG, responseString, ex);
                            ApiManager.sendLog(response, ex);
                            if (responseString.contains("<html>")) {
                                NetworkError networkError = new NetworkError();
                                listener.onFailure(9999, 0, networkError, null);
                                return;
                            }
                        }

                        if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && photoModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, photoModel);
                        }else{
                            NetworkError networkError = new NetworkError();
                            listener.onFailure(response.statusCode, 0, networkError, null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, null, false);
    }

    /**
     * Fetches one photo by photoId as a PhotoModel, with the same steps as getSR2VideoDetail but
     * the GetPhotoDetail path.
     */
    public void getSR2PhotoDetail(Context ctx, final int regionId,final int photoId,final IResponseHandler<PhotoModel> listener){
        final Map<String, String> params = new HashMap<>();
        // GetPhotoDetail reads photoId from this map to fill its path template.
        params.put("photoId",String.valueOf(photoId));
        requestApi(false, SR2PhotoListManager.SR2PhotoListManagerApiMethod.GetPhotoDetail, CountryUrlMapping.mapping(regionId),
                null, params, null, null, 0, new ApiListener() {

                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String responseString = new String(response.data);
                        PhotoModel photoModel = null;
                        Gson gson = new Gson();
                        try {
                            photoModel = gson.fromJson(responseString, PhotoModel.class);
                        } catch (Exception ex) {
                            Log.w(TAG, responseString, ex);
                            ApiManager.sendLog(response, ex);
                            if (responseString.contains("<html>")) {
                                NetworkError networkError = new NetworkError();
                                listener.onFailure(9999, 0, networkError, null);
                                return;
                            }
                        }

                        if ((response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && photoModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, photoModel);
                        }else{
                            NetworkError networkError = new NetworkError();
                            listener.onFailure(response.statusCode, 0, networkError, null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, null, false);
    }


    /**
     * Each constant describes one OR_V3 endpoint: getPath() holds the template and getPath(Map)
     * fills it from the caller's parameter map. Every constant here needs no auth token, allows
     * retry and uses a timeout value of 20000.
     */
    public enum SR2PhotoListManagerApiMethod implements ApiConstants.ApiMethod {
        RetrieveSR2PhotoList {
            @Override
            public String getPath(Map<String, String> parameter) {
                StringBuilder urlBuilder = null;

                urlBuilder = new StringBuilder(getPath());
                // A missing PhotoTypeId is compared as an empty string, and it never adds a typeId
                // query because the containsKey check below fails.
                String type = parameter.containsKey("PhotoTypeId") ? parameter.get("PhotoTypeId") : "";
                // Compared as text, ignoring case, against the value of the VIDEO upload type.
                boolean isVideo = type.equalsIgnoreCase(String.valueOf(Sr2SubPhotoFragment.UpLoadPhotoType.VIDEO.value()));
                if (isVideo) {
                    // Video requests use the poi/video/ sub-path and leave out the typeId filter
                    // further down.
                    urlBuilder.append("video/");
                }
                // Example: poiid=12, startat=0, rows=20, PhotoTypeId=3 (not video) and source=app
                // give /v6/api/media/poi/12?startat=0&rows=20&poiid=12&typeId=3&source=app. poiid
                // appears both in the path and in the query. A missing poiid, startat or rows is
                // appended as the text null, and values go in as given with no URL encoding.
                urlBuilder.append(parameter.get("poiid")).append("?startat=").append(parameter.get("startat")).append("&rows=").append(parameter.get("rows")).
                        append("&poiid=").append(parameter.get("poiid"));
                if (parameter.containsKey("PhotoTypeId") && !isVideo) {
                    urlBuilder.append("&typeId=").append(parameter.get("PhotoTypeId"));
                }

                if (parameter.containsKey("source")) {
                    urlBuilder.append("&source=").append(parameter.get("source"));
                }


                return urlBuilder.toString();
            }

            @Override
            public String getPath() {
                return "/v6/api/media/poi/";
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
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
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public int getTimeOut() {
                return 20000;
            }
        },
        RetrieveSR2MenuCatList {

            @Override
            public String getPath(Map<String, String> parameter) {
                // String.format puts poiid into the single %s, so poiid=12 gives
                // /api/v3/media/photo/12/menucategories. The StringBuilder adds nothing, and a
                // missing poiid becomes the text null.
                String url = String.format(getPath(), parameter.get("poiid"));
                StringBuilder urlBuilder = new StringBuilder(url);
                return urlBuilder.toString();
            }

            @Override
            public String getPath() {
                return "/api/v3/media/photo/%s/menucategories";
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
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
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public int getTimeOut() {
                return 20000;
            }
        },
        RetrieveSR2MenuList {

            @Override
            public String getPath(Map<String, String> parameter) {
                // Example: poiid=12, startat=20 and rows=10 give
                // /v6/api/media/12/menu/aggregated?startat=20&rows=10.
                String url = String.format(getPath(), parameter.get("poiid"));
                StringBuilder urlBuilder = new StringBuilder(url);
                urlBuilder.append("?startat=").append(parameter.get("startat")).append("&rows=").append(parameter.get("rows"));
                return urlBuilder.toString();
            }

            @Override
            public String getPath() {
                return "/v6/api/media/%s/menu/aggregated";
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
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
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public int getTimeOut() {
                return 20000;
            }
        },
        GetVideoDetail {
            @Override
            public String getPath(Map<String, String> params) {
                // mediaId=45 gives /v6/api/media/video/45. getSR2VideoDetail puts mediaId into its
                // map, so the key is present on that path.
                String url = String.format(getPath(),params.get("mediaId"));
                StringBuilder builder = new StringBuilder(url);
                return builder.toString();
            }

            @Override
            public String getPath() {
                return "/v6/api/media/video/%s";
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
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
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public int getTimeOut() {
                return 20000;
            }
        },
        GetPhotoDetail {
            @Override
            public String getPath(Map<String, String> params) {
                // photoId=45 gives /api/v3/media/photo/45.
                String url = String.format(getPath(),params.get("photoId"));
                StringBuilder builder = new StringBuilder(url);
                return builder.toString();
            }

            @Override
            public String getPath() {
                return "/api/v3/media/photo/%s";
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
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
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public int getTimeOut() {
                return 20000;
            }
        }
    }
}
