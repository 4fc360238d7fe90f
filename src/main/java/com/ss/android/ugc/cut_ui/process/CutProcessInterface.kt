/*
 * Builds and reads the Intents that move media between the cut-editing steps, all within the
 * calling app. The constants serve as action strings, extra keys and error codes. createIntent
 * uses one of the INTERFACE_ strings as the action and packs a ProcessMediaData into the extras.
 * getDataFromIntent undoes that packing on the receiving Activity through
 * ProcessMediaData.Creator.
 */
package com.ss.android.ugc.cut_ui.process

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * 剪辑流程的入口
 * 通过 createIntent 构造跳转到对应 interface 的 Intent，
 * 当前应用内没有可以处理该 Intent 的 Activity 时返回 null
 */
object CutProcessInterface {
    enum class PickerMode {
        SINGLE, MULTI
    }

    const val RECORD_FROM_EDIT = 0
    const val RECORD_FROM_ALBUM = 1
    const val KEY_PROJECT_JSON = "project_json_path_temp"
    const val KEY_ENTER_RECORD_FROM = "key_enter_record_from"
    const val KEY_TEMPLATE_VIDEO_URL = "key_template_video_url"
    const val KEY_TEMPLATE_VIDEO_COVER_URL = "key_template_video_cover_url"
    const val KEY_COMPILE_CONFIG_BPS = "key_compile_config_bps"
    const val KEY_COMPILE_CONFIG_FPS = "key_compile_config_fps"
    const val KEY_COMPILE_CONFIG_IS_HW = "key_compile_config_is_hw"

    //cut template aspect ratio width and height
    const val CUT_TEMPLATE_ASPECT_RATIO = "cut_template_aspect_ratio"
    const val CUT_TEMPLATE_WIDTH = "cut_template_width"
    const val CUT_TEMPLATE_HEIGHT = "cut_template_height"
    //Compress error code
    const val COMPRESS_FAILED_CODE = -10001
    const val COMPRESS_CANCEL_CODE = -10002

    const val ARG_PICKER_MODE = "picker_mode"
    const val ARG_CUT_COMPRESS_SOURCE = "cut_compress_source"
    const val ARG_CUT_COMPRESS_PROGRESS = "cut_compress_progress"
    const val ARG_CUT_COMPRESS_TIME = "cut_compress_time"
    const val ARG_CUT_COMPRESS_ERROR_CODE = "cut_compress_code"
    const val ARG_CUT_COMPRESS_ERROR_MSG = "cut_compress_error"

    /**
     * These are the action strings that callers pass as interfaze to createIntent. setPackage pins
     * every Intent to the caller's own package, so the record action resolves only to an activity
     * inside this app, even though its prefix differs from the other three.
     */
    const val INTERFACE_RECORD = "com.ss.android.ugc.cut_ui_recorder.RECORD"
    const val INTERFACE_CLIP = "com.ss.android.ugc.cut_ui.CLIP"
    const val INTERFACE_COMPRESS = "com.ss.android.ugc.cut_ui.COMPRESS"
    const val INTERFACE_PICKER = "com.ss.android.ugc.cut_ui.process.PICKER"

    /**
     * Extras do not affect resolution, so writing the data before checkIntent does not change the
     * outcome. Any lists in data are still copied into the Intent before it may be discarded, so
     * callers must check for null before calling startActivity.
     */
    fun createIntent(context: Context, data: ProcessMediaData, interfaze: String): Intent? {
        return Intent(interfaze).apply {
            setPackage(context.packageName)
            data.writeToIntent(this)
        }.takeIf { checkIntent(context, it) }
    }

    /**
     * This returns null when the process-items extra is absent or empty, even if the all-items or
     * text-items lists are present.
     */
    fun getDataFromIntent(intent: Intent): ProcessMediaData? {
        return ProcessMediaData.Creator().readFromIntent(intent)
    }

    private fun checkIntent(context: Context, intent: Intent): Boolean {
        // MATCH_DEFAULT_ONLY matches what an implicit start resolves, so only activities in the
        // package that declare the action with the default category count.
        return context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }
}
