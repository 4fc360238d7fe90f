/*
 * Shows adjust slots on a track. Every row gets an AdjustViewHolder, and binding skips any slot
 * whose main segment is not ADJUST. Time and width changes go to the track context's adjust
 * helper, while updateSegment does nothing. Dragging is turned off.
 */
package unnamed

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.fuctiontrack.TrackGroup
import com.ss.ugc.android.editor.track.widget.HorizontalScrollContainer

/**
 * Adapter for the adjust track.
 *
 * Creates [AdjustViewHolder] items and forwards slot changes
 * to the [ModelEditHelper].
 *
 * [supportsDrag] is disabled for adjust tracks.
 */
class AdjustTrackAdapter(
    private val activity: AppCompatActivity,
    trackGroup: TrackGroup,
    horizontalScrollContainer: HorizontalScrollContainer,
    dragController: TrackDragController,
    animator: TrackItemAnimator,
) : BaseTrackAdapter(
    trackGroup,
    horizontalScrollContainer,
    dragController,
    animator,
) {

    override fun supportsDrag(): Boolean = false

    /**
     * The viewType argument is ignored, so every row uses the same holder type.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        return AdjustViewHolder(parent.context)
    }

    override fun bindSlot(slot: NLETrackSlot) {
        // Slots of other resource types return here without any effect, so applyAdjust only
        // receives adjust segments.
        if (slot.mainSegment.type != NLEResType.ADJUST) return
        applyAdjust(slot)
    }

    override fun notifySlotChanged(slot: NLETrackSlot, startTime: Long, duration: Long, width: Long) {
        // If the track context has no adjust helper, the change is dropped without an error.
        val mHelper: ModelEditHelper? = trackContext().adjustHelper
        mHelper?.applyAdjust(slot, startTime, duration, width)
    }

    override fun updateSegment(
        trackIndex: Int,
        itemPosition: Int,
        slot: NLETrackSlot,
        startTime: Long,
        duration: Long,
        width: Long,
        needUpdate: Boolean,
    ) {
        // Nothing to update for adjust segments.
    }
}
