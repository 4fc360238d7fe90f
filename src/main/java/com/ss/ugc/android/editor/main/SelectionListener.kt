/*
 * Reacts to track slot selections from the timeline by updating edit mode, the preview edit type,
 * the player's selection and the play position through the playground. Each selection is also
 * posted as a "selected_track_slot_event" for other listeners. The steps run in a fixed order, and
 * some of them leave edit mode, so later checks of inEditMode see the state left by earlier steps.
 * Auto-play selections stop after the selection callback and skip the sticker, selection and seek
 * steps.
 */
package com.ss.ugc.android.editor.main

import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.TrackPanelActionListener
import com.ss.ugc.android.editor.track.TrackState
import com.ss.ugc.android.editor.track.data.SelectType
import com.ss.ugc.android.editor.track.widget.TrackStyle
import unnamed.EventHelper
import unnamed.EventTarget
import unnamed.SlotSelectEvent
import unnamed.TrackSelectionListener

class SelectionListener(
    private val panelActions: CKEditorPlayground.PanelActionListener,
    private val playground: CKEditorPlayground
) : TrackSelectionListener {
    override fun actionListener(): TrackPanelActionListener {
        return panelActions
    }

    override fun onSelected(track: NLETrack?, slot: NLETrackSlot?, type: SelectType) {
        val style =
            playground.trackController()?.styleProvider()?.trackStyle()
        // A user click on a clip-style track with both a track and a slot runs the clip click
        // handler and, on the main track, leaves edit mode.
        if (type == SelectType.USER_CLICK && track != null && slot != null && style == TrackStyle.CLIP) {
            playground.clipClickHandler()
                ?.onClipClick()
            if (track.getMainTrack() && playground.inEditMode()) {
                playground.setEditMode(false)
            }
        }

        // The event's flag is true only for USER_CLICK; the track and slot may be null, which
        // marks a cleared selection.
        EventHelper.postEvent(
            playground.editorViewModel() as EventTarget,
            "selected_track_slot_event",
            SlotSelectEvent(
                track,
                slot,
                type == SelectType.USER_CLICK
            )
        )

        // Clip style always switches the preview edit type to true; otherwise it switches to false
        // only outside edit mode, and in edit mode nothing changes.
        if (style == TrackStyle.CLIP) {
            panelActions.switchPreviewEditType(true, track)
        } else if (!playground.inEditMode()) {
            panelActions.switchPreviewEditType(false, track)
        }

        // In edit mode an auto-play selection does nothing more.
        if (type == SelectType.AUTO_PLAY_SELECT) {
            if (playground.inEditMode()) {
                return
            }
            playground.slotSelectionCallback()?.onSlotSelected(track, slot)
            playground.onSelectionChanged()
            return
        }

        // sticker and text template slots get their own selection handling in the player
        val selectedSlot = playground.editorViewModel().getSelectedSlot()
        if (selectedSlot != null && (NLESegmentSticker.dynamicCast(selectedSlot.getMainSegment()) != null || NLESegmentTextTemplate.dynamicCast(
                selectedSlot.getMainSegment()
            ) != null)
        ) {
            playground.editorViewModel().player()
                .selectStickerSlot(selectedSlot)
        }

        // nothing selected while in edit mode: leave it
        if (slot == null && playground.inEditMode()) {
            playground.trackController()?.setTrackState(TrackState.NORMAL)
            playground.exitEditMode()
        }

        if (slot != null && !playground.inEditMode()) {
            playground.editorViewModel().player().updateSelection()
        }

        // every case except a normal selection of a main track slot in edit mode
        if (type != SelectType.NORMAL || !playground.inEditMode() || track == null || !track.getMainTrack() || slot == null) {
            playground.slotSelectionCallback()?.onSlotSelected(track, slot)
            playground.onSelectionChanged()
        }

        // keep the play position inside the selected range
        slot?.let {
            // Without a track controller the play time counts as 0, so any range that starts after
            // 0 seeks forward into it.
            val currentTime =
                playground.trackController()?.currentSlotInfo()?.playTime
                    ?: 0L
            val position = LongArray(2)
            (playground.editorViewModel() as EventTarget).getSelectedRange(position)
            // Example: for a selected range of 5000 to 9000, a play time of 3000 seeks to 6000 and
            // a play time of 10000 seeks to 8000. A play time inside the range seeks to itself,
            // and only outside edit mode.
            if (position[0] > currentTime) {
                playground.editorViewModel().player()
                    .seekTo(position[0] + 1000)
            } else if (currentTime > position[1]) {
                playground.editorViewModel().player()
                    .seekTo(position[1] - 1000)
            } else if (!playground.inEditMode()) {
                playground.editorViewModel().player()
                    .seekTo(currentTime)
            }
        }
    }

    /**
     * Holds no state of its own, so there is nothing to release.
     */
    override fun onCleared() {

    }
}
