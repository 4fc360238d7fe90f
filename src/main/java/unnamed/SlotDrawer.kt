/*
 * Contract for drawing one NLETrackSlot onto a Canvas at a position, with optional offset.
 */
package unnamed

import android.graphics.Canvas

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface SlotDrawer {
    fun onDraw(
        params: TrackDrawParams,
        slot: NLETrackSlot,
        canvas: Canvas,
        position: Int,
        offset: Long = 0
    )
}
