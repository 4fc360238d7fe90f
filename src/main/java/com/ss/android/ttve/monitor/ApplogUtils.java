/*
 * Stamps analytics events with a fixed SDK version and forwards them to AppLogCompat on up to two
 * channels: a business report and a second-app report. The string entry points parse JSON and
 * funnel into the five-argument onEvent, where all routing happens. Two flags choose the channels:
 * the static s_bReportToBusiness switch, and per-call isUploadEventOnly and isForceReport values,
 * which each overload fixes differently. setListener and init are independent setup calls that
 * pass a callback to AppLogCompat and start the native side.
 */
package com.ss.android.ttve.monitor;

import com.ss.android.dalrivio.VELogUtil;
import com.ss.android.dalrivio.VETraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helper that tags DALRIVIO events with the SDK version and reports them through AppLogCompat.
 * The business channel and the second-app channel are decided per call.
 */
public class ApplogUtils {
    /**
     * Log tag used by onEventReport for its debug line.
     */
    public static final String TAG = "ApplogUtils";
    /**
     * Payload keys put into the event JSON only on the second-app path of onEvent.
     */
    public static final String DALRIVIO_EVENT_KEY_SECOND_APP_ID = "second_appid";
    public static final String DALRIVIO_EVENT_KEY_SECOND_APP_NAME = "second_appname";

    /**
     * Global switch read on every onEvent call; while false, only calls with isForceReport set
     * reach the business channel.
     */
    private static boolean s_bReportToBusiness = false;

    public static final String DALRIVIO_EVENT_RESULT_CODE_KEY = "resultCode";
    public static final String DALRIVIO_EVENT_RESULT_TIP_KEY = "resultInfo";

    // Common event
    public static final String DALRIVIO_EVENT_INIT = "dalrivio_event_init";
    public static final String DALRIVIO_EVENT_COMMON_HW_RESOURCE_LIMIT_SIZE = "dalrivio_event_common_hw_resource_limit_size";

    // IMAGE
    public static final String DALRIVIO_EVENT_IMAGE_INIT = "dalrivio_event_image_init";
    public static final String DALRIVIO_EVENT_IMAGE_EXPORT = "dalrivio_event_image_export";
    public static final String DALRIVIO_EVENT_IMAGE_ADD_FILTER = "dalrivio_event_image_add_filter";
    public static final String DALRIVIO_EVENT_IMAGE_ADD_INFO_STICKER = "dalrivio_event_image_add_info_sticker";
    public static final String DALRIVIO_EVENT_IMAGE_SWITCH_LENS_HDR = "dalrivio_event_image_switch_lens_hdr";

    //电影相册
    public static final String DALRIVIO_EVENT_PHOTO_MOVIE_INIT = "dalrivio_event_photo_movie_init";

    // Recorder
    public static final String DALRIVIO_EVENT_API = "dalrivio_api";
    public static final String DALRIVIO_EVENT_WILL_START_CAMERA = "dalrivio_event_will_start_camera";
    public static final String DALRIVIO_EVENT_DID_START_CAMERA = "dalrivio_event_did_start_camera";
    public static final String DALRIVIO_EVENT_WILL_STOP_CAMERA = "dalrivio_event_will_stop_camera";
    public static final String DALRIVIO_EVENT_DID_STOP_CAMERA = "dalrivio_event_did_stop_camera";

    public static final String DALRIVIO_EVENT_CAMERA_FLASH_MODE = "dalrivio_event_camera_flash_mode";
    public static final String DALRIVIO_EVENT_CAMERA_STABLIZATION = "dalrivio_event_camera_stablization";
    public static final String DALRIVIO_EVENT_CAMERA_TYPE = "dalrivio_event_camera_type";

    public static final String DALRIVIO_EVENT_CAMERA_ZOOM = "dalrivio_event_camera_zoom";
    public static final String DALRIVIO_EVENT_CAMERA_EXPOSURE_COMPENSATION = "dalrivio_event_camera_exposure_compensation";
    public static final String DALRIVIO_EVENT_CAMERA_NIGHT_OPT = "dalrivio_event_camera_night_opt";
    public static final String DALRIVIO_EVENT_CAMERA_WIDE_ANGLE = "dalrivio_event_camera_wide_angle";
    public static final String DALRIVIO_EVENT_CAMERA_ARCORE = "dalrivio_event_camera_arcore";

