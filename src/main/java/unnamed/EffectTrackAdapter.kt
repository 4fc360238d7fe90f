/*
 * Shows only effect-type track slots on top of the base track adapter. It creates an effect item
 * holder for each view and refreshes only slots whose main segment is an effect. It forwards slot
 * range changes to the track host's slot listener. It ignores drag updates and reports items as
 * not selectable.
 */
package unnamed

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.fuctiontrack.TrackGroup
import com.ss.ugc.android.editor.track.widget.HorizontalScrollContainer

class EffectTrackAdapter(
    private val activity: AppCompatActivity,
    group: TrackGroup,
    container: HorizontalScrollContainer,
    path: TrackSlotConfig,
    lambda: TrackSlotCallback,
) :
    BaseTrackAdapter(group, container, path, lambda) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackItemHolder {
        return EffectItemHolder(parent.context)
    }

    override fun bindSlot(slot: NLETrackSlot) {
        // Slots of any other resource type are skipped and stay as they were.
        if (slot.mainSegment.type == NLEResType.EFFECT) {
            refreshSlot(slot)
        }
    }

    /**
     * When the host has no slot listener, the change is dropped without error.
     */
    override fun onSlotChanged(slot: NLETrackSlot, slotStart: Long, slotEnd: Long, offset: Long) {
        getTrackHost().getSlotListener()?.onSlotChanged(
            slot,
            slotStart,
            slotEnd,
            offset
        )
    }

    override fun onSlotDragged(
        dragging: Int,
        dragType: Int,
        slot: NLETrackSlot,
        slotStart: Long,
        slotEnd: Long,
        offset: Long,
        scrollByDrag: Boolean
    ) {
        // Drag updates are ignored for effect slots.
    }

    override fun isSelectable(): Boolean = false
}
