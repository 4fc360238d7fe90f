/*
 * Event announcing a selected editor track slot, with optional seek position.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class SelectSlotEvent(
    val slot: NLETrackSlot,
    val isFromOperate: Boolean = false,
    val style: Int = 0,
    val seekPosition: Long? = null
) : EditorEvent()
