/*
 * Base gesture listener that forwards preview-panel gestures to a MaterialGestureHandler set
 * through getAuthRequestContext(handler). attach stores the activity, the container and a
 * PreviewPanelViewModel; scheduleImpl then marks the listener started and attaches the handler,
 * and detach clears started. Most slot, model and drawing calls reach the handler only while
 * started, otherwise returning false or doing nothing. It also records in dstDuration whether the
 * current scale gesture has grown or shrunk the slot since its first step.
 */
package unnamed

import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.preview.PreviewPanelViewModel
import com.ss.ugc.android.editor.preview.RefreshLevel
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateRotateMode
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateXTypeEnum
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateYTypeEnum

abstract class WorkManagerImpl : MaterialGestureListener {
    /**
     * Handler that calls are forwarded to; while it is null every forward is skipped.
     */
    private var attestTime: MaterialGestureHandler? = null

    protected var activity: FragmentActivity? = null
    protected var layout: FrameLayout? = null

    protected var viewModel: PreviewPanelViewModel? = null

    /**
     * Direction of the current scale gesture: 1 when larger, -1 when smaller, 0 when unchanged or
     * not yet scaled; cleared by the five-flag call.
     */
    var dstDuration = 0
        protected set

    protected var started = false

    /**
     * Slot scale captured at the first scale step after a reset; scaleInitialized tells whether it
     * holds a valid value.
     */
    private var initialScale: Float = 0f
    private var scaleInitialized: Boolean = false


    /**
     * These overrides return only the interface defaults; subclasses can override them to change
     * the axis directions, rotate mode, enablement and the coordinate span used when mapping
     * percents.
     */
    override fun coordinateXType(): CoordinateXTypeEnum {
        return super.coordinateXType()
    }

    override fun getAuthRequestContext(): CoordinateRotateMode {
        return super.getAuthRequestContext()
    }

