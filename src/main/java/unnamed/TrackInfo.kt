/*
 * Immutable record pairing layer, veLayer and NLETrackType with the track's NLETrackSlot list.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType

data class TrackInfo(
        val layer: Int,
        val veLayer: Int,
        val trackType: NLETrackType,
        val slotList: List<NLETrackSlot>){
        /**
         * Prints all four properties; slotList prints through the list's own toString.
         */
        override fun toString(): String {
            return "TrackInfo(layer=$layer, veLayer=$veLayer, trackType=$trackType, slotList=$slotList)"
        }
}
