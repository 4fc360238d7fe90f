/*
 * Callbacks for slot changes, time updates and the selection of an NLE track slot.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface TrackSlotListener {
    fun onSlotChanged()

    fun onTimeChanged(time: Long)

    fun onSlotSelected(slot: NLETrackSlot)
}
