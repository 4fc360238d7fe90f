/*
 * Forwards a keyframe write to VEEditor.setKeyFrameParam and returns its status unchanged. Every
 * call is logged at debug level, and any nonzero status is logged as an error.
 */
@file:JvmName("LoadStateNotLoadingCompanion")

package unnamed

import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.dalrivio.VEEditor

private const val TAG = "cut.VEEditorAdapter.keyframe"

fun setKeyframe(
    editor: VEEditor,
    filterId: Int,
    keyFrameType: Int,
    playhead: Long,
    jsonStr: String?
): Int {
    return setKeyframeInternal(
        editor,
        filterId,
        keyFrameType,
        playhead,
        jsonStr
    )
}

private fun setKeyframeInternal(
    editor: VEEditor,
    filterId: Int,
    keyFrameType: Int,
    playhead: Long,
    properties: String?
): Int {
    LogUtil.d(TAG, "setKeyframe filterId:$filterId,playHead:$playhead,properties $properties")
    // toInt keeps only the low 32 bits, so a playhead beyond Int range wraps instead of failing;
    // null properties pass through as is.
    val status = editor.setKeyFrameParam(filterId, keyFrameType, playhead.toInt(), properties)
    if (status != 0) {
        LogUtil.e(
            TAG,
            "setKeyframe status:$status playHead:$playhead,properties:$properties"
        )
    }
    return status
}
