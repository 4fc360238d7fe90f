/*
 * Sends photo and video upload metadata to POI media endpoints as POST bodies and reports the HTTP
 * outcome through an IResponseHandler. Photos are serialized by Gson from an UploadPhotoMetaModel
 * after non-food entries lose their dish fields. Videos are built field by field into an org.json
 * object, and several of its keys are read at run time from static String fields of classes
 * returned by StringTable.lookupClass. Both paths call the inherited requestApi with an
 * UploadPhotoApiMethod constant and a region-derived host, and they share the same response
 * handling and the overridden handleGlobalErrorResponse. The class is a lazily created singleton
 * guarded by a class-level lock.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.UploadPhotoMetaModel;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import com.norvitix.android.ui.activity.uploadPhoto.UpLoadPhotoType;
import com.norvitix.android.ui.enums.MediaPublishTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringTable;

public class UploadPhotoManager extends NorviTixLegacyApiManager {

    /**
     * Read and written only inside the class-level synchronized block in getInstance, which orders
     * access across threads.
     */
    private static UploadPhotoManager instance;

    private UploadPhotoManager() {
    }

    /**
     * Takes the class monitor on every call, then creates the instance on first use and returns
     * the same one afterwards.
     */
    public static UploadPhotoManager getInstance() {
        synchronized (UploadPhotoManager.class) {
            if (instance == null) {
                instance = new UploadPhotoManager();
            }
            return instance;
        }
    }

    private static final String UPLOAD_PHOTO_URL = "/api/v3/poi/photo";
    private static final String UPLOAD_VIDEO_URL = "/v6/api/poi/video";
    private static final String UPLOAD_PHOTO_META_URL = "/api/v3/file/upload/temp/image";
    private static final String JOB_UPLOAD_PHOTO_META_URL = "/biz/api/v1/corpjob/upload/temp/photo";
    private static final String PARAM_DISH_NAME = "dishName";
    private static final String PARAM_RATING = "rating";
    private static final String PARAM_PRICE = "price";
    private static final String PARAM_TYPE_ID = "typeId";
    private static final String PARAM_CAPTION = "caption";
    private static final String PARAM_POI_ID = "poiId";
    private static final String PARAM_POS = "pos";
    private static final String PARAM_FLAG = "flag";
    private static final String PARAM_REGION_ID = "regionId";
    private static final String PARAM_PHOTO_TYPE_ID = "photoTypeId";
    private static final String PARAM_GUEST_NAME = "guestName";
    private static final String PARAM_FILE_NAME = "filename";


    /**
     * Changes the caller's PhotoData objects in place. Any entry whose photoTypeId is not the Food
     * ordinal has dishName, price and rating cleared before serialization, and the caller's list
     * shows this afterwards. userId, authToken and regionId go into the model that Gson serializes
     * as the request body.
     */
    public void uploadPhoto(final int userId, String authToken, List<PhotoData> uploadPhotoList, final int regionId, final IResponseHandler listener, Object Tag) {
        for (PhotoData data : uploadPhotoList) {
            // Compares against the ordinal, so reordering the UpLoadPhotoType constants changes
            // which entries keep their food fields.
            if (data.photoTypeId != UpLoadPhotoType.Food.ordinal()) {
                data.dishName = null;
                data.rating = 0;
                data.price = null;
            }
        }
        // The media type is sent as the ordinal of PhotoItem.MediaType.PHOTO, which also depends
        // on declaration order.
        UploadPhotoMetaModel upLoadPhotoMetaModel = new UploadPhotoMetaModel(userId, authToken, regionId, uploadPhotoList, PhotoItem.MediaType.PHOTO.ordinal());

        Gson gson = new Gson();
        String json = gson.toJson(upLoadPhotoMetaModel);
        // Tag is passed through to requestApi. UploadPhoto sets a 180-second timeout and turns
        // retry off.
        requestApi(false, UploadPhotoApiMethod.UploadPhoto, CountryUrlMapping.mapping(regionId), null, json, Request.Method.POST, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String result = new String(response.data);
                // The body is not parsed. Any 200 or 304 response counts as success, and the
                // handler receives its text decoded with the default charset.
                if ((response.statusCode == 200 || response.statusCode == 304)) {
                    listener.onSuccess(response.statusCode, 0, response.data, result);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, Tag, false);
    }

    /**
     * Builds one JSON object holding the region id and an array with one object per PhotoData.
     * Some keys are literal strings and others are read at run time. Conditional fields are left
     * out entirely instead of being sent empty or as zero.
     */
    public void uploadVideo(List<PhotoData> uploadPhotoList, final int regionId, final IResponseHandler listener, Object Tag) {
        JSONObject json = new JSONObject();
        try {
            json.put(PARAM_REGION_ID, regionId);
            JSONArray arr = new JSONArray();
            for (PhotoData data : uploadPhotoList) {
                JSONObject videoData = new JSONObject();
                // The value comes from each item's getReferenceVideoId.
                videoData.put("referenceId", data.getReferenceVideoId());
                // Some keys are read at runtime from fields of a generated string class
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The key is read by reflection. lookupClass gets three arguments computed from
                // platform calls and returns a Class, and getField(...).get(null) reads a static
                // field on it, which is cast to String. Only the value, data.pos, is visible here.
                videoData.put((String) ((Class) StringTable.lookupClass(13
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 13489))).getField("getDefaultDomain")
                        .get(null), data.pos);
                // Same reflective key lookup; the value is publishTypeId, which the branches below
                // also test.
                videoData.put((String) ((Class) StringTable.lookupClass((ViewConfiguration.getWindowTouchSlop()
                        >> 8) + 12, KeyEvent.getDeadChar(0, 0),
                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 13489))).getField("getDiscountType")
                        .get(null), data.publishTypeId);
                // Restaurant items add poiId and mediaTypeId only when they are positive, so zero
                // or negative ids are left out of the object.
                if (data.publishTypeId == MediaPublishTypeEnum.Restaurant.getValue()) {
                    if (data.poiId > 0) {
                        videoData.put("PoiID", data.poiId);
                    }
                    if (data.mediaTypeId > 0) {
                        videoData.put((String) ((Class) StringTable.lookupClass(View.combineMeasuredStates(0,
                                0) + 12, ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 13490))).getField("getFixSize").get(null),
                                data.mediaTypeId);
                    }
                    // Price is added only when non-null, and rating only when positive; both apply
                    // only to Restaurant items whose mediaTypeId equals the Food ordinal.
                    if (data.mediaTypeId == UpLoadPhotoType.Food.ordinal()) {
                        if (data.price != null) {
                            videoData.put((String) ((Class) StringTable.lookupClass(TextUtils.indexOf("",
                                    "") + 12, View.resolveSize(0, 0), (char) (13489 - View.MeasureSpec.getSize(0))))
                                    .getField("DragAndDrop_androidKt").get(null), data.price);
                        }
                        if (data.rating > 0) {
                            videoData.put(PARAM_RATING, data.rating);
                        }
                    }
                }

                // This check sits outside the Restaurant branch. HomeCooking food items therefore
                // get a dish name but never poiId, price or rating. The name is skipped when null
                // or empty.
                if ((data.publishTypeId == MediaPublishTypeEnum.Restaurant.getValue() || data.publishTypeId == MediaPublishTypeEnum.HomeCooking.getValue())
                        && data.mediaTypeId == UpLoadPhotoType.Food.ordinal() && !TextUtils.isEmpty(data.dishName)) {
                    float minVolume = AudioTrack.getMinVolume();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    videoData.put((String) ((Class) StringTable.lookupClass((minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1) + 12,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                            (char) (ExpandableListView.getPackedPositionType(0L) + 13489))).getField("viewToSourceY")
                            .get(null), data.dishName);
                }

                // TextUtils.isEmpty is true for both null and "", so either one leaves the caption
                // out.
                if (!TextUtils.isEmpty(data.caption)) {
                    int firstArg = ImageFormat.getBitsPerPixel(0) + 13;
                    float length = PointF.length(0.0F, 0.0F);
                    videoData.put((String) ((Class) StringTable.lookupClass(firstArg,
                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                            (char) (13489 - (ViewConfiguration.getDoubleTapTimeout() >> 16))))
                            .getField("monitorDirectOnTimer").get(null), data.caption);
                }

                arr.put(videoData);
            }
            // The finished array is attached under a reflectively read key only after the loop, so
            // an exception inside the loop means the array is never attached.
            json.put((String) ((Class) StringTable.lookupClass(12 - Drawable.resolveOpacity(0, 0),
                    TextUtils.indexOf("", ""), (char) (13489 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                    .getField("getFadeModeThresholdFraction").get(null), arr);
        } catch (Exception e) {
            // A JSONException or reflection failure stops the build at that point. The stack trace
            // is printed, and the request below is still sent with whatever fields were added
            // before the failure.
            e.printStackTrace();
        }


        // The body is the serialized JSONObject; the response handling is the same as in
        // uploadPhoto.
        requestApi(false, UploadPhotoApiMethod.UploadVideo, CountryUrlMapping.mapping(regionId), null, json.toString(), Request.Method.POST, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String result = new String(response.data);
                if ((response.statusCode == 200 || response.statusCode == 304)) {
                    listener.onSuccess(response.statusCode, 0, response.data, result);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("Poi API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, Tag, false);
    }

    /**
     * Overrides the parent mapping. It passes the HTTP status when Volley received a response and
     * -1 when it did not, such as on a connection failure, and hands the VolleyError itself to
     * onFailure. A null listener makes it return without doing anything.
     */
    @Override
    public void handleGlobalErrorResponse(IResponseHandler listener, VolleyError error) {
        if (listener == null) {
            return;
        }
        if (error.networkResponse != null) {
            listener.onFailure(error.networkResponse.statusCode, 0, error, null);
        } else {
            listener.onFailure(-1, 0, error, null);
        }
    }

    /**
     * Returns a new empty list on each call in place of the parent's defaults.
     */
    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        return params;
    }


    /**
     * All four constants have fixed paths with no placeholders, a 180-second timeout, no retry,
     * the OR_LEGACY endpoint type and a required auth token. They differ only in the path they
     * return.
     */
    public enum UploadPhotoApiMethod implements ApiConstants.ApiMethod {
        UploadPhoto {
            @Override
            public String getPath() {
                return UPLOAD_PHOTO_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public String getPath(Map<String, String> paramMap) {
                // Ignores the map because the path has no placeholder to fill.
                return getPath();
            }

            @Override
            public int getTimeOut() {
                // 180000 ms is three minutes, which leaves room for slow uploads.
                return 180000;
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
            public boolean isNeedAuthToken() {
                return true;
            }
        },
        UploadPhotoMeta {
            @Override
            public String getPath() {
                return UPLOAD_PHOTO_META_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public String getPath(Map<String, String> paramMap) {
                return getPath();
            }

            @Override
            public int getTimeOut() {
                return 180000;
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
            public boolean isNeedAuthToken() {
                return true;
            }
        },
        JobUploadPhotoMeta {
            @Override
            public String getPath() {
                return JOB_UPLOAD_PHOTO_META_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public String getPath(Map<String, String> paramMap) {
                return getPath();
            }

            @Override
            public int getTimeOut() {
                return 180000;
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
            public boolean isNeedAuthToken() {
                return true;
            }
        },

        UploadVideo {
            @Override
            public String getPath() {
                return UPLOAD_VIDEO_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public String getPath(Map<String, String> paramMap) {
                return getPath();
            }

            @Override
            public int getTimeOut() {
                return 180000;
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
            public boolean isNeedAuthToken() {
                return true;
            }
        },
    }
}
