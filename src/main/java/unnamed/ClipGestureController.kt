package unnamed

import android.graphics.Point
import com.ss.android.ugc.cut_ui.ItemCrop
import com.talnenor.ui.cut.videoedit.customview.gesture.VideoEditorGestureLayout
import kotlin.math.abs
import kotlin.math.max

/**
 * The clip screen's crop under its centred mask (written from its caller, CutClipActivity): at
 * scale 1 the media just covers the mask; the user's drags move it and pinches scale it (never
 * below covering the mask), and the crop is the share of the media under the mask. Each step is
 * reported as the move in shares of the surface and the scale.
 */
class ClipGestureController {
    private var onGestureStart: () -> Unit = {}
    private var onTransform: (Boolean, Float, Float, Float) -> Unit = { _, _, _, _ -> }
    private var onGestureEnd: () -> Unit = {}
    private var surfaceSize = Point(0, 0)
    private var maskWidth = 0f
    private var maskHeight = 0f
    private var baseWidth = 0f
    private var baseHeight = 0f
    private var scale = 1f
    // The media's centre from the mask's centre, in px
    private var translateX = 0f
    private var translateY = 0f

    fun setOnGestureStart(listener: () -> Unit) {
        onGestureStart = listener
    }

    fun setOnTransform(listener: (Boolean, Float, Float, Float) -> Unit) {
        onTransform = listener
    }

    fun setOnGestureEnd(listener: () -> Unit) {
        onGestureEnd = listener
    }

    fun setSurfaceSize(size: Point) {
        surfaceSize = size
    }

    /** Places the media so that the given crop lies under a mask of maskWidth by maskHeight px. */
    fun setup(alignMode: String, maskWidth: Float, maskHeight: Float, crop: ItemCrop, info: MediaMetaInfo) {
        this.maskWidth = maskWidth
        this.maskHeight = maskHeight
        val cover = if (info.width > 0 && info.height > 0) {
            max(maskWidth / info.width, maskHeight / info.height)
        } else 0f
        baseWidth = if (cover > 0) info.width * cover else maskWidth
        baseHeight = if (cover > 0) info.height * cover else maskHeight
        val cropWidth = crop.lowerRightX - crop.upperLeftX
        scale = if (cropWidth > 0) maskWidth / (baseWidth * cropWidth) else 1f
        translateX = baseWidth * scale / 2 - maskWidth / 2 - crop.upperLeftX * baseWidth * scale
        translateY = baseHeight * scale / 2 - maskHeight / 2 - crop.upperLeftY * baseHeight * scale
        clamp()
        report(false)
    }

    fun getGestureListener(): VideoEditorGestureLayout.OnGestureListener =
        object : VideoEditorGestureLayout.OnGestureListener {
            override fun onGestureStart() = onGestureStart.invoke()

            override fun onMove(dx: Float, dy: Float) = update(translateX + dx, translateY + dy, scale)

            override fun onScale(factor: Float) = update(translateX, translateY, scale * factor)

            override fun onGestureEnd() = onGestureEnd.invoke()
        }

    fun getCrop(): ItemCrop {
        val width = baseWidth * scale
        val height = baseHeight * scale
        if (width <= 0f || height <= 0f) return ItemCrop(0f, 0f, 1f, 1f)
        val left = (width / 2 - translateX - maskWidth / 2) / width
        val top = (height / 2 - translateY - maskHeight / 2) / height
        return ItemCrop(left, top, left + maskWidth / width, top + maskHeight / height)
    }

    private fun update(x: Float, y: Float, newScale: Float) {
        val old = floatArrayOf(translateX, translateY, scale)
        translateX = x
        translateY = y
        scale = newScale
        clamp()
        val changed = abs(old[0] - translateX) + abs(old[1] - translateY) + abs(old[2] - scale) > 0f
        report(changed)
    }

    // The media never leaves a gap under the mask.
    private fun clamp() {
        scale = scale.coerceIn(1f, MAX_SCALE)
        val freeX = (baseWidth * scale - maskWidth).coerceAtLeast(0f) / 2
        val freeY = (baseHeight * scale - maskHeight).coerceAtLeast(0f) / 2
        translateX = translateX.coerceIn(-freeX, freeX)
        translateY = translateY.coerceIn(-freeY, freeY)
    }

    private fun report(changed: Boolean) {
        val x = if (surfaceSize.x > 0) translateX / surfaceSize.x else 0f
        val y = if (surfaceSize.y > 0) translateY / surfaceSize.y else 0f
        onTransform(changed, x, y, scale)
    }

    companion object {
        private const val MAX_SCALE = 10f
    }
}
