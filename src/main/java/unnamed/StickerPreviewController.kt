/*
 * Hit-tests touch points against the text boxes of a sticker slot in the preview. attachTo binds
 * the editor context and registers the sticker listener, and stickerApi stays null until that
 * context exists and reports it can be used. findTextBoxIndex scales each normalized text box to
 * the preview container's measured size. It then tests the touch point after rotating it back by
 * the slot's rotation.
 */
package unnamed

import android.graphics.RectF
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.INLEStickerRuntime
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.NLEEditorContext

open class StickerPreviewController : BasePreviewController() {
    private var editorContext: NLEEditorContext? = null
    private val stickerListener = StickerListenerImpl()

    override fun attachTo(activity: FragmentActivity, layout: FrameLayout) {
        super.attachTo(activity, layout)
        editorContext = EditorContextHelper.fromActivity(activity)
        registerListener(stickerListener)
    }

    override val stickerApi: INLEStickerRuntime?
        get() {
            // Before attachTo, editorContext is null, so the comparison with true fails and null
            // is returned.
            if (editorContext?.canKeepMediaPeriodHolder() == true) {
                return editorContext?.containerColor_0d7_KjUmaterial3_release_2()?.getStickerApi()
            }
            return null
        }

    // Returns the index of the last text box hit by the point, or -1
    fun findTextBoxIndex(track: NLETrackSlot, rawX: Float, rawY: Float): Int {
        // Stays -1 for non-text slots, an empty box list, or a point that misses every box.
        var index = -1
        if (TrackSlotUtils.isTextSlot(track)) {
            val boundingBox = getBoundingBox(track)
            val size = boundingBox.textBoxes.size
            for (i in 0 until size) {
                if (containsPoint(track, toScreenRect(track, boundingBox.textBoxes[i]), rawX, rawY)) {
                    index = i
                }
            }
        }
        return index
    }

    // Scales a normalized box to the preview container's size
    private fun toScreenRect(track: NLETrackSlot, rect: RectF): RectF {
        // A missing or unmeasured container gives 0, which collapses each box to a zero-size rect
        // that contains no point. For example, a left edge of 0.25 in a 400-pixel-wide container
        // maps to x = 100.
        val width = getPreviewContainer()?.measuredWidth ?: 0
        val height = getPreviewContainer()?.measuredHeight ?: 0
        val screenRect = RectF(rect.left * width, rect.top * height, rect.right * width, rect.bottom * height)
        rotateRect(screenRect, screenRect.centerX(), screenRect.centerY(), -track.rotation)
        return screenRect
    }

    // Moves the rect so that its center is rotated around the pivot by the given degrees
    private fun rotateRect(rect: RectF, pivotX: Float, pivotY: Float, degrees: Float) {
        val centerX = rect.centerX()
        val centerY = rect.centerY()
        val sin = Math.sin(Math.toRadians(degrees.toDouble())).toFloat()
        val cos = Math.cos(Math.toRadians(degrees.toDouble())).toFloat()
        val dx = centerX - pivotX
        val dy = centerY - pivotY
        // Example: center (10, 0), pivot (0, 0), 90 degrees gives cos 0 and sin 1, so the new
        // center is (0, 10) and the offset is (-10, 10).
        rect.offset(pivotX + dx * cos - dy * sin - centerX, pivotY + dy * cos + dx * sin - centerY)
    }

    // Rotates the point around the rect center by the slot's negative rotation before testing
    private fun containsPoint(track: NLETrackSlot, rect: RectF, x: Float, y: Float): Boolean {
        val centerX = rect.centerX()
        val centerY = rect.centerY()
        val degrees = -track.rotation.toDouble()
        val cos = Math.cos(Math.toRadians(degrees))
        val sin = Math.sin(Math.toRadians(degrees))
        val dx = (x - centerX).toDouble()
        val dy = (y - centerY).toDouble()
        // Example: a rotation of 90 gives -90 degrees, cos 0 and sin -1. A point 10 right of
        // center (dx 10, dy 0) is therefore tested at center x and center y minus 10.
        return rect.contains((dx * cos - dy * sin + centerX).toFloat(), (dx * sin + dy * cos + centerY).toFloat())
    }
}
