/*
 * Turns timeline gestures from the track panel into actions on the playground: pausing the player,
 * seeking, posting named events through the editor view model, changing how far slots may be
 * dragged, and sending optional reports. Most callbacks follow the same path: they read or change
 * playground state, then post or send an event that other components observe. Some state spans two
 * calls. onClipStart loosens or tightens the move-out limits and onClipEnd restores them from the
 * track config. onMainTrackDragBegin turns off preview gestures and the console bar, and
 * onMainTrackDragEnd turns both back on. The keyframe selection is one shared value, written by
 * onKeyframeSelected and read by getSelectedKeyframe.
 */
package com.ss.ugc.android.editor.main

import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.components.base.texteditor.ICKStyleTextEditor
import com.ss.ugc.android.editor.core.settings.SettingsKey
import com.ss.ugc.android.editor.track.SeekInfo
import com.ss.ugc.android.editor.track.TrackPanel
import com.ss.ugc.android.editor.track.widget.TrackStyle

import java.util.concurrent.TimeUnit

import unnamed.ClosePanelEvent
import unnamed.EditorComponents
import unnamed.EditorConfig
import unnamed.EditorLog
import unnamed.EditorServiceLocator
import unnamed.EditorSettings
import unnamed.MainTrackSlotClipEvent
import unnamed.MainTrackSlotMoveEvent
import unnamed.PermissionHelper
import unnamed.SelectSlotEvent
import unnamed.TrackPanelActionListener
import unnamed.TrackSlotClipEvent
import unnamed.TrackSlotMoveEvent
import unnamed.TransitionSlotClickEvent
import unnamed.getEventValue
import unnamed.getLastFrameTime
import unnamed.getNleEditor
import unnamed.getNleModel
import unnamed.isAdjustSlot
import unnamed.isAudioSlot
import unnamed.isEffectSlot
import unnamed.isSlotSelected
import unnamed.playSpeed
import unnamed.postEvent
import unnamed.postOnMainThread
import unnamed.resolveTrackType
import unnamed.sendEvent

/**
 * The playground supplies the player, view model, panels and reporter; trackPanel is used only to
 * scroll after a start or duration edit.
 */
