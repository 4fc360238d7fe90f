/*
 * Computes the canvas size of a slot on an enabled video track that is not excluded. The source
 * video size is narrowed by the slot's crop rectangle, and only the cropped aspect ratio is fitted
 * into the preview canvas size. A missing layout, preview view model or video file gives a zero
 * size.
 */
package unnamed

import android.util.SizeF

import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType

open class KeyframeSizeProvider : SlotSizeProvider() {

    override fun isSupported(track: NLETrack, slot: NLETrackSlot): Boolean {
        return track.trackType == NLETrackType.VIDEO && track.enable && !SlotUtils.isExcludedSlot(slot)
    }

    override fun getScale(): Float {
        return 1.0f
    }

    override fun getSlotSize(slot: NLETrackSlot): SizeF {
        val layout = layout ?: return SizeF(0f, 0f)
        val fitRectSize = getPreviewViewModel()?.getCanvasSize(layout) ?: return SizeF(0f, 0f)
        val (videoWidth, videoHeight) = getVideoSize(slot) ?: return SizeF(0f, 0f)
        val (cropWidth, cropHeight) = getCropScale(Pair(videoWidth, videoHeight), slot)
        // Only the cropped width-to-height ratio is passed on, so the absolute cropped size never
        // reaches the result.
        return getPreviewViewModel()?.fitCanvasSize(
                cropWidth / cropHeight,
                fitRectSize.width,
                fitRectSize.height
        ) ?: SizeF(0f, 0f)
    }

    /**
     * Crop bounds act as fractions of the frame: xLeft 0.25 and xRightUpper 0.75 on a 1920-wide
     * video give 0.5 × 1920 = 960, while an absent crop or a zero span keeps the full dimension.
     */
    private fun getCropScale(pair: Pair<Float, Float>, slot: NLETrackSlot): Pair<Float,Float> {
        val crop = NLESegmentVideo.dynamicCast(slot.mainSegment).crop
        var width = if (crop != null) crop.xRightUpper - crop.xLeft else 0f
        width = if(width == 0f) pair.first else width * pair.first
        var height = if (crop != null) crop.yLeftLower - crop.yUpper else 0f
        height = if(height == 0f) pair.second else height * pair.second
        // A non-finite height falls back to the uncropped video height.
        if(height.isNaN() || height.isInfinite()) {
            height = pair.second
        }
        if(height.isNaN() || height.isInfinite()) {
            width = pair.first
        }
        return Pair(width, height)
    }

    private fun getVideoSize(slot: NLETrackSlot): Pair<Float, Float>? {
        val nleResource = NLESegmentVideo.dynamicCast(slot.mainSegment)
        val avFile = nleResource?.avFile ?: return null
        return Pair(avFile.width.toFloat(), avFile.height.toFloat())
    }
}
