/*
 * Turns track panel callbacks into editor actions: it posts or sends named events through
 * EditorEvents on the owner's editor context, drives the player (pause, seek), toggles the menu
 * bar and console bar, and passes user actions to the owner's reporter when one exists. All state
 * lives in the owner and its editor context; the listener keeps only the owner and trackPanel
 * references. Some callbacks are meant to pair up: drag begin disables controls that drag end
 * turns back on, and clip start sets move-out limits per slot kind that clip end resets from the
 * track config.
 */
package unnamed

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

/**
 * @des trackPanel消息监听
 */
class MainTrackPanelListener constructor(
    private val owner: TrackPanelHost,
    private val trackPanel: TrackPanel) : TrackPanelCallback() {

    /**
     * Posts the clip event first, then runs onMainTrackClipped 50 ms later. Clip reporting happens
     * only for video segments; other segments return after the event and the delayed task. The
     * side flag is reported as true only when side is 0.
     */
    override fun onStartAndDuration(slot: NLETrackSlot, start: Int, duration: Int, side: Int) {

        EditorEvents.postEvent(TrackPanelHost.editorContext(owner), "main_track_slot_clip_event", MainTrackSlotClipEvent(slot, start, duration, side), true)

        DelayedTasks.runDelayed(50L) {
            owner.onMainTrackClipped(side, slot, trackPanel)
        }
        val segmentVideo = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return
        // clipped amount in ms, scaled by the segment's playback speed
        val clipOffset = (duration / segmentVideo.playSpeed() - slot.duration / 1000).toInt()
        owner.reporter()?.reportClip(side == 0, clipOffset)

    }

    override fun onAudioMuteClick(isAllMute: Boolean, needUpdate: Boolean) {
        // The mute state is always stored, but the mute event and report go out only when
        // needUpdate is true.
        TrackPanelHost.setAllMute(owner, isAllMute)
        if (needUpdate) {
            //请求主track静音开关
            EditorEvents.sendEvent(TrackPanelHost.editorContext(owner), "ori_audio_mute_event", isAllMute)
            owner.reporter()?.reportMute(isAllMute)
        }

    }

    override fun onMainTrackDragBegin() {
        TrackPanelHost.editorContext(owner).player().pause()
        // While dragging, the menu bar follows the DEFAULT_EDIT_MODE setting, which counts as
        // false when it is unset.
        val defaultMode = SettingsStore.instance.get(SettingsKey.DEFAULT_EDIT_MODE, false)
        owner.bottomPanel()?.menuBar()?.setMenuEnabled(defaultMode)
        updateConsoleBar(false)
    }

    /**
     * Undoes onMainTrackDragBegin. The reported value is the signed shift, for example 3 to 1
     * reports 2.
     */
    override fun onMainTrackDragEnd(fromIndex: Int, targetIndex: Int) {
        owner.bottomPanel()?.menuBar()?.setMenuEnabled(true)
        updateConsoleBar(true)
        owner.reporter()?.reportMainTrackDrag(fromIndex - targetIndex)
    }

    override fun switchPreviewEditType(isOpen: Boolean, selectTrack: NLETrack?) {
        // Only an open request with a track changes the mode, so isOpen false leaves the preview
        // edit as it is.
        if (selectTrack != null && isOpen) {
            when (EditorEvents.trackTypeOf(selectTrack)) {
                NLETrackType.VIDEO -> TrackPanelHost.openPreviewEdit(owner, "material_video")
                NLETrackType.STICKER -> TrackPanelHost.openPreviewEdit(owner, "material_sticker")
                else -> TrackPanelHost.closePreviewEdit(owner)
            }
        }
    }


    override fun onClickBlankArea() {
        // Comparing with true treats a missing or null value as panel not showing.
        if(EditorEvents.getEventValue(TrackPanelHost.editorContext(owner), "is_bottom_panel_showing") == true) {
            //隐藏底部栏
            EditorEvents.sendEvent( TrackPanelHost.editorContext(owner), "common_close_panel_event", ClosePanelEvent(true))
        } else {
            owner.trackHelper()?.cancelSelect()
        }
    }

    override fun onMainTrackMoveSlot(nleTrackSlot: NLETrackSlot, fromIndex: Int, toIndex: Int) {
        EditorEvents.postEvent(TrackPanelHost.editorContext(owner), "main_track_slot_move_event", MainTrackSlotMoveEvent(nleTrackSlot, fromIndex, toIndex), true)
    }

    override fun onDragBegin() {
        // Selection is cleared only when a slot is selected, so a drag with nothing selected does
        // nothing.
        if(TrackPanelHost.editorContext(owner).selection().hasSelectedSlot()) {
            owner.trackHelper()?.cancelSelect()
        }
    }

    override fun onMove(fromTrackIndex: Int, toTrackIndex: Int, slot: NLETrackSlot, newStart: Long, currPosition: Long, newDuration: Long, isInsert: Boolean) {
        // The flag is true for moves within one track; both durations are divided by 1000 before
        // reporting.
        owner.reporter()?.reportMove(fromTrackIndex == toTrackIndex, slot.duration / 1000, newDuration / 1000)
        EditorEvents.sendEvent(TrackPanelHost.editorContext(owner), "track_slot_move_event", TrackSlotMoveEvent(slot, fromTrackIndex, toTrackIndex, newStart, currPosition, newDuration, isInsert))
        // After the move, text stickers, info stickers and overlay slots are selected again.
        if (NLESegmentTextSticker.dynamicCast(slot.mainSegment) != null || NLESegmentInfoSticker.dynamicCast(slot.mainSegment) != null || slot.isOverlaySlot()) {
            EditorLog.d("onMove 选中贴纸或Text轨道")
            owner.trackHelper()?.selectSlot(slot)
        }
    }

    override fun onClipStart(slot: NLETrackSlot) {
        // Main and pip slots may leave the video but not the main video; overlay slots get the
        // reverse; other slots follow the track config.
        if (slot.isMainTrackSlot() || slot.isPipSlot()) {
            owner.trackHelper()?.trackPanel()?.setCanMoveOutOfMainVideo(false)
            owner.trackHelper()?.trackPanel()?.setCanMoveOutOfVideo(true)
        } else if (slot.isOverlaySlot()){
            owner.trackHelper()?.trackPanel()?.setCanMoveOutOfMainVideo(true)
            owner.trackHelper()?.trackPanel()?.setCanMoveOutOfVideo(false)
        } else {
            owner.trackHelper()?.trackPanel()?.setCanMoveOutOfMainVideo(EditorConfig.instance.trackConfig().allowMoveOutOfMainVideo())
            owner.trackHelper()?.trackPanel()?.setCanMoveOutOfVideo(EditorConfig.instance.trackConfig().allowMoveOutOfVideo())
        }
        // Refreshes so the panel applies the new move limits.
        owner.trackHelper()?.refreshTrackState()
    }

    override fun onClipEnd(slot: NLETrackSlot, startDiff: Long, duration: Long) {
        EditorEvents.postEvent(TrackPanelHost.editorContext(owner), "track_slot_clip_event", TrackSlotClipEvent(slot, startDiff, duration), true)
        // Restores the config defaults, so the per-kind limits from onClipStart last only for one
        // clip.
        owner.trackHelper()?.trackPanel()?.setCanMoveOutOfMainVideo(EditorConfig.instance.trackConfig().allowMoveOutOfMainVideo())
        owner.trackHelper()?.trackPanel()?.setCanMoveOutOfVideo(EditorConfig.instance.trackConfig().allowMoveOutOfVideo())
        owner.trackHelper()?.refreshTrackState()
    }

    override fun onScaleBegin() {
        TrackPanelHost.editorContext(owner).player().pause()
    }

    /**
     * The add-resource flow starts only from the storage permission callback.
     */
    override fun onAddResourceClick() {
        StoragePermission.instance.request(owner.activity()) {
            owner.startAddResource()
        }
    }

    override fun updateSelectSlot(nleTrack: NLETrack?, nleTrackSlot: NLETrackSlot?, style: TrackStyle,
                                  isUserClick: Boolean) {
        // Reports only for user clicks in CLIP style that carry both a track and a slot.
        if(isUserClick && style == TrackStyle.CLIP) {
            if (nleTrack != null && nleTrackSlot != null) {
                owner.reporter()?.reportSlotSelected()
            }
        }

        // The pause needs only a user click in CLIP style; track and slot may be null here.
        if(isUserClick && style == TrackStyle.CLIP) {
            TrackPanelHost.editorContext(owner).player().pause()
        }
        // The selection event goes out for every call, including programmatic ones and null
        // selections.
        EditorEvents.sendEvent(TrackPanelHost.editorContext(owner), "selected_track_slot_event", SelectSlotEvent(nleTrack, nleTrackSlot, isUserClick))
    }

    override fun onVideoPositionChanged(seek: SeekInfo) {
        // Only user seeks pause playback, seek the player and update play time; every seek still
        // broadcasts its position below.
        if(seek.isFromUser) {
            if(TrackPanelHost.editorContext(owner).player().isPlaying()) {
                // The host is told before the pause, while the player still reports playing.
                TrackPanelHost.onUserSeekWhilePlaying(owner)
                TrackPanelHost.editorContext(owner).player().pause()
            }
            var duration = EditorEvents.getTotalDuration(TrackPanelHost.editorContext(owner))
            // An end seek goes straight to the total duration; other seeks convert the microsecond
            // position to milliseconds.
            if(seek.isEnd) {
                TrackPanelHost.editorContext(owner).player()
                    .seek(duration, seek.isFromUser)
                owner.updatePlayTime(duration)
            } else {
                TrackPanelHost.editorContext(owner).player()
                    .seek(TimeUnit.MICROSECONDS.toMillis(seek.position),
                        seek.isFromUser)
                owner.updatePlayTime()
            }
            // With a total of 10000 and a position of 12000000, 12000 is at or past the end, so
            // the play range shrinks to the single point 12000.
            if(duration <= seek.position / 1000) {
                owner.updatePlayRange(seek.position / 1000, seek.position / 1000)
            }
        }
        EditorEvents.sendEvent(TrackPanelHost.editorContext(owner), "video_position_event", seek.position)
        owner.timeIndicator()?.updatePosition(seek.position)
        TrackPanelHost.positionListener(owner).onVideoPositionChange(seek.position)
    }

    override fun onTransitionClick(segment: NLETrackSlot, nextSegment: NLETrackSlot) {
        EditorLog.d("onTransitionClick segment: $segment  nextSegment: $nextSegment")
        EditorEvents.sendEvent(TrackPanelHost.editorContext(owner), "transition_track_slot_click_event", TransitionClickEvent(segment, nextSegment))
        owner.bottomPanel()?.onTransitionSelected()
        owner.reporter()?.reportTransitionClick()
    }

    override fun onUpdateVideoCover() {

        // The owner's cover consumer is taken off the model before the cover activity opens.
        EditorEvents.getModel(TrackPanelHost.editorContext(owner)).removeConsumer(owner.coverConsumer())
        // Uses an empty string when the cover, its material or its type is null.
        val defaultCover = EditorEvents.getCoverModel(TrackPanelHost.editorContext(owner)).cover?.coverMaterial?.type?.name ?: ""
        ServiceLocator.get(ICKStyleTextEditor::class.java).resetState()

        EditorServices.instance.videoCoverService()?.startVideoCoverActivity(EditorEvents.getModel(TrackPanelHost.editorContext(owner)), owner.activity(), defaultCover)
    }


    /**
     * Writes one flag into five console bar values; if any link in the chain is null, that value
     * is skipped.
     */
    private fun updateConsoleBar(enabled: Boolean) {
        owner.consoleBar()?.viewModel()?.resizeBeatTrackingNum()?.value = enabled
        owner.consoleBar()?.viewModel()?.dstDuration()?.value = enabled
        owner.consoleBar()?.viewModel()?.indexOfKeyframe()?.value = enabled
        owner.consoleBar()?.viewModel()?.lookAheadTest()?.value = enabled
        owner.consoleBar()?.viewModel()?.accessgetDefaultAlphaAndScaleSpringp()?.value = enabled
    }

    /**
     * Keeps the keyframe in the editor context's shared state, which getSelectedKeyframe reads
     * back.
     */
    override fun onKeyframeSelected(keyframe: NLETrackSlot?) {
        TrackPanelHost.editorContext(owner).keyframeState().selectedKeyframe().value = keyframe
    }

    /**
     * Reads the same value that onKeyframeSelected writes; it is null when no keyframe is
     * selected.
     */
    override fun getSelectedKeyframe(): NLETrackSlot? {
        return TrackPanelHost.editorContext(owner).keyframeState()
            .selectedKeyframe().value
    }
}
