/*
 * Forwards a selection event to the slot listener when both track and slot are present. A null
 * event, or a missing track or slot, triggers onReset instead.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class PercentDownloadedListener(
    private val slotListener: TrackSlotListener
) : Lambda<Unit>(1), (SlotSelectEvent?) -> Unit {
    override fun invoke(event: SlotSelectEvent?) = handle(event)

    fun handle(event: SlotSelectEvent?) {
        if (event?.track != null && event.slot != null) {
            slotListener.onTrackSlot(event.track!!, event.slot!!)
        } else {
            slotListener.onReset()
        }
    }
}