    public static final String DALRIVIO_EVENT_RECORDER_CAMERA_SENSOR_FRAME_INTERVAL = "dalrivio_event_camera_sensor_frame_interval";

    public static final String DALRIVIO_EVENT_WILL_CHANGE_FLASH_MODE = "dalrivio_event_will_change_flash_mode";
    public static final String DALRIVIO_EVENT_DID_CHANGE_FLASH_MODE = "dalrivio_event_did_change_flash_mode";


    public static final String DALRIVIO_EVENT_WILL_START_MIC = "dalrivio_event_will_start_mic";
    public static final String DALRIVIO_EVENT_DID_START_MIC = "dalrivio_event_did_start_mic";
    public static final String DALRIVIO_EVENT_WILL_STOP_MIC = "dalrivio_event_will_stop_mic";
    public static final String DALRIVIO_EVENT_DID_STOP_MIC = "dalrivio_event_did_stop_mic";

    public static final String DALRIVIO_EVENT_RECORDER_START_PREVIEW_ASYNC = "dalrivio_event_recorder_start_preview_async";
    public static final String DALRIVIO_EVENT_RECORDER_START_RECORD_ASYNC = "dalrivio_event_recorder_start_record_async";
    public static final String DALRIVIO_EVENT_RECORDER_TAKE_PICTURE = "dalrivio_event_recorder_take_picture";
    public static final String DALRIVIO_EVENT_RECORDER_SHOT_SCREEN = "dalrivio_event_recorder_shot_screen";
    public static final String DALRIVIO_EVENT_RECORDER_INIT_DUET = "dalrivio_event_recorder_init_duet";
    public static final String DALRIVIO_EVENT_RECORDER_SINGLE_FILTER = "dalrivio_event_recorder_single_filter";

    // composer string
    public static final String DALRIVIO_EVENT_RECORDER_COMPOSER = "dalrivio_event_recorder_composer";
    // face beauty
    public static final String DALRIVIO_EVENT_RECORDER_BEAUTY_FACE = "dalrivio_event_recorder_beauty_face";
    public static final String DALRIVIO_EVENT_RECORDER_BEAUTY_FACE_INTENSITY = "dalrivio_event_recorder_beauty_face_intensity";
    //skin tone
    public static final String DALRIVIO_EVENT_RECORDER_SKINTONE = "dalrivio_event_recorder_skintone";
    public static final String DALRIVIO_EVENT_RECORDER_SKINTONE_INTENSITY = "dalrivio_event_recorder_skintone_intensity";
    //face reshape
    public static final String DALRIVIO_EVENT_RECORDER_FACE_RESHAPE = "dalrivio_event_recorder_face_reshape";
    //face make up
    public static final String DALRIVIO_EVENT_RECORDER_FACE_MAKE_UP = "dalrivio_event_recorder_face_make_up";
    public static final String DALRIVIO_EVENT_RECORDER_FACE_MAKE_UP_INTENSITY = "dalrivio_event_recorder_face_make_up_intensity";

    public static final String DALRIVIO_EVENT_RECORDER_CHANGE_CAMERA = "dalrivio_event_recorder_change_camera";
    public static final String DALRIVIO_EVENT_RECORDER_RECORD_FINISH = "dalrivio_event_recorder_record_finish";
    public static final String DALRIVIO_EVENT_RECORDER_SWITCH_EFFECT = "dalrivio_event_recorder_switch_effect";

    // editor
    public static final String DALRIVIO_EVENT_EDITOR_INIT = "dalrivio_event_editor_init";
    public static final String DALRIVIO_EVENT_EDITOR_INIT_VIDEO = "dalrivio_event_editor_init_video";
    public static final String DALRIVIO_EVENT_EDITOR_INIT_MV = "dalrivio_event_editor_init_mv";
    public static final String DALRIVIO_EVENT_EDITOR_UPDATE_SCENE_TIME = "dalrivio_event_editor_update_scene_time";
    public static final String DALRIVIO_EVENT_EDITOR_CANVAS = "dalrivio_event_editor_canvas";
    public static final String DALRIVIO_EVENT_EDITOR_VIDEO_TRACK_TRANSFORM= "dalrivio_event_editor_video_track_transform";
    public static final String DALRIVIO_EVENT_EDITOR_SCALE_ROTATE_TRANS = "dalrivio_event_editor_scale_rotate_trans";

