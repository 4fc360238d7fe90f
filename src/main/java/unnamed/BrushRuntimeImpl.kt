package unnamed

import com.bytedance.ies.nle.editor_jni.INLEBrushRuntime
import com.bytedance.ies.nle.editor_jni.NLEBrushRuntimeController
import com.bytedance.ies.nle.editor_jni.NLEGestureType

/**
 * Implements [INLEBrushRuntime] by forwarding every call to the media session's brush controller
 */
class BrushRuntimeImpl : MediaSessionRuntime(), INLEBrushRuntime {

    /**
     * Read from mediaSession on the first brush call, not at construction; the same controller is
     * reused after that.
     */
    private val brushController: NLEBrushRuntimeController by lazy {
        mediaSession.brushApi
    }

    /**
     * Judge whether the canvas is empty
     */
    override fun is2DBrushEmpty(): Boolean {
        return brushController.is2DBrushEmpty()
    }

    /**
     * Start drawing
     */
    override fun begin2DBrush(): Int {
        // Every Int status from the controller is returned as is. This class neither checks nor
        // maps it.
        return brushController.begin2DBrush()
    }

    /**
     * Returns the number of drawn strokes
     */
    override fun get2DBrushStrokeCount(): Int {
        return brushController.get2DBrushStrokeCount()
    }

    /**
     * Complete drawing
     */
    override fun end2DBrush(brushImagePath: String): Int {
        return brushController.end2DBrush(brushImagePath)
    }

    /**
     * Set brush size
     */
    override fun set2DBrushSize(size: Float): Int {
        return brushController.set2DBrushSize(size)
    }

    /**
     * Set brush color
     */
    override fun set2DBrushColor(color: Int): Int {
        return brushController.set2DBrushColor(color)
    }

    /**
     * Alpha setting of the brush canvas
     */
    override fun set2DBrushCanvasAlpha(alpha: Float): Int {
        return brushController.set2DBrushCanvasAlpha(alpha)
    }

    /**
     * Undo brush
     */
    override fun undo2DBrush(): Int {
        return brushController.undo2DBrush()
    }

    /**
     * Handles touch down events
     */
    override fun processTouchDownEvent(x: Float, y: Float, gestureType: NLEGestureType): Int {
        // gestureType and the coordinates are passed on unchanged. Down and up events take the
        // same arguments.
        return brushController.processTouchDownEvent(x, y, gestureType)
    }

    /**
     * Handles touch up events
     */
    override fun processTouchUpEvent(x: Float, y: Float, gestureType: NLEGestureType): Int {
        return brushController.processTouchUpEvent(x, y, gestureType)
    }

    /**
     * Handles pan events
     */
    override fun processPanEvent(
        x: Float,
        y: Float,
        deltaX: Float,
        deltaY: Float,
        factor: Float
    ): Int {
        // All five values go to the controller in the same order. No scaling or clamping is
        // applied here.
        return brushController.processPanEvent(x, y, deltaX, deltaY, factor)
    }
}