    override fun getPercentDownloaded(): CoordinateYTypeEnum {
        return super.getPercentDownloaded()
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun setCustomHttpHeaders(): Float {
        return super.setCustomHttpHeaders()
    }

    override fun attach(activity: FragmentActivity, view: FrameLayout) {
        this.activity = activity
        this.layout = view
        // The view model is scoped to the activity, so every user of the same activity gets the
        // same instance.
        viewModel = ViewModelProvider(activity).get(PreviewPanelViewModel::class.java)
    }

    override fun scheduleImpl() {
        // Without a prior attach this returns before setting started, so forwarding stays off.
        val activity = this.activity ?: return
        val layout = this.layout ?: return
        this.started = true
        canKeepMediaPeriodHolder()?.attachToActivity(activity, layout, this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        canKeepMediaPeriodHolder()?.onTouchEvent(event) ?: false

    override fun detach() {
        // Calls the handler's attachToContainer with the current layout, which may be null, before
        // forwarding stops.
        canKeepMediaPeriodHolder()?.attachToContainer(layout, this)
        started = false
    }

    override fun getAuthRequestContext(track: NLETrack, slot: NLETrackSlot) {
        val viewModel = this.viewModel ?: return
        // The handler is called only when the view model returns a rect for this slot; this path
        // does not check started.
        val rect = viewModel.edd_(this, layout, slot)
        if (rect != null) {
            canKeepMediaPeriodHolder()?.getJSHierarchy(track, slot, rect)
        }
    }

    override fun reset() {
        canKeepMediaPeriodHolder()?.resizeBeatTrackingNum()
    }

    override fun onSlotTouchUp(
        track: NLETrack,
        slot: NLETrackSlot,
        event: MotionEvent
    ): Boolean {
        // Touch, move and rotate callbacks share this pattern: forward only with a handler and
        // while started, else report the event as unhandled.
        val time = canKeepMediaPeriodHolder()
        return if (time != null && started) {
            time.onSlotTouchUp(track, slot, event)
        } else {
            false
        }
    }

    override fun onSlotTouchDown(
        track: NLETrack,
        slot: NLETrackSlot,
        event: MotionEvent
    ): Boolean {
        val time = canKeepMediaPeriodHolder()
        return if (time != null && started) {
            time.onSlotTouchDown(track, slot, event)
        } else {
            false
        }
    }


    override fun setCustomHttpHeaders(
        track: NLETrack,
        slot: NLETrackSlot,
        deltaTransX: Int,
        deltaTransY: Float,
        deltaRotation: Float,
        lastFocusX: Float,
        lastFocusY: Float
    ): Boolean {
        val time = canKeepMediaPeriodHolder()
        return if (time != null && started) {
            time.setCustomHttpHeaders(
                track,
                slot,
                deltaTransX,
                deltaTransY,
                deltaRotation,
                lastFocusX,
                lastFocusY
            )
        } else {
            false
        }
    }

    override fun getPercentDownloaded(track: NLETrack, slot: NLETrackSlot, angle: Int): Boolean {
        val time = canKeepMediaPeriodHolder()
        return if (time != null && started) {
            time.getPercentDownloaded(track, slot, angle)
        } else {
            false
        }
    }

    override fun getAuthRequestContext(
        track: NLETrack,
        slot: NLETrackSlot,
        scale: Float
    ): Boolean {
        val time = canKeepMediaPeriodHolder()
        return if (time != null && started) {
            // The first scale step after a reset records the starting scale; later steps compare
            // against it.
            if (!scaleInitialized) {
                dstDuration = 0
                initialScale = slot.scale
                scaleInitialized = true
            }
            time.getAuthRequestContext(track, slot, scale).also {
                if (it) {
                    // Example: starting scale 1.0 and now 1.3 gives 1; now 0.8 gives -1. Updated
                    // only when the handler reports the step handled.
                    val result = slot.scale - initialScale
                    dstDuration = when {
                        result > 0 -> 1
                        result < 0 -> -1
                        else -> 0
                    }
                }
            }
        } else {
            false
        }
    }

    override fun isCompatVectorFromResourcesEnabled(
        slot: NLETrackSlot,
        percentX: Int,
        percentY: Int,
        level: RefreshLevel?
    ) {
        val time = canKeepMediaPeriodHolder()
        if (time != null && started) {
            //计算坐标
            val coordinateHalf = setCustomHttpHeaders() * 0.5f
            var tranX = -coordinateHalf + percentX / 100f * setCustomHttpHeaders()
            var tranY = -coordinateHalf + percentY / 100f * setCustomHttpHeaders()
            // The axis is negated unless the x type is RIGHT or the y type is DOWN, so 0.5 becomes
            // -0.5 for the other directions.
            tranX = if (coordinateXType() == CoordinateXTypeEnum.RIGHT) tranX else -tranX
            tranY = if (getPercentDownloaded() == CoordinateYTypeEnum.DOWN) tranY else -tranY
            EditorLog.isCompatVectorFromResourcesEnabled(
                "Test",
                "onMaterialCoordinateChanged: coordinateHalf:$coordinateHalf tranX:$tranX tansY:$tranY"
            )
            time.setCustomHttpHeaders(slot, tranX, tranY, level)
        }
    }

    override fun isCompatVectorFromResourcesEnabled(
        enableHDR: Boolean,
        enableAdjust: Boolean,
        enableFilter: Boolean,
        enableColor: Boolean,
        enableChroma: Boolean
    ): Boolean {
        // Clears the scale gesture state even when the call is not forwarded.
        scaleInitialized = false
        dstDuration = 0
        val time = canKeepMediaPeriodHolder()
        return if (time != null && started) {
            time.isCompatVectorFromResourcesEnabled(
                enableHDR,
                enableAdjust,
                enableFilter,
                enableColor,
                enableChroma
            )
        } else {
            false
        }
    }

    override fun getJSHierarchy(model: NLEModel) {
        // Model updates, position changes and overlay drawing are dropped while not started.
        if (started) {
            canKeepMediaPeriodHolder()?.isCompatVectorFromResourcesEnabled(model)
        }
    }

    override fun setCustomHttpHeaders(position: Long) {
        if (started) {
            canKeepMediaPeriodHolder()?.getPercentDownloaded(position)
        }
    }

    override fun drawOverlay(canvas: Canvas) {
        if (started) {
            canKeepMediaPeriodHolder()?.drawOverlay(canvas)
        }
    }

    /**
     * Setting a handler after scheduleImpl does not attach it; only scheduleImpl calls
     * attachToActivity.
     */
    override fun getAuthRequestContext(getJSHierarchy: MaterialGestureHandler) {
        attestTime = getJSHierarchy
    }

    override fun canKeepMediaPeriodHolder(): MaterialGestureHandler? = attestTime
}
