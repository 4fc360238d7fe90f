/*
 * Declares NLETrackSlot handling: an initial slot, a selection callback, seeking by a microsecond
 * position, and status and count queries.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface TrackSlotHandler {

    fun seek(currentMicros: Long)

    fun isSubSequence(): Boolean

    fun maxSymbol()

    fun stringReplaceCount(): Int

    fun spanStyleCount(): Int

    fun initialSlot(): NLETrackSlot

    fun onSlot(selectedSlot: NLETrackSlot)

    fun whenAvailable()

    fun hasMicros(): Boolean
}
