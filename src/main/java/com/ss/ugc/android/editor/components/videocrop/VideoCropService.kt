/*
 * Passes a video slot's clip data, source size, trim range, playback position and any existing
 * crop to VideoFrameCropActivity, then applies the crop that activity returns. startCrop must run
 * first and launches the activity with request code 3004. processCropResult then reads the result
 * extras, saves scale, rotation and translation as strings in the editor state, and commits the
 * four corners as a CropParam at DONE level.
 */
package com.ss.ugc.android.editor.components.videocrop

import android.content.Intent
import android.graphics.PointF
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.components.base.api.IVideoCropService
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.CropParam
import java.io.Serializable
import java.util.concurrent.TimeUnit
import unnamed.EditorHolder
import unnamed.ResolvedState
import unnamed.getStateValue
import unnamed.putStateValue

class VideoCropService : IVideoCropService {

    override fun startCrop(activity: FragmentActivity, slot: NLETrackSlot) {
        val intent = Intent().apply {
            setClass(activity, VideoFrameCropActivity::class.java)
            val param = slot.mainSegment
            param.let {
                // The main segment is cast to a video segment for its id, type, trim range and
                // crop, while path, size and duration are read from the plain segment's resource.
                val segmentVideo = NLESegmentVideo.dynamicCast(slot.mainSegment)
                putExtra("segmentId", segmentVideo.id.toString())
                putExtra("mediaType", segmentVideo.type.swigValue())
                putExtra("videoPath", it.resource.resourceFile)
                putExtra("videoWidth", it.resource.width.toInt())
                putExtra("videoHeight", it.resource.height.toInt())
                // Milliseconds become whole seconds, truncated, so a 2,500 ms source is sent as 2.
                putExtra("videoSourceDuration", TimeUnit.MILLISECONDS.toSeconds(it.resource.duration).toInt())
                putExtra("sourceTimeRangeStart", segmentVideo.timeClipStart)
                putExtra("sourceTimeRangeEnd", segmentVideo.timeClipEnd)
                // current playback position in ms, 0 when none has been recorded yet
                val editorContext = EditorHolder.getEditorContext(activity)
                // A missing state value casts to null, and the elvis below then sends 0 seconds.
                val position = (editorContext as ResolvedState).getStateValue("video_position_event") as Long?
                putExtra("currentPlayTime", TimeUnit.MILLISECONDS.toSeconds(position ?: 0L).toInt())
                putExtra("cropRatio", "free")
                // Corner and transform extras are sent only when a crop already exists, so a first
                // crop receives only the free ratio and timing data.
                if (segmentVideo.crop != null) {
                    segmentVideo.crop.let { crop ->
                        putExtra("cropLeftTop", PointF(crop.xLeft, crop.yUpper))
                        putExtra("cropLeftBottom", PointF(crop.xLeftLower, crop.yLeftLower))
                        putExtra("cropRightTop", PointF(crop.xRightUpper, crop.yRightUpper))
                        putExtra("cropRightBottom", PointF(crop.xRight, crop.yLower))
                        // An absent or unparsable slot extra becomes null rather than a float.
                        putExtra("cropFrameTranslateX", slot.getExtra("crop_transX")?.toFloatOrNull() as Serializable?)
                        putExtra("cropTranslateY", slot.getExtra("crop_transY")?.toFloatOrNull() as Serializable?)
                        putExtra("cropFrameScale", slot.getExtra("crop_scale")?.toFloatOrNull() as Serializable?)
                        putExtra("cropFrameRotateAngle", slot.getExtra("crop_degree")?.toFloatOrNull() as Serializable?)
                    }
                }
            }
        }
        // The caller must route the result for code 3004 to processCropResult.
        activity.startActivityForResult(intent, 3004)
    }

    /**
     * 处理裁剪返回的结果
     */
    override fun processCropResult(activity: FragmentActivity, data: Intent) {
        val leftTop = data.getParcelableExtra<PointF>("leftTop")
        val rightTop = data.getParcelableExtra<PointF>("rightTop")
        val leftBottom = data.getParcelableExtra<PointF>("leftBottom")
        val rightBottom = data.getParcelableExtra<PointF>("rightBottom")
        // Defaults apply when the activity omits a value: scale 1, no rotation, no translation.
        val scale = data.getFloatExtra("crop_scale", 1F)
        val degree = data.getFloatExtra("crop_rotate_angle", 0F)
        val transX = data.getFloatExtra("crop_translate_x", 0F)
        val transY = data.getFloatExtra("crop_translate_y", 0F)

        EditorHolder.getEditorContext(activity).let {
            val state = it as ResolvedState
            // Values are stored as text, the same form startCrop parses with toFloatOrNull from
            // slot extras of these names.
            state.putStateValue("crop_scale", scale.toString())
            state.putStateValue("crop_degree", degree.toString())
            state.putStateValue("crop_transX", transX.toString())
            state.putStateValue("crop_transY", transY.toString())
            // Only the four corners go into CropParam; the transform values reach the editor only
            // through the state set above.
            it.videoEditor
                .commit(CropParam(leftTop, rightTop, leftBottom, rightBottom), CommitLevel.DONE
                )
        }
    }

}
