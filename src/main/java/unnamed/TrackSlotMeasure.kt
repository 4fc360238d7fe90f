/*
 * Declares a measure that turns an NLETrackSlot into a Float.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface TrackSlotMeasure {

    public fun measure(nleTrackSlot: NLETrackSlot): Float
}