class CKEditorPlaygroundTrackPanelListener(
    private val playground: CKEditorPlayground,
    private val trackPanel: TrackPanel) : TrackPanelActionListener() {

    /**
     * Pauses playback as soon as a pinch zoom of the timeline begins.
     */
    override fun onScaleBegin() {
        playground.editorViewModel.getVideoPlayer().pause()
    }

    override fun onAddResourceClick() {
        // The material chooser opens from inside the callback handed to the storage-permission
        // check, not directly.
        PermissionHelper.checkStoragePermission(playground.getHostActivity()) {
            playground.openMaterialChooser()
        }
    }

    override fun updateSelectSlot(nleTrack: NLETrack?, nleTrackSlot: NLETrackSlot?, style: TrackStyle,
        isUserClick: Boolean) {
        // Reporting needs both a track and a slot; a user click on a CLIP-style slot with either
        // one null still pauses the player and posts the event below.
        if (isUserClick && style == TrackStyle.CLIP && nleTrack != null && nleTrackSlot != null) {
            playground.getReporter()?.reportSlotSelect()
        }
        if (isUserClick && style == TrackStyle.CLIP) {
            playground.editorViewModel.getVideoPlayer().pause()
        }
        // Posted on every call, including programmatic and null selections, and carries
        // isUserClick so listeners can tell the two kinds apart.
        playground.editorViewModel.postEvent("selected_track_slot_event",
            SelectSlotEvent(nleTrack, nleTrackSlot, isUserClick))
    }

    /**
     * Writes to the same keyframe state that getSelectedKeyframe reads back; null clears the
     * selection.
     */
    override fun onKeyframeSelected(keyframe: NLETrackSlot?) {
        playground.editorViewModel.getKeyframeState().getSelectedKeyframeData().value = keyframe
    }

    override fun getSelectedKeyframe(): NLETrackSlot? {
        return playground.editorViewModel.getKeyframeState().getSelectedKeyframeData().value
    }

    override fun onVideoPositionChanged(seek: SeekInfo) {
        // Only user seeks pause the player and move it; other position changes go straight to the
        // three broadcasts at the end.
        if (seek.isFromUser()) {
            // resetPlayState runs before pause, and only while the player is still playing.
            if (playground.editorViewModel.getVideoPlayer().isPlaying()) {
                playground.resetPlayState()
                playground.editorViewModel.getVideoPlayer().pause()
            }
            // The seek position is in microseconds, as the toMillis conversion below shows;
            // lastFrameTime is compared against position / 1000, so it is handled as milliseconds.
            val lastFrameTime = playground.editorViewModel.getLastFrameTime()
            // A drag to the end seeks to the last frame instead of the raw position and passes
            // that time to updatePlayTime.
            if (seek.isEnd()) {
                playground.editorViewModel.getVideoPlayer().seek(lastFrameTime, seek.isFromUser())
                playground.updatePlayTime(renderTimeMs = lastFrameTime)
            } else {
                playground.editorViewModel.getVideoPlayer().seek(TimeUnit.MICROSECONDS.toMillis(seek.getPosition()), seek.isFromUser())
                playground.updatePlayTime()
            }

            // Example: position 12,500,000 gives 12,500 ms; with the last frame at 12,400 ms, both
            // displayed times are set to 12,500.
            if (lastFrameTime <= seek.getPosition() / 1000) {
                playground.updateTimeDisplay(seek.getPosition() / 1000,
                    seek.getPosition() / 1000)
            }
        }
        // These three updates run for user and non-user positions alike, and all take the raw
        // microsecond value.
        playground.editorViewModel.postEvent("video_position_event", seek.getPosition())
        playground.getTimeIndicator()?.updateTime(seek.getPosition())
        playground.getPositionObserver().onVideoPositionChange(seek.getPosition())
    }

    override fun onDragBegin() {
        // The current selection is cancelled only if one exists when the drag starts.
        if (playground.editorViewModel.getSelectionState().isSlotSelected()) {
            playground.getTrackController()?.cancelSelect()
        }
    }

    override fun onMove(fromTrackIndex: Int, toTrackIndex: Int, slot: NLETrackSlot, newStart: Long,
        currPosition: Long, newDuration: Long, isInsert: Boolean) {
        // Reports whether the slot stayed on its track, with the old and new durations divided by
        // 1000; for example, 3,000,000 becomes 3000.
        playground.getReporter()?.reportMove(
            fromTrackIndex == toTrackIndex,
            slot.duration / 1000,
            newDuration / 1000,
        )
        playground.editorViewModel.postEvent("track_slot_move_event",
            TrackSlotMoveEvent(slot, fromTrackIndex, toTrackIndex, newStart, currPosition, newDuration, isInsert))

        // Text sticker, info sticker and effect slots are selected again after the move event is
        // posted; other slot kinds keep their current selection state.
        if (NLESegmentTextSticker.dynamicCast(slot.mainSegment) != null
            || NLESegmentInfoSticker.dynamicCast(slot.mainSegment) != null
            || slot.isEffectSlot()
        ) {
            EditorLog.d("onMove 选中贴纸或Text轨道")
            playground.getTrackController()?.selectSlot(slot)
        }
    }

    override fun onClipStart(nleTrackSlot: NLETrackSlot) {
        // Audio and adjust slots get false for leaving the main video and true for leaving the
        // video. Effect slots get the reverse. Every other slot takes both values from the track
        // config.
        if (nleTrackSlot.isAudioSlot() || nleTrackSlot.isAdjustSlot()) {
            playground.getTrackController()?.getTrackPanel()?.setCanMoveOutOfMainVideo(false)
            playground.getTrackController()?.getTrackPanel()?.setCanMoveOutOfVideo(true)
        } else {
            if (nleTrackSlot.isEffectSlot()) {
                playground.getTrackController()?.getTrackPanel()?.setCanMoveOutOfMainVideo(true)
                playground.getTrackController()?.getTrackPanel()?.setCanMoveOutOfVideo(false)
            } else {
                playground.getTrackController()?.getTrackPanel()?.setCanMoveOutOfMainVideo(
                    EditorConfig.getTrackConfig().isMoveOutOfMainVideoEnabled())
                playground.getTrackController()?.getTrackPanel()?.setCanMoveOutOfVideo(
                    EditorConfig.getTrackConfig().isMoveOutOfVideoEnabled())
            }
        }
        // Refreshes the track after the limits change so the panel uses them.
        playground.getTrackController()?.refreshTrack()
    }

    override fun onClipEnd(nleTrackSlot: NLETrackSlot, startDiff: Long, duration: Long) {
        // Uses sendEvent with a true flag, as the other clip and main-track move events here do,
        // instead of postEvent.
        playground.editorViewModel.sendEvent("track_slot_clip_event",
            TrackSlotClipEvent(nleTrackSlot, startDiff, duration), true)
        // Restores the config-driven limits that onClipStart may have overridden for audio, adjust
        // or effect slots.
        playground.getTrackController()?.getTrackPanel()?.setCanMoveOutOfMainVideo(
            EditorConfig.getTrackConfig().isMoveOutOfMainVideoEnabled())
        playground.getTrackController()?.getTrackPanel()?.setCanMoveOutOfVideo(
            EditorConfig.getTrackConfig().isMoveOutOfVideoEnabled())
        playground.getTrackController()?.refreshTrack()
    }

    override fun onMainTrackDragBegin() {
        playground.editorViewModel.getVideoPlayer().pause()
        // Preview gestures stay enabled only when the value returned from putSetting is false,
        // while the console bar is disabled for the whole drag either way.
        val isOverlapEdit = EditorSettings.putSetting(SettingsKey.DEFAULT_EDIT_MODE, false)
        playground.getPreviewPanel()?.getGestureHandler()?.setEnabled(
            !isOverlapEdit)
        setConsoleBarEnabled(false)
    }

    override fun onMainTrackDragEnd(draggedStartIndex: Int, draggedEndIndex: Int) {
        // Sets gestures and the console bar to enabled whatever they were before
        // onMainTrackDragBegin.
        playground.getPreviewPanel()?.getGestureHandler()?.setEnabled(
            true)
        setConsoleBarEnabled(true)
        // Reports the signed index distance, start minus end; a move from index 2 to index 5
        // reports -3.
        playground.getReporter()?.reportMainTrackReorder(draggedStartIndex - draggedEndIndex)
    }

    override fun onMainTrackMoveSlot(nleTrackSlot: NLETrackSlot, from: Int, to: Int) {
        playground.editorViewModel.sendEvent("main_track_slot_move_event",
            MainTrackSlotMoveEvent(nleTrackSlot, from, to), true)
    }

    override fun onTransitionClick(leftSlot: NLETrackSlot, rightSlot: NLETrackSlot) {
        EditorLog.d("onTransitionClick segment: " + leftSlot + "  nextSegment: " + rightSlot)
        playground.editorViewModel.postEvent("transition_track_slot_click_event",
            TransitionSlotClickEvent(leftSlot, rightSlot))
        // The preview edit box is hidden after the click event has been posted.
        playground.getPreviewPanel()?.hideEditBox()
        playground.getReporter()?.reportTransitionClick()
    }

    override fun onAudioMuteClick(isAllMute: Boolean, needUpdate: Boolean) {
        // The playground's mute state is updated on every call; the event and the report happen
        // only when needUpdate is true.
        playground.updateAudioMute(isAllMute)
        if (needUpdate) {
            playground.editorViewModel.postEvent("ori_audio_mute_event", isAllMute)
            playground.getReporter()?.reportAudioMute(isAllMute)
        }
    }

    override fun switchPreviewEditType(isCover: Boolean, segment: NLETrack?) {
        // Nothing happens for a null track or when isCover is false. Video and sticker tracks open
        // their preview edit mode, and every other track type hides it.
        segment?.let {
            if (isCover) {
                when (it.resolveTrackType()) {
                    NLETrackType.VIDEO -> playground.showPreviewEdit("material_video")
                    NLETrackType.STICKER -> playground.showPreviewEdit(
                        "material_sticker")
                    else -> playground.hidePreviewEdit()
                }
            }
        }
    }

    override fun onClickBlankArea() {
        // Only a stored value of exactly true counts as showing; null or any other value leads to
        // cancelling the selection.
        val isBottomPanelShowing =
            playground.editorViewModel.getEventValue("is_bottom_panel_showing") == true
        if (isBottomPanelShowing) {
            playground.editorViewModel.postEvent("common_close_panel_event", ClosePanelEvent(true))
        } else {
            playground.getTrackController()?.cancelSelect()
        }
    }

    /**
     * Toggles play, undo, redo, full screen and keyframe together; a write is skipped if the
     * console bar, its view model or that value holder is null.
     */
    private fun setConsoleBarEnabled(enable: Boolean) {
        playground.getConsoleBar()?.getViewModel()?.getPlayEnabled()?.value = enable
        playground.getConsoleBar()?.getViewModel()?.getUndoEnabled()?.value = enable
        playground.getConsoleBar()?.getViewModel()?.getRedoEnabled()?.value = enable
        playground.getConsoleBar()?.getViewModel()?.getFullScreenEnabled()?.value = enable
        playground.getConsoleBar()?.getViewModel()?.getKeyframeEnabled()?.value = enable
    }

    override fun onStartAndDuration(trackSlot: NLETrackSlot, startChange: Int, durationChange: Int,
        editType: Int) {
        playground.editorViewModel.sendEvent("main_track_slot_clip_event",
            MainTrackSlotClipEvent(trackSlot, startChange, durationChange, editType), true)
        // The 50 ms delay means startTime and endTime are read from the slot later, not at the
        // time of this call.
        postOnMainThread(50L) {
            // once the track is laid out again, bring the edited edge of the slot to the playhead
            val position = if (editType == 0) trackSlot.startTime else trackSlot.endTime
            trackPanel.scrollToTime(position)
            // Slot times are microseconds; an end time of 4,200,000 seeks to 4200 ms, and false is
            // passed where user seeks pass isFromUser.
            playground.editorViewModel.getVideoPlayer().seek(TimeUnit.MICROSECONDS.toMillis(position), false)
        }
        // Only video segments are reported; for other slots the method returns here, after the
        // event is sent and the scroll is scheduled.
        val mainSegmentVideo =
            NLESegmentVideo.dynamicCast(trackSlot.mainSegment) ?: return
        // Divides durationChange by the playback speed and subtracts the old duration in
        // milliseconds. For example, 6000 at speed 2.0 against a 2,000,000 duration gives 3000 -
        // 2000 = 1000.
        val duration = (durationChange / mainSegmentVideo.playSpeed() - trackSlot.duration / 1000).toInt()
        playground.getReporter()?.reportClip(
            editType == 0, duration)
    }

    override fun onUpdateVideoCover() {
        // Detaches the playground's model-change consumer before the cover screen is launched.
        playground.editorViewModel.getNleEditor().removeConsumer(playground.getModelChangeConsumer())
        val cover = playground.editorViewModel.getNleModel().getCover()
        // Falls back to an empty type when there is no cover, no cover material or no type.
        val type = cover?.coverMaterial?.type?.name ?: ""

        // Resets the styled text editor service's state before the cover activity starts.
        EditorServiceLocator.getService(ICKStyleTextEditor::class.java)
            .resetState()

        // If no cover service is returned, no activity starts, even though the consumer has
        // already been removed.
        val service = EditorComponents.getVideoCoverService()
        service?.startVideoCoverActivity(
            playground.editorViewModel.getNleEditor(),
            playground.getHostActivity(),
            type
        )
    }
}
