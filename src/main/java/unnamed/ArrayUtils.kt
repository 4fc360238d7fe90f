/*
 * Contract for components that take an NLE track slot, a left/right range and offset updates.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface ArrayUtils {
  fun attachSlot(slot: NLETrackSlot)
  fun setRange(newLeft: Long, newRight: Long)
  fun updateSlot(slot: NLETrackSlot, leftEffectOffset: Long, rightEffectOffset: Long, newToPineOffset: Long)
}
