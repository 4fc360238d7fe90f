/*
 * Contract for updating the slot at a track and slot index, with a refresh flag, plus a release
 * call.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface LoaderErrorThrower {
    fun updateSlot(
        trackIndex: Int,
        slotIndex: Int,
        slot: NLETrackSlot,
        minimumLogLevel: Long,
        initialMode: Long,
        refresh: Boolean
    )

    fun release()
}
