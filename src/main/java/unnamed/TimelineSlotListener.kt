/*
 * Declares timeline callbacks with default bodies, so an implementer overrides only the touch,
 * slot-change or operation-finish events it needs and inherits false for the rest.
 */
package unnamed

import android.view.MotionEvent
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Callbacks for events on the timeline and on its track slots. Every callback returns `false` by
 * default.
 */
interface TimelineSlotListener {
    fun onSlotTouchDown(track: NLETrack, slot: NLETrackSlot, event: MotionEvent): Boolean {
        return false
    }

    fun onSlotTouchUp(track: NLETrack, slot: NLETrackSlot, event: MotionEvent): Boolean {
        return false
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    fun onSlotIndexChange(track: NLETrack, slot: NLETrackSlot, index: Int): Boolean {
        return false
    }

    fun onSlotValueChange(track: NLETrack, slot: NLETrackSlot, value: Float): Boolean {
        return false
    }

    /**
     * Carries an index plus four separate float values for the same track and slot in a single
     * call.
     */
    fun onSlotValuesChange(
        track: NLETrack, slot: NLETrackSlot, index: Int,
        value1: Float, value2: Float, value3: Float, value4: Float
    ): Boolean {
        return false
    }

    /**
     * All five flags default to false, so callers may pass by name only the ones they set;
     * overrides inherit these defaults and cannot restate them.
     */
    fun onOperationFinish(
        flag1: Boolean = false,
        flag2: Boolean = false,
        flag3: Boolean = false,
        flag4: Boolean = false,
        flag5: Boolean = false
    ): Boolean {
        return false
    }
}
