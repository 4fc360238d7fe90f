/*
 * Draws and edits a video mask over the preview for the selected track slot. The host calls
 * attachToActivity to supply the container, editor context and view model; onSlotSelected and
 * onSlotCleared then feed the slot's first mask segment into updateMask. updateMask copies the
 * segment's values into fields and picks a shape-specific MaskRenderer. Drag, rotate and feather
 * events go to that renderer when the slot has masks, and to the MaskOverlayHost defaults
 * otherwise. The renderer reports edits through the shared MaskGestureHandler, which changes the
 * same fields and writes them back to the segment before committing the editor.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.components.mask.MaterialVideoMask
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.preview.PreviewPanelViewModel
import com.ss.ugc.android.editor.preview.RefreshLevel
import com.ss.ugc.android.editor.preview.model.MaterialRect

open class MaskTrackController : MaskOverlayHost {
    private var container: FrameLayout? = null
    private var editorContext: NLEEditorContext? = null
    private var viewModel: PreviewPanelViewModel? = null
    private var currentSlot: NLETrackSlot? = null
    private var currentRect: MaterialRect? = null

    /**
     * NONE means no renderer. updateMask compares against this value to decide whether to rebuild
     * the renderer, so it changes together with maskRenderer.
     */
    var maskType = MaterialVideoMask.ResourceType.NONE
    private var maskRenderer: MaskRenderer? = null
    /**
     * The fields from width through maskResourceFile mirror the first mask segment's values:
     * updateMask copies them in, MaskGestureHandler edits them, and commitToSegment writes them
     * back.
     */
    private var width = 0f
    private var height = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var rotation = 0f
    private var feather = 0f
    private var roundCorner = 0f
    private var invert = false
    private var maskResourceFile = ""
    /**
     * Preview-space position of the mask centre, computed by updateAnchor from centerX and centerY
     * and the current rect.
     */
    private var anchorX = 0f
    private var anchorY = 0f
    /**
     * Scratch matrix reused by onSlotMove.
     */
    private val matrix = Matrix()
    /**
     * Colour and stroke width are handed to a renderer only when updateMask creates one, so
     * changing them later affects only the next renderer.
     */
    private var highlightColor = Color.parseColor("#FACE15")
    private var strokeWidth = DisplayUtils.dpToPx(1.5f)
    private var attached = false

    /**
     * Exposed read-only through getPositionLiveData and starts as null.
     */
    private val positionLiveData: LiveData<Point?> = MutableLiveData<Point?>(null)

    override fun getPositionLiveData(): LiveData<Point?> = positionLiveData

    /**
     * Stores the container that renderers are built in, plus the editor context and the
     * activity-scoped PreviewPanelViewModel. Until this runs, createRenderer has no container and
     * returns null.
     */
    override fun attachToActivity(activity: FragmentActivity, container: FrameLayout, callback: OverlayCallback) {
        editorContext = EditorContextProvider.getEditorContext(activity)
        attached = true
        this.container = container
        viewModel = ViewModelProvider(activity).get(PreviewPanelViewModel::class.java)
    }

    /**
     * Drops the container and slot, then clears the mask. With container null, any later
     * createRenderer call returns null until attachToActivity runs again.
     */
    override fun attachToContainer(layout: FrameLayout?, callback: OverlayCallback) {
        attached = false
        container = null
        currentSlot = null
        currentRect = null
        updateMask(null, null)
        viewModel?.canKeepMediaPeriodHolder()
    }

    override fun onTimeChanged(time: Long) = Unit

    override fun onModelChanged(model: NLEModel) = Unit

    /**
     * updateMask must run before applyParams. It loads the segment values, swaps the renderer if
     * the type changed and recomputes the anchor that applyParams then sends.
     */
    override fun onSlotSelected(track: NLETrack, slot: NLETrackSlot, rect: MaterialRect) {
        currentRect = rect
        currentSlot = slot
        updateMask(slot, rect)
        applyParams()
        viewModel?.canKeepMediaPeriodHolder()
    }

    /**
     * Clearing leaves the renderer built for NONE, which is null.
     */
    override fun onSlotCleared() {
        currentRect = null
        currentSlot = null
        updateMask(null, null)
    }

    /**
     * A down event on a slot with masks runs the renderer's start, commit and cancel drag in that
     * order. Both branches return false, so the event is never consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && hasMask()) {
            maskRenderer?.startDrag(event.x, event.y)
            maskRenderer?.commitDrag()
            maskRenderer?.cancelDrag()
            return false
        }
        return false
    }

    override fun onSlotMove(
        track: NLETrack,
        slot: NLETrackSlot,
        pointerCount: Int,
        dx: Float,
        dy: Float,
        touchX: Float,
        touchY: Float
    ): Boolean {
        // Multi-finger moves are refused outright, without falling back to the default handler.
        if (pointerCount > 1) {
            return false
        }
        if (hasMask()) {
            val rect = currentRect ?: return false
            // Undo the slot rotation so the drag is expressed in the mask's own axes
            matrix.setRotate(-rect.rotate.toFloat())
            val xy = floatArrayOf(dx, dy)
            matrix.mapPoints(xy)
            matrix.reset()
            // Example: with a 90 degree slot rotation, a drag of (10, 0) maps to (0, -10). On a
            // 200 by 100 rect that gives dxPercent 0 and dyPercent -0.1, so moveBy gets (0, 0.1),
            // because y is negated just as updateAnchor flips y.
            val dxPercent = xy[0] / rect.width
            val dyPercent = xy[1] / rect.height
            maskRenderer?.moveBy(dxPercent, -dyPercent)
            return true
        }
        return super.onSlotMove(track, slot, pointerCount, dx, dy, touchX, touchY)
    }

    override fun onSlotRefresh(
        slot: NLETrackSlot,
        videoWidth: Float,
        videoHeight: Float,
        refreshLevel: RefreshLevel
    ) = Unit

    /**
     * When the slot has masks, the rotation goes to the mask renderer instead of the default
     * handler.
     */
    override fun onSlotRotate(track: NLETrack, slot: NLETrackSlot, rotationZ: Float): Boolean {
        if (hasMask()) {
            maskRenderer?.setRotation(rotationZ)
            return true
        }
        return super.onSlotRotate(track, slot, rotationZ)
    }

    override fun onEditStateChanged(
        enterEdit: Boolean,
        clearMovingOrRotating: Boolean,
        enterText: Boolean,
        clearEditStateWhenTime: Boolean,
        clearZoomView: Boolean
    ): Boolean {
        // Any edit state change resets the renderer first; the default result is still returned.
        if (hasMask()){
            maskRenderer?.reset()
        }
        return super.onEditStateChanged(enterEdit, clearMovingOrRotating, enterText, clearEditStateWhenTime, clearZoomView)
    }

    /**
     * The integer percent is passed on unchanged as a float, so 30 becomes 30f, not 0.3.
     */
    override fun onSlotFeather(track: NLETrack, slot: NLETrackSlot, percent: Int): Boolean {
        if (hasMask()){
            maskRenderer?.setFeather(percent.toFloat())
            return true
        }
        return super.onSlotFeather(track, slot, percent)
    }

    /**
     * A colour of 0 is ignored and the current value kept; returns this for chaining.
     */
    fun withHighlightColor(color: Int) = apply {
        if (color == 0) return@apply
        highlightColor = color
    }

    /**
     * Zero or negative widths are ignored.
     */
    fun withStrokeWidth(width: Float) = apply {
        if (width <= 0f) return@apply
        strokeWidth = width
    }

    /**
     * Draws nothing while no renderer exists.
     */
    override fun drawOverlay(canvas: Canvas) {
        maskRenderer?.onDraw(canvas)
    }

    fun updateMask(slot: NLETrackSlot?, rect: MaterialRect?) {
        // Only the first mask on the slot is considered.
        val segment = slot?.masks?.firstOrNull()?.segment
        val mask = segment?.effectSDKMask
        // A missing segment, SDK mask, rect or resource path all count as no mask.
        if (segment == null || mask == null || rect == null || TextUtils.isEmpty(mask.resourceFile)) {
            // If the mask is already cleared, this returns early so repeated clears leave state
            // untouched.
            if (maskType == MaterialVideoMask.ResourceType.NONE) return
            maskType = MaterialVideoMask.ResourceType.NONE
            width = 0f
            height = 0f
            centerX = 0f
            centerY = 0f
            rotation = 0f
            feather = 0f
            roundCorner = 0f
            invert = false
            maskResourceFile = ""
            maskRenderer = createRenderer(MaterialVideoMask.ResourceType.NONE)
        } else {
            width = segment.width
            height = segment.height
            centerX = segment.centerX
            centerY = segment.centerY
            rotation = segment.rotation
            feather = segment.feather
            roundCorner = segment.roundCorner
            invert = segment.invert
            maskResourceFile = mask.resourceFile
            // The renderer is rebuilt only when the type changes, so switching between two masks
            // of the same type keeps the existing renderer.
            val newType = MaterialVideoMask.ResourceType.getAuthRequestContext(segment.maskType)
            if (maskType != newType) {
                maskType = newType
                maskRenderer = createRenderer(newType)?.also {
                    it.setColor(highlightColor)
                    it.setStrokeWidth(strokeWidth)
                }
            }
            // The anchor is recomputed on every load because it depends on both the segment centre
            // and the current rect.
            updateAnchor(rect)
        }
    }

    /**
     * Returns null when no container is attached or the type is NONE. Each renderer receives the
     * same gesture handler.
     */
    private fun createRenderer(type: MaterialVideoMask.ResourceType): MaskRenderer? {
        val host = container ?: return null
        val handler = getOrCreateGestureHandler()
        return when (type) {
            MaterialVideoMask.ResourceType.GEOMETRIC_SHAPE -> GeometricMaskRenderer(host, handler)
            MaterialVideoMask.ResourceType.CIRCLE -> CircleMaskRenderer(host, handler)
            MaterialVideoMask.ResourceType.RECTANGLE -> RectangleMaskRenderer(host, handler)
            MaterialVideoMask.ResourceType.LINE -> LineMaskRenderer(host, handler)
            MaterialVideoMask.ResourceType.MIRROR -> MirrorMaskRenderer(host, handler)
            MaterialVideoMask.ResourceType.NONE -> null
        }
    }

    /**
     * Sends the rect geometry and the segment values together. Without masks or a rect, the
     * renderer gets null params.
     */
    private fun applyParams() {
        if (hasMask()) {
            val rect = currentRect
            if (rect != null) {
                maskRenderer?.setParams(
                    MaskParams(
                        maskWidth = rect.width,
                        maskHeight = rect.height,
                        maskCenterX = rect.centerX,
                        maskCenterY = rect.centerY,
                        rotationDegrees = rect.rotate,
                        mWidth = width,
                        mHeight = height,
                        mCenterX = centerX,
                        mCenterY = centerY,
                        anchorX = anchorX,
                        anchorY = anchorY,
                        mRotation = rotation,
                        mFeather = feather,
                        mRoundCorner = roundCorner,
                        invert = invert,
                        resourceFile = maskResourceFile
                    )
                )
                return
            }
        }
        maskRenderer?.setParams(null)
    }

    /**
     * Lazily creates one handler and reuses it afterwards; open so a subclass can supply its own.
     */
    open fun getOrCreateGestureHandler(): MaskGestureHandler {
        if (gestureHandler == null) {
            gestureHandler = MaskGestureHandler()
        }
        return gestureHandler!!
    }

    /**
     * Public and mutable, so a handler assigned here is the one that later renderers receive.
     */
    var gestureHandler: MaskGestureHandler? = null

    // Maps the mask centre (relative to half the rect size) into preview coordinates
    private fun updateAnchor(rect: MaterialRect) {
        // Example: centerX 0.5 and centerY 0.2 on a 400 by 200 rect at 0 degrees, centred at (300,
        // 500), give offsets (100, 20) and an anchor of (400, 480). Y is subtracted, so positive
        // segment y moves the anchor up the preview.
        val centerXPx = centerX * rect.width / 2.0f
        val centerYPx = centerY * rect.height / 2.0f
        val matrix = Matrix()
        matrix.setRotate(-rect.rotate.toFloat())
        val xy = floatArrayOf(centerXPx, centerYPx)
        matrix.mapPoints(xy)
        anchorX = xy[0] + rect.centerX
        anchorY = rect.centerY - xy[1]
    }

    /**
     * True when the selected slot has at least one mask, even if that mask has no resource file.
     */
    private fun hasMask(): Boolean {
        return currentSlot?.let { slot ->
            slot.masks?.isNotEmpty() == true
        } ?: false
    }

    /**
     * As an inner class, each callback edits this controller's fields directly and persists them
     * through commitToSegment.
     */
    inner class MaskGestureHandler : MaskGestureCallback {
        override fun setAnchor(anchorOffset: PointF) {
            // A zero offset commits nothing. Otherwise the offset is added to the centre in the
            // segment's relative units.
            if (anchorOffset.x == 0f && anchorOffset.y == 0f) return
            centerX += anchorOffset.x
            centerY += anchorOffset.y
            commitToSegment()
        }

        override fun setSize(width: Float, height: Float) {
            // Unchanged sizes are skipped to avoid a needless commit.
            if (this@MaskTrackController.width == width && this@MaskTrackController.height == height) return
            this@MaskTrackController.width = width
            this@MaskTrackController.height = height
            commitToSegment()
        }

        override fun setRotationDegrees(rotationDegrees: Float) {
            // Kotlin's % keeps the sign, so 370 becomes 10 but -30 stays -30. Unlike the other
            // setters, this one always commits and then publishes the new angle as two editor
            // events.
            this@MaskTrackController.rotation = rotationDegrees % 360f
            commitToSegment()
            editorContext?.sendEvent(
                "update_rotate_degree",
                EditEvent(true, rotation.toString())
            )
            editorContext?.sendEvent("current_rotate_degree", rotation)
        }

        override fun setRoundCorner(value: Float) {
            if (value == this@MaskTrackController.roundCorner) return
            roundCorner = value
            commitToSegment()
        }

        // Writes the current mask values back to the slot's first mask segment and commits
        fun commitToSegment() {
            val slot = currentSlot
            // Skips slots whose main segment is not a video segment.
            if (NLESegmentVideo.dynamicCast(slot?.mainSegment) == null) return
            slot?.masks?.firstOrNull()?.segment?.apply {
                centerX = this@MaskTrackController.centerX
                centerY = this@MaskTrackController.centerY
                width = this@MaskTrackController.width
                height = this@MaskTrackController.height
                rotation = this@MaskTrackController.rotation
                // Feather and invert are written back too, although no gesture in this class
                // changes them.
                feather = this@MaskTrackController.feather
                roundCorner = this@MaskTrackController.roundCorner
                invert = this@MaskTrackController.invert
            }
            // A refresh is requested before the editor commit.
            editorContext?.SeparatorsKtinsertEventSeparatorsseparatorState1()?.let { editor ->
                editor.refresh()
            }
            editorContext?.nleEditor()?.commit()
        }
    }
}
