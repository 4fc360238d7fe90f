/*
 * Edits the canvas behind video clips: the canvas aspect ratio, and the background style of the
 * selected slot as an image, a blurred video frame or a solid color. Each setter finds the
 * selected slot, casts its main segment to a video segment, writes a fresh canvas style to it and
 * then calls commit with the caller's level. When nothing is selected or the segment is not video,
 * setters return false and getters return null, and nothing changes. Ratio changes also record the
 * chosen value as an editor extra, which resolveCanvasRatio reads back.
 */
package unnamed

import android.graphics.Color
import com.bytedance.ies.nle.editor_jni.NLECanvasType
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.CanvasRatio
import com.ss.ugc.android.editor.core.api.params.ORIGINAL
import com.ss.ugc.android.editor.core.api.params.RATIO_16_9
import com.ss.ugc.android.editor.core.api.params.RATIO_1_1
import com.ss.ugc.android.editor.core.api.params.RATIO_3_4
import com.ss.ugc.android.editor.core.api.params.RATIO_4_3
import com.ss.ugc.android.editor.core.api.params.RATIO_9_16

class CanvasEditorImpl(context: EditorContext) :
    BaseEditor(context), CanvasEditor {

    /**
     * Holds the playback position saved by updateCanvasRatio, so playback can seek back there once
     * the ratio change is committed.
     */
    private var watermarkId: Long = 0L

    override fun updateCanvasRatio(value: Float, level: CommitLevel): Boolean {
        // Playback is paused and its position captured before the model changes, so the seek after
        // commit returns the preview to the same frame.
        getPlayer().pause()

        watermarkId = getEditorContext().getVideoPlayer().getCurrentPosition()
        getNleModel().setCanvasRatio(value)
        commit(level)
        PlayerUtils.seek(
            getEditorContext().getVideoPlayer(), watermarkId
        )

        // Stores the raw ratio under this key, and resolveCanvasRatio falls back to it when the
        // model has no ratio set. The method always returns true.
        EditorExtras.setExtra(getEditorContext(),
            "change_ratio_event", value)
        return true
    }

    /**
     * Picks the ratio in this order: the one stored on the model, then the last value recorded by
     * updateCanvasRatio, then the preset value from getRatioValue.
     */
    override fun resolveCanvasRatio(canvasRatio: CanvasRatio): Float {
        if (EditorExtras.getModel(getEditorContext()).hasCanvasRatio()) {
            return EditorExtras.getModel(getEditorContext()).canvasRatio
        }

        val ratio = EditorExtras.getExtra(
            getEditorContext(),
            "change_ratio_event"
        ) as Float?
        return ratio ?: getRatioValue(canvasRatio)
    }

    override fun setCanvasImage(path: String, resourceId: String?, level: CommitLevel):
            Boolean {
        val nleTrackSlot = getSelectedSlot() ?: return false
        val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)
            ?: return false
        // An empty path means no image, so the canvas falls back to a plain black color, the same
        // style that resetCanvas writes.
        val style = if (path.isNotEmpty()) {
            NLEStyCanvas().apply {
                type = NLECanvasType.IMAGE
                val resource = NLEResourceNode().apply {
                    resourceType = NLEResType.IMAGE
                    // When resourceId is null, the node keeps whatever id it was created with;
                    // only the file path is always set.
                    if (resourceId != null) {
                        this.resourceId = resourceId
                    }
                    this.resourceFile = path
                }
                image = resource
            }
        } else {
            NLEStyCanvas().apply {
                type = NLECanvasType.COLOR
                color = Color.parseColor("#000000").toLong()
            }
        }
        videoSegment.canvasStyle = style
        commit(level)
        return true
    }


    /**
     * 需要判断一下段落属性是否[NLECanvasType.IMAGE]
     */
    override fun getCanvasImage(): String? {
        val nleTrackSlot = getSelectedSlot() ?: return null
        val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)
            ?: return null
        val style = videoSegment.canvasStyle
        // An IMAGE style with no image node yields an empty string, while any other canvas type
        // yields null, so callers can tell an image canvas without a file from a canvas that is
        // not an image.
        if (style.type == NLECanvasType.IMAGE) {
            return style.image?.resourceFile ?: ""
        }

        return null
    }

    override fun setCanvasBlur(blurRadius: Float, level: CommitLevel):
            Boolean {
        val nleTrackSlot = getSelectedSlot() ?: return false
        val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)
            ?: return false
        videoSegment.canvasStyle = NLEStyCanvas().apply {
            type = NLECanvasType.VIDEO_FRAME
            // The stored radius is fourteen times the input, so 0.5 becomes 7.0; getCanvasBlur
            // returns the stored value as it is.
            this.blurRadius = blurRadius * 14
        }
        commit(level)
        return true
    }

    override fun getCanvasBlur(): Float? {
        val nleTrackSlot = getSelectedSlot() ?: return null
        val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)
            ?: return null
        val style = videoSegment.canvasStyle
        if (style.type == NLECanvasType.VIDEO_FRAME) {
            return style.blurRadius
        }

        return null
    }

    override fun setCanvasColor(components: List<Float>, level: CommitLevel):
            Boolean {
        val nleTrackSlot = getSelectedSlot() ?: return false
        val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)
            ?: return false
        videoSegment.canvasStyle = NLEStyCanvas().apply {
            type = NLECanvasType.COLOR
            // Components are read in RGBA order, for example listOf(1f, 0f, 0f, 1f), and converted
            // to the ARGB form that the style stores.
            color = NLEStyText.RGBA2ARGB(VecFloat(components))
        }
        commit(level)
        return true
    }

    override fun applyCanvasToAll(level: CommitLevel): Boolean {
        getEditorContext().getVideoPlayer().pause()

        // copy the selected slot's canvas to every slot of the main track
        val nleTrackSlot = getSelectedSlot() ?: return false
        val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)
            ?: return false
        val style = videoSegment.canvasStyle
        val mainTrack = getSelectedTrack() ?: return false
        // Continues only when the selected track is flagged as the main track; otherwise it
        // returns false before any slot is touched.
        if (!mainTrack.mainTrack) return false
        val slots = mainTrack.sortedSlots
        if (slots != null) {
            for (slot in slots) {
                // Slots whose main segment is not a video segment cast to null and are skipped;
                // every video slot, including the selected one, gets the selected slot's style
                // assigned.
                val slotSeg = NLESegmentVideo.dynamicCast(slot.mainSegment)
                slotSeg?.canvasStyle = style
            }
        }
        commit(level)
        return true
    }

    override fun resetCanvas(level: CommitLevel):
            Boolean {
        val nleTrackSlot = getSelectedSlot() ?: return false
        val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)
            ?: return false
        videoSegment.canvasStyle = NLEStyCanvas().apply {
            type = NLECanvasType.COLOR
            color = Color.parseColor("#000000").toLong()
        }
        commit(level)
        return true
    }

    override fun isDefaultCanvas(): Boolean {
        val nleTrackSlot = getSelectedSlot() ?: return false
        val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)
            ?: return false
        val style = videoSegment.canvasStyle
        // Reports true only for a COLOR canvas whose color equals the ARGB conversion of the RGBA
        // components (0, 0, 0, 1); no selection or a non-video segment gives false.
        val default = listOf(0.0f, 0.0f, 0.0f, 1.0f)
        val color = NLEStyText.RGBA2ARGB(VecFloat(default))
        return style.type == NLECanvasType.COLOR && style.color == color
    }


    override fun getRatioValue(canvasRatio: CanvasRatio): Float {
        // width / height of the first clip, 9:16 when it is unknown
        val originRatio = getEditorContext()
            .getMainVideoTrack()
            .slots
            ?.firstOrNull()
            ?.let { nleTrackSlot ->
                val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)
                // For example, a 1920 by 1080 first clip gives 1920 / 1080 ≈ 1.78, while a clip
                // with no file info or a zero height gives 0.5625.
                val res = videoSegment.avFile ?: return@let 0.5625f
                if (res.height != 0L) res.width.toFloat() / res.height else 0.5625f
            } ?: 0.5625f


        // Only ORIGINAL depends on the clips; every other preset maps to a fixed width-to-height
        // value, for example RATIO_4_3 gives about 1.333.
        return when (canvasRatio) {
            is ORIGINAL -> originRatio
            is RATIO_1_1 -> 1.0f
            is RATIO_3_4 -> 0.75f
            is RATIO_4_3 -> 4.0f / 3
            is RATIO_9_16 -> 9.0f / 16
            is RATIO_16_9 -> 16.0f / 9
        }
    }
}
