/*
 * Calls the personalization endpoints of a region: the full cuisine list, the user's bookmarked
 * cuisines and districts, the bookmark update, and the device token registration. Each public
 * method builds path parameters, query parameters or a JSON body. It wraps a Gson-decoding
 * ApiListener around the caller's IResponseHandler and hands both to the inherited requestApi,
 * together with a PersonalizeApiMethod constant that supplies the path, timeout, endpoint type and
 * auth and retry flags. onResponse turns a decoded body with an accepted status into onSuccess and
 * anything else into onFailure, while Volley errors go through handleGlobalErrorResponse. The
 * manager is a lazily built singleton and keeps no state between requests.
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
import com.norvitix.android.network.models.CategoryCuisinesModel;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.DeviceTokenModel;
import com.norvitix.android.network.models.UploadBookMark;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdsManager;

public class PersonalizeManager extends NorviTixLegacyApiManager {

    /**
     * Log tag for the warnings written when a response body cannot be decoded.
     */
    private static final String TAG = "PersonalizeManager";

    /**
     * Values of the Type query parameter; the bookmarked cuisine and district lookups hit the same
     * path and differ only by this value.
     */
    private static final String TYPE_MYBOOKMARKEDCUISINE = "MyBookmarkedCuisine";
    private static final String TYPE_MYBOOKMARKEDDISTRICT = "MyBookmarkedDistrict";
    /**
     * Shared path returned by both RetrieveBookmarkedCuisines and RetrieveBookmarkedDistrict; it
     * has no placeholder, so the region travels in the query string.
     */
    private static final String PERSONALIZE_BOOKEDLIST_TYPE = "/api/v3/User/UserPref/MyBookmarksList";

    /**
     * volatile so that a thread reading instance outside the lock sees a fully constructed object
     * once another thread has published it.
     */
    private static volatile PersonalizeManager instance;
    /**
     * Guards only the first creation of instance; later calls never take it.
     */
    private static final Object syncLock = new Object();

    private PersonalizeManager() {
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from each building an instance.
     */
    public static PersonalizeManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new PersonalizeManager();
                }
            }
        }

        return instance;
    }


    public void getPersonalizeCuisines(final Context context, final int regionId, final IResponseHandler<List<CategoryCuisinesModel>> listener, Object tag) {
        // The region id becomes the string that fills the %s of the RetrieveAllCuisines path; for
        // example regionId 3 gives /api/v3/metadata/region/3/category/Cuisine/personalize.
        final Map<String, String> pathParam = new HashMap<>();
        pathParam.put("regionId", regionId + "");
        ApiListener apiListener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // With a null listener the response is dropped before any decoding.
                if (listener == null) {
                    return;
                }

                // The raw bytes are decoded with the platform default charset into the JSON text
                // handed to Gson.
                String json = new String(response.data);

                Gson gson = new Gson();
                List<CategoryCuisinesModel> apiResult = null;
                try {
                    // A JSON array of objects decodes into the list; an empty body makes Gson
                    // return null rather than throw, which later counts as failure.
                    apiResult = gson.fromJson(json, new TypeToken<List<CategoryCuisinesModel>>() {
                    }.getType());
                } catch (Exception e) {
                    // A parse error is logged and reported. A body containing <html> ends with the
                    // fixed code 9999, while other bad bodies fall through with apiResult still
                    // null.
                    Log.w(TAG, json, e);
                    ApiManager.sendLog(response, e);
                    if (json.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                // Success needs both status 200 or 304 and a decoded list. For example, status 200
                // with body [] yields an empty list and onSuccess, while status 200 with an empty
                // body yields null and onFailure with 200.
                if ((response.statusCode == 200 || response.statusCode == 304)
                        && apiResult != null) {
                    listener.onSuccess(response.statusCode,
                            0,
                            response.data,
                            apiResult);
                } else {
                    listener.onFailure(response.statusCode,
                            0,
                            new NetworkError(),
                            null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                LogManager.debug("getPersonalizeCuisines API Testing Result >>> " + error);
                // Reached when Volley delivers an error instead of a response; the shared handler
                // turns it into onFailure.
                handleGlobalErrorResponse(listener, error);
            }
        };

        // Sent as GET with the region in the path map and no query list or body.
        requestApi(false, PersonalizeApiMethod.RetrieveAllCuisines, CountryUrlMapping.mapping(regionId), null, pathParam, null, null, Request.Method.GET, apiListener, tag, true);

    }

    public void getBookmarkedCuisines(final Context context, final int regionId, final IResponseHandler<List<ChoiceModel>> listener, Object tag) {
        // Both the type and the region go out as query parameters, because the bookmarked-list
        // path has no placeholder to fill.
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("Type", TYPE_MYBOOKMARKEDCUISINE));
        Pair<String, String> param = new Pair<>("regionId", Integer.toString(regionId));
        params.add(param);
        ApiListener apiListener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // Same decoding and status rules as getPersonalizeCuisines, but the list elements
                // are ChoiceModel.
                if (listener == null) {
                    return;
                }

                String json = new String(response.data);

                Gson gson = new Gson();
                List<ChoiceModel> apiResult = null;
                try {
                    apiResult = gson.fromJson(json, new TypeToken<List<ChoiceModel>>() {
                    }.getType());
                } catch (Exception e) {
                    Log.w(TAG, json, e);
                    ApiManager.sendLog(response, e);
                    if (json.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                // 200 or 304 with a decoded list succeeds; a failed parse or any other status
                // reports onFailure with the response status and a null payload.
                if ((response.statusCode == 200 || response.statusCode == 304)
                        && apiResult != null) {
                    listener.onSuccess(response.statusCode,
                            0,
                            response.data,
                            apiResult);
                } else {
                    listener.onFailure(response.statusCode,
                            0,
                            new NetworkError(),
                            null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                LogManager.debug("getBookmarkedCuisines API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        };

        // GET with the query list and no path map or body.
        requestApi(false, PersonalizeApiMethod.RetrieveBookmarkedCuisines, CountryUrlMapping.mapping(regionId), params, null, Request.Method.GET, apiListener, tag, false);

    }

    public void getBookmarkedDistrict(final Context context, final int regionId, final IResponseHandler<List<ChoiceModel>> listener, Object tag) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        // Only the Type value differs from getBookmarkedCuisines; the query list, path and
        // response handling are the same.
        params.add(new Pair<>("Type", TYPE_MYBOOKMARKEDDISTRICT));
        Pair<String, String> param = new Pair<>("regionId", Integer.toString(regionId));
        params.add(param);
        ApiListener apiListener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }

                String json = new String(response.data);

                Gson gson = new Gson();
                List<ChoiceModel> apiResult = null;
                try {
                    apiResult = gson.fromJson(json, new TypeToken<List<ChoiceModel>>(){}.getType());
                }catch (Exception e) {
                    Log.w(TAG, json, e);
                    ApiManager.sendLog(response, e);
                    if (json.contains("<html>")){
                        listener.onFailure(9999,0,new NetworkError(),null);
                        return;
                    }
                }

                // An empty JSON array still counts as success, so a user with no bookmarked
                // districts gets an empty list rather than a failure.
                if ((response.statusCode == 200 || response.statusCode == 304)
                        && apiResult != null){
                    listener.onSuccess(response.statusCode,
                            0,
                            response.data,
                            apiResult);
                }else {
                    listener.onFailure(response.statusCode,
                            0,
                            new NetworkError(),
                            null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                LogManager.debug("getBookmarkedDistrict API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        };

        // Uses the RetrieveBookmarkedDistrict constant, whose path equals the cuisine constant's
        // path.
        requestApi(false, PersonalizeApiMethod.RetrieveBookmarkedDistrict, CountryUrlMapping.mapping(regionId),params, null, Request.Method.GET, apiListener, tag, false);

    }


    /**
     * Update user bookmarks.
     */
    public void updateMyBookmarks(final Context context, UploadBookMark myBookmarks, final IResponseHandler<Boolean> listener, Object tag) {
        // A negative region id makes the method return at once, with no request and no callback to
        // the listener; zero passes.
        if (myBookmarks.getRegionId() < 0)
            return;
        Gson gson = new Gson();
        // Gson serialises the whole UploadBookMark object into the PUT body.
        String body = gson.toJson(myBookmarks);
        ApiListener apiListener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                // Only 200 counts as success here, not 304. The body is never decoded; the payload
                // is true on success and false on failure.
                if (response.statusCode == 200) {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), false);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                LogManager.debug("updateMyBookmarks API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        };

        // PUT with the JSON body and no query parameters; the region for CountryUrlMapping comes
        // from the bookmarks object.
        requestApi(false, PersonalizeApiMethod.UpdateBookmarks, CountryUrlMapping.mapping(myBookmarks.getRegionId()), null, body, Request.Method.PUT, apiListener, tag, false);

    }

    /**
     * Builds a device description as JSON, waits for the advertising id, then sends it as a PUT.
     * The request goes out only from inside the fetchId callback, so if that callback never runs,
     * nothing is sent and the listener hears nothing.
     */
    public void sendDeviceToken(final Context context, String macAddress, final String deviceToken,
                                ApiConstants.PUSH_TYPE pushType, int regionId, String appVersion, final IResponseHandler<DeviceTokenModel> listener) {
        try {

            JSONObject jsonObject = new JSONObject();
            String manufacturer = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;
            // Prefixes the manufacturer unless the model already starts with it (case-sensitive);
            // e.g. manufacturer M1 with model X2 gives "M1 X2", while model "M1 X2" stays as is.
            if (!model.startsWith(manufacturer)) {
                model = manufacturer + " " + model;
            }

            jsonObject.put("AppType", ApiConstants.APP_TYPE);
            jsonObject.put("AppVersion", appVersion);
            jsonObject.put("DeviceTypeId", 1);
            jsonObject.put("OSVersion", android.os.Build.VERSION.RELEASE);
            jsonObject.put("DeviceModelName", model);
            jsonObject.put("DeviceToken", deviceToken);
            jsonObject.put("RegionId", regionId);
            jsonObject.put("MacAddress", macAddress);
            // The request is sent once the advertising id lookup has completed
            AdsManager.getInstance().fetchId(context, adId -> {
                try {
                    // putOpt leaves the key out when adId is null, so the rest of the device data
                    // is still sent without AdId.
                    jsonObject.putOpt("AdId", adId);
                } catch (JSONException e) {
                    Log.e("Error on put ADID", e);
                }
                // The body is serialised only after AdId is set, which is why the whole request is
                // built inside the callback.
                String body = jsonObject.toString();

                ApiListener apiListener = new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        String json = new String(response.data);

                        Gson gson = new Gson();
                        DeviceTokenModel apiResult = null;
                        try {
                            // The response is a single DeviceTokenModel object rather than a list.
                            apiResult = gson.fromJson(json, DeviceTokenModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, json, e);
                            ApiManager.sendLog(response, e);
                            if (json.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }

                        }

                        // Only 200 is accepted. Unlike the list lookups, onFailure passes along
                        // whatever object Gson decoded, which may be null.
                        if (response.statusCode == 200
                                && apiResult != null) {
                            listener.onSuccess(response.statusCode,
                                    0,
                                    response.data,
                                    apiResult);

                        } else {
                            listener.onFailure(response.statusCode,
                                    0,
                                    new NetworkError(),
                                    apiResult);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        LogManager.debug("sendDeviceToken API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                };


                // No tag is given, so this request carries a null tag.
                requestApi(false, PersonalizeApiMethod.SendDeviceToken, CountryUrlMapping.mapping(regionId), null, body, Request.Method.PUT, apiListener, null, false);
                // fetchId takes a Kotlin function returning Unit, so the lambda must return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            // Catches failures while building the device JSON or starting the lookup; in that case
            // no request is made and the listener gets no callback.
            Log.e("Error on create device info", e);
        }
    }

    @Override
    public void handleGlobalErrorResponse(IResponseHandler listener, VolleyError error) {

        if (listener == null) {
            return;
        }

        if (error.networkResponse != null) {
            listener.onFailure(error.networkResponse.statusCode,
                    0,
                    error,
                    null);
        } else {
            listener.onFailure(-1,
                    0,
                    error,
                    null);
        }
    }

    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {

        // Adds nothing to the inherited default parameters.
        return super.getDefaultParameters(context);
    }

    /**
     * Each constant describes one endpoint for requestApi: its path, a timeout of 20000, the
     * endpoint type, whether the path takes parameters, and the auth and retry flags.
     */
    public enum PersonalizeApiMethod implements ApiConstants.ApiMethod {
        RetrieveAllCuisines {
            @Override
            public int getTimeOut() {
                return 20000;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Fills the %s with the regionId entry of the map that getPersonalizeCuisines
                // builds.
                return String.format(getPath(), params.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/metadata/region/%s/category/Cuisine/personalize";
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
        RetrieveBookmarkedDistrict {
            @Override
            public int getTimeOut() {
                return 20000;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                // Both bookmarked-list constants use the legacy endpoint type, while the other
                // three use OR_V3.
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // The path has no placeholder, so the parameter map is ignored even though
                // hasParameterizedPath reports true.
                return getPath();
            }

            @Override
            public String getPath() {
                return PERSONALIZE_BOOKEDLIST_TYPE;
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
        RetrieveBookmarkedCuisines {
            @Override
            public int getTimeOut() {
                return 20000;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }

            @Override
            public String getPath() {
                return PERSONALIZE_BOOKEDLIST_TYPE;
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
        UpdateBookmarks {
            @Override
            public int getTimeOut() {
                return 20000;
            }

            @Override
            public String getPath() {
                return "/api/v3/User/UserPref/UpdateMyBookmarks";
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Returns null while hasParameterizedPath reports false; the fixed path comes from
                // getPath().
                return null;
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
        SendDeviceToken {
            @Override
            public int getTimeOut() {
                return 20000;
            }

            @Override
            public String getPath() {
                return "/api/v3/User/UserDevice/Update";
            }

            @Override
            public String getPath(Map<String, String> params) {
                return null;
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
        };

        /**
         * Default endpoint type for the constants without an override, here UpdateBookmarks and
         * SendDeviceToken.
         */
        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public boolean isNeedAuthToken() {
            return false;
        }
    }
}