    public static final String DALRIVIO_EVENT_EDITOR_INFO_STICKER = "dalrivio_event_editor_info_sticker";
    public static final String DALRIVIO_EVENT_EDITOR_AMAZING_EFFECT = "dalrivio_event_editor_amazing_effect";

    public static final String DALRIVIO_EVENT_EDITOR_AUDIO_TRACK = "dalrivio_event_editor_audio_track";
    public static final String DALRIVIO_EVENT_EDITOR_EXTERNAL_VIDEO_TRACK = "dalrivio_event_editor_external_video_track";
    public static final String DALRIVIO_EVENT_EDITOR_IMAGE_STICKER = "dalrivio_event_editor_image_sticker";
    public static final String DALRIVIO_EVENT_EDITOR_COLOR_FILTER = "dalrivio_event_editor_color_filter";

    public static final String DALRIVIO_EVENT_EDITOR_TRANSITION_CHANGE_BY_PARAMS = "dalrivio_event_editor_transition_change_by_params";
    public static final String DALRIVIO_EVENT_EDITOR_TRANSITION_CHANGE_BY_NAME = "dalrivio_event_editor_transition_change_by_name";

    public static final String DALRIVIO_EVENT_EDITOR_FILTER_EFFECT = "dalrivio_event_editor_filter_effect";
    public static final String DALRIVIO_EVENT_EDITOR_TRACK_FILTER_EFFECT = "dalrivio_event_editor_track_filter_effect";
    public static final String DALRIVIO_EVENT_EDITOR_FILTER_EFFECT_END = "dalrivio_event_editor_filter_effect_end";
    public static final String DALRIVIO_EVENT_EDITOR_REVERSE_VIDEO = "dalrivio_event_editor_reverse_video";
    public static final String DALRIVIO_EVENT_EDITOR_AUDIO_FILTER = "dalrivio_event_editor_audio_filter";
    public static final String DALRIVIO_EVENT_EDITOR_COMPILE = "dalrivio_event_editor_compile";
    public static final String DALRIVIO_EVENT_EDITOR_COMPILE_FINISH = "dalrivio_event_editor_compile_finish";
    public static final String DALRIVIO_EVENT_EDITOR_FIRST_FRAME_DRAW = "dalrivio_event_editor_first_frame_draw";
    public static final String DALRIVIO_EVENT_EDITOR_LAST_SEEK_FINISH = "dalrivio_event_editor_last_seek_finish";

    public static final String DALRIVIO_EVENT_EDITOR_OPT_CONFIG = "dalrivio_event_editor_opt_config";

    public static final String DALRIVIO_EVECT_EDITOR_EXTRACT_FRAME_TIME = "dalrivio_event_editor_extract_frame_time";
    public static final String DALRIVIO_EVERNT_EDITOR_CLIP_INSERT = "dalrivio_event_editor_clip_insert";

    public static final String EVENT_TYPE_PERFORMANCE = "performance";
    public static final String EVENT_TYPE_BEHAVIOR = "behavior";
    /**
     * Holds the last listener passed to setListener, written under the class lock.
     */
    private static ApplogUtils.Listener mListener;
    
    /**
     * Callback shape for events passed back by AppLogCompat; the same object is handed to
     * AppLogCompat.setAppCallback.
     */
    public interface Listener {
        void onInternalEventV3(String eventName, JSONObject ev, String appId, String type, String appName);
    }
    
    /**
     * Locking on the class object makes storing the field and registering with AppLogCompat one
     * step relative to other setListener calls, so the two cannot end up holding different
     * listeners.
     */
    public static void setListener(Listener lsr) {
        synchronized (ApplogUtils.class) {
            mListener = lsr;
            AppLogCompat.setAppCallback("", lsr, false);
        }
    }
    
    /**
     * Delegates start-up to the native side through ApplogUtilsInvoker; nothing in this class
     * reads state that init sets.
     */
    public static void init() {
        ApplogUtilsInvoker.nativeInit();
    }

