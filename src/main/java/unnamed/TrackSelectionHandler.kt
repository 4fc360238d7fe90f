/*
 * Handles a track slot being selected on the panel. It posts a selection event, switches the
 * preview edit mode according to the track style, and notifies the slot listener. It also keeps
 * the selected slot's play time inside the timeline range. Auto-play selections stop right after
 * notifying, and several steps are skipped or changed while the panel is dragging.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.TrackPanelActionListener
import com.ss.ugc.android.editor.track.TrackState
import com.ss.ugc.android.editor.track.data.SelectType
import com.ss.ugc.android.editor.track.widget.TrackStyle

class TrackSelectionHandler internal constructor(
    private val panelListener: TrackPanel.PanelListener,
    private val trackPanel: TrackPanel
) : TrackSelectionCallback {

    /**
     * This cast is unchecked and throws ClassCastException if the panel listener does not also
     * implement TrackPanelActionListener.
     */
    override fun getPanelActionListener(): TrackPanelActionListener = panelListener as TrackPanelActionListener

    override fun onTrackSlotSelected(track: NLETrack?, slot: NLETrackSlot?, type: SelectType) {
        val trackStyle = trackPanel.panelTrackInfo?.trackInfo?.style
        // Only a user click on a non-null track and slot in a CLIP-style panel refreshes the
        // matting status. For the main track during a drag, it also turns auto-scroll off.
        if (type == SelectType.USER_CLICK && (track != null && slot != null) && (trackStyle == TrackStyle.CLIP)
        ) {
            trackPanel.aiMattingStatus?.refresh()
            if (track.mainTrack) {

                if (trackPanel.isDragging) {
                    trackPanel.setAutoScroll(false)
                }
            }
        }
        trackSlotSelected(trackPanel.layout, "selected_track_slot_event", SlotSelectEvent(track, slot, type == SelectType.USER_CLICK))
        if (trackStyle == TrackStyle.CLIP) {
            panelListener.switchPreviewEditType(true,track)
        } else if (!trackPanel.isDragging) {
            panelListener.switchPreviewEditType(false,track)
        }
        // Auto-play selections skip the controller sync and scrolling below. While dragging, they
        // notify nothing at all.
        if (type == SelectType.AUTO_PLAY_SELECT) {
            if (!trackPanel.isDragging) {
                trackPanel.trackSlotListener?.onTrackSlot(track, slot)
                trackPanel.updateSelection()
            }
            // If the type is AUTO_PLAY_SELECT,return directly
            return
        }
        // Sticker and text template slots are selected again on the timeline controller
        val currentSlot = trackPanel.layout.currentSlot
        if (currentSlot != null) {
            val mainSegment = currentSlot.mainSegment
            if (NLESegmentSticker.dynamicCast(mainSegment as NLENode) != null || NLESegmentTextTemplate.dynamicCast(mainSegment as NLENode) != null) {
                trackPanel.layout.timelineController.select(currentSlot)
            }
        }
        if (slot == null && trackPanel.isDragging) {
            trackPanel.panelTrackInfo?.setState(TrackState.NORMAL)
            trackPanel.refreshTracks()
        }
        if (slot != null && !trackPanel.isDragging) {
            trackPanel.layout.timelineController.clearSelection()
        }
        // The listener is skipped only for a NORMAL selection of a slot on the main track during a
        // drag.
        if (type != SelectType.NORMAL || !trackPanel.isDragging || track == null || !track.mainTrack || slot == null) {
            trackPanel.trackSlotListener?.onTrackSlot(track, slot)
            trackPanel.updateSelection()
        }
        if (slot != null) {
            val playTime = trackPanel.panelTrackInfo?.currentSlotInfo?.playTime ?: 0L
            // computeRange fills scroll with the range start and end. For example, with a range of
            // 5000..9000, a play time of 3000 scrolls to 6000 and 9500 scrolls to 8000. A play
            // time inside the range scrolls to itself only when not dragging.
            val scroll = LongArray(2)
            trackPanel.layout.computeRange(scroll)
            if (scroll[0] > playTime) {
                trackPanel.layout.timelineController.scrollTo(scroll[0] + 1000)
            } else if (playTime > scroll[1]) {
                trackPanel.layout.timelineController.scrollTo(scroll[1] - 1000)
            } else if (!trackPanel.isDragging) {
                trackPanel.layout.timelineController.scrollTo(playTime)
            }
        }
    }

    override fun onReset() {}


}
