/*
 * Sizes sticker-track slots for the preview. It builds a bounding box from parsed text-template
 * parameters or from the sticker runtime. It then scales the box's normalized size by the canvas
 * size and divides out the preview scale and slot scale. Along the way it maps each text bound
 * into layout pixels centered on the canvas and caches the box in stickerBox. Subclasses supply
 * the runtime, and failures fall back to a zero-size box.
 */
package unnamed

import android.text.TextUtils
import android.util.SizeF
import com.bytedance.ies.nle.editor_jni.INLEStickerRuntime
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.google.gson.Gson
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateYTypeEnum
import com.ss.ugc.android.editor.preview.model.StickerBoundingBox
import com.ss.ugc.android.editor.preview.model.TextTemplateParams
import kotlin.math.abs

abstract class StickerSizeResolver : MaterialPreviewHandler() {
    /**
     * Last box built by getSlotSize, with text bounds already converted to layout coordinates;
     * null before the first call.
     */
    var stickerBox: StickerBoundingBox? = null
    private val gson = Gson()
    override fun canHandle(
        track: NLETrack,
        slot: NLETrackSlot
    ): Boolean {
        return track.trackType === NLETrackType.STICKER
    }

    override fun getSlotSize(slot: NLETrackSlot): SizeF {
        // Without a layout or a canvas size there is nothing to scale against, so the size is
        // zero.
        val layout = getLayout()
            ?: return SizeF(0f, 0f)

        val viewport = getPreviewViewModel()
        val canvasSize = viewport?.getCanvasSize(layout)
            ?: return SizeF(0f, 0f)

        val stickerBox = getStickerBox(slot)
        // Map normalized text bounds into layout coordinates centered on the canvas
        for (bounds in stickerBox.textBoxes) {
            // The indexed assignment sets left, top, right and bottom at once. Example: canvas
            // width 1000, layout width 1200, left 0.1 gives 100 + 600 - 500 = 200.
            bounds[bounds.left * canvasSize.width + layout.measuredWidth / 2 - canvasSize.width / 2f,
                    bounds.top * canvasSize.height + layout.measuredHeight / 2 - canvasSize.height / 2f,
                    bounds.right * canvasSize.width + layout.measuredWidth / 2 - canvasSize.width / 2f] =
                bounds.bottom * canvasSize.height + layout.measuredHeight / 2 - canvasSize.height / 2f
        }
        this.stickerBox = stickerBox
        // Example: box width 0.5, canvas width 1000, preview scale 2, slot scale 1.25 gives 0.5 *
        // 1000 / 2 / 1.25 = 200; abs keeps the result non-negative.
        val w =
            abs(stickerBox.box.first * canvasSize.width / getPreviewScale() / slot.scale)
        val h =
            abs(stickerBox.box.second * canvasSize.height / getPreviewScale() / slot.scale)

        return SizeF(w, h)
    }

    /**
     * 返回贴纸外包框
     */
    protected fun getStickerBox(slot: NLETrackSlot): StickerBoundingBox {
        return if (StickerSlotUtils.isTextTemplate(slot)) {
            getTextTemplateBox(slot)
        } else {
            buildStickerBoxFromRuntime(slot)
        }
    }

    private fun buildStickerBoxFromRuntime(slot: NLETrackSlot?): StickerBoundingBox {
        return try {
            // A missing runtime or box gives a zero size, and any thrown error is caught below
            // with the same zero result.
            val boundingBox =
                stickerRuntime?.getInfoStickerBoundingBox(slot?.uuid, false)
            val boxSizeF = boundingBox?.run { right - left to bottom - top }
            StickerBoundingBox(boxSizeF ?: (0f to 0f), emptyList())
        } catch (ex: Throwable) {
            StickerBoundingBox(0f to 0f, emptyList())
        }
    }

    private fun getTextTemplateBox(slot: NLETrackSlot): StickerBoundingBox {
        // Empty or unparsable parameters become an empty TextTemplateParams, so the box falls back
        // to zero size when no bounding box is present.
        val params = stickerRuntime?.getInfoStickerTemplateParams(slot.uuid)
        val jsonParams =
            if (TextUtils.isEmpty(params)) {
                TextTemplateParams(emptyList())
            } else {
                try {
                    gson.fromJson(params, TextTemplateParams::class.java)
                } catch (e: Throwable) {
                    TextTemplateParams(emptyList())
                }
            }
        return StickerBoundingBox(
            jsonParams.boundingBox?.let { it.first to it.second } ?: (0f to 0f),
            jsonParams.textsBounds
        )
    }

    override fun getCoordinateYType(): CoordinateYTypeEnum {
        return CoordinateYTypeEnum.UP
    }

    abstract val stickerRuntime: INLEStickerRuntime?
}