    /**
     * Malformed JSON does not stop the event: the parse failure is printed, data stays null and
     * onEvent replaces it with an empty object. The event is then sent with only sdkVersion. Uses
     * the three-argument defaults, so it always goes to the second-app channel and goes to
     * business only when s_bReportToBusiness is on.
     */
    public static void onEventJsonString(String event, String jsonString, String appId) {
        JSONObject data = null;
        try {
            data = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onEvent(event, data, appId);
    }
    /**
     * Same parsing as onEventJsonString, but isForceReport is true, so the business report always
     * happens whatever s_bReportToBusiness says. The second-app report happens only when the
     * caller passes isUploadEventOnly.
     */
    public static void onClientEventJsonString(String event, String jsonString, String appId, boolean isUploadEventOnly) {
        JSONObject data = null;
        try {
            data = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onEvent(event, data, appId, isUploadEventOnly, true);
    }
    /**
     * Defaults to isUploadEventOnly true and isForceReport false. Example: onEvent("e", null, "a")
     * with the business switch off sends one report, on the second-app channel, carrying
     * sdkVersion, second_appid and second_appname.
     */
    public static void onEvent(String event, JSONObject data, String appId) {
        onEvent( event,  data,  appId, true, false);
    }
    /**
     * The two channel checks are independent, so one call can send zero, one or two reports of the
     * same event. With both the business condition and isUploadEventOnly false, the version is
     * still written into data but nothing is sent.
     */
    public static void onEvent(String event, JSONObject data, String appId, boolean isUploadEventOnly, boolean isForceReport) {
        // A null payload becomes an empty object, so later puts never fail for lack of a target
        // and callers may pass null.
        if (data == null) {
            data = new JSONObject();
        }
        final String DALRIVIO_EVENT_KEY_SDKVERSION = "sdkVersion";
        try {
            // JSONObject.put replaces an existing key, so any sdkVersion the caller supplied is
            // overwritten with this fixed value on every event.
            String sdkVersion = "11.8.1.59-lantu-tob";
            data.put(DALRIVIO_EVENT_KEY_SDKVERSION, sdkVersion);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Business path: reported with isBusOnly true, before any second-app keys are added to
        // data, so at the time of this call the payload holds only the caller's fields plus
        // sdkVersion.
        if (s_bReportToBusiness || isForceReport) {
            onEventReport(event, appId, data, null, null,true);
        }

        // 二次上报
        if (isUploadEventOnly) {
            // These puts change the caller's own JSONObject when one was passed in, so the caller
            // sees second_appid and second_appname afterwards. Calling onEvent twice with the same
            // object just rewrites the same values.
            try {
                data.put(DALRIVIO_EVENT_KEY_SECOND_APP_ID, "YOUR_SECOND_APP_ID");
                data.put(DALRIVIO_EVENT_KEY_SECOND_APP_NAME, "video_editor_sdk");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Second-app path: same event name and appId, but isBusOnly is false, which separates
            // this report from the business one in AppLogCompat.
            onEventReport(event, appId, data, "YOUR_SECOND_APP_ID", "video_editor_sdk", false);
        }

    }

    /**
     * Single exit for both channels. It logs the event name and payload, then wraps the
     * AppLogCompat call in a trace section so its time shows up under this label. The secondAppId
     * and secondAppName values are already in data when the second-app path calls this.
     */
    private static void onEventReport(String event, String appId, JSONObject data,
                                      String secondAppId, String secondAppName, boolean isBusOnly) {
        VELogUtil.d(TAG, "onEventReport " + event + ": " + data);
        // beginSection and endSection must stay paired around the call, or the trace section is
        // left open.
        VETraceUtils.beginSection("ApplogUtils-onEventReport");
        AppLogCompat.onEvent(event, data, appId, isBusOnly);
        VETraceUtils.endSection();
    }

    /**
     * Toggles the global business channel for all later onEvent calls and logs each change; calls
     * made with isForceReport ignore it.
     */
    public static void setReportToBusiness(boolean enable){
        VELogUtil.i("ApplogUtils", "setReportToBusiness " + enable);
        s_bReportToBusiness = enable;
    }

}
