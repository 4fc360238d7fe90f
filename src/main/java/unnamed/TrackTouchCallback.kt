/*
 * Collects callbacks for touch gestures, zoom and slot edits on NLE tracks. Every method has a
 * default body that returns false, so an implementer overrides only the events it cares about. The
 * interface itself never reads the Boolean that a method returns.
 */
package unnamed

import android.view.MotionEvent

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface TrackTouchCallback {

    fun onTypeChanged(type: Int): Boolean = false

    /**
     * Each gesture flag defaults to false, so a caller sets only the flags that apply, for example
     * isZoomScale = true.
     */
    fun onInterceptOperationFinish(
        trackProxy: TrackProxy,
        isHorizontalParent: Boolean = false,
        isHorizontalScrollChanged: Boolean = false,
        isVerticalParent: Boolean = false,
        isZoomScale: Boolean = false,
        isHorizontalFling: Boolean = false
    ): Boolean = false

    fun onTrackSlotTouchDown(
        trackProxy: TrackProxy,
        track: NLETrack,
        slot: NLETrackSlot,
        e: MotionEvent
    ): Boolean = false

    fun onTrackSlotTouchUp(
        trackProxy: TrackProxy,
        track: NLETrack,
        slot: NLETrackSlot,
        e: MotionEvent
    ): Boolean = false

    /**
     * Passes the slot's new bounds as separate floats, along with its position.
     */
    fun onTrackSlotRectChanged(
        trackProxy: TrackProxy,
        track: NLETrack, segment: NLETrackSlot,
        position: Int, left: Float, top: Float, right: Float, bottom: Float
    ): Boolean = false

    fun onTrackSlotLayerChanged(
        trackProxy: TrackProxy, track: NLETrack,
        slot: NLETrackSlot, slotLayer: Int
    ): Boolean = false

    fun onTrackSlotSpeedChanged(
        trackProxy: TrackProxy, track: NLETrack,
        slot: NLETrackSlot, slotSpeed: Float
    ): Boolean = false

    fun onScaleChanged(scale: Float): Boolean = false

    /**
     * Reports the allowed zoom bounds, while onScaleChanged reports the current value.
     */
    fun onScaleRangeChanged(minScale: Float, maxScale: Float): Boolean = false

    fun onTouchDown(e: MotionEvent): Boolean = false

    fun onTouchMove(e: MotionEvent): Boolean = false

    fun onTouchUp(e: MotionEvent): Boolean = false

    /**
     * Takes only flags that default to false, so a call with no arguments reports no state.
     */
    fun onUnConsumedOperationFinish(
        isDown: Boolean = false,
        isMoving: Boolean = false,
        isScrolled: Boolean = false,
        isScaling: Boolean = false,
        isSlotSelect: Boolean = false
    ): Boolean = false
}
