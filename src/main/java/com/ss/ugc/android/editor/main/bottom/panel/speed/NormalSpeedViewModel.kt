/*
 * Holds the normal-speed panel's state (keep tone, speed, whether the edit should end with done)
 * in LiveData, and applies speed changes to the selected slot through the editor context. Panel
 * actions go through dispatch, which only rewrites that state. The fragment's observer then calls
 * the public changeSpeed, which changes the segment's speed without committing, adjusts the track
 * that holds the slot, and finally calls done or commit. Audio tracks are retagged and may be
 * trimmed to the main track or moved to a free layer on overlap. Video tracks get a speed flag
 * and, when asked, a main-track relayout.
 */
package com.ss.ugc.android.editor.main.bottom.panel.speed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.ChangeSpeedParam

import unnamed.NleExtensions
import unnamed.NormalSpeedAction
import unnamed.NormalSpeedState
import unnamed.SelectSlotEvent
import unnamed.SpeedChangeListener
import unnamed.TrackLayoutHelper

class NormalSpeedViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {

    /**
     * Starts with keep tone on, 1x speed and needDone false, so the first value an observer sees
     * does not ask for done.
     */
    private val _normalSpeedViewState: MutableLiveData<NormalSpeedState> =
        MutableLiveData(NormalSpeedState(true, 1f, false))

    val normalSpeedViewState: LiveData<NormalSpeedState>
        get() = _normalSpeedViewState

    fun dispatch(action: NormalSpeedAction) {
        when (action) {
            NormalSpeedAction.ChangeTone ->
                changeToneState()
            is NormalSpeedAction.ChangeSpeed ->
                changeSpeed(action.speed)
        }
    }

    /**
     * Loads state only when the selected slot's main segment casts to an audio segment; otherwise
     * the current value is left unchanged. needDone is false because this mirrors the existing
     * slot rather than a user edit.
     */
    fun updateCurrentSpeed(){
        val segment = nleEditorContext.getSelectedSlot()?.mainSegment
        val nleSegmentAudio = NLESegmentAudio.dynamicCast(segment)
        if (nleSegmentAudio != null) {
            _normalSpeedViewState.value =
                NormalSpeedState(nleSegmentAudio.keepTone, nleSegmentAudio.absSpeed, false)
        }
    }

    private fun changeToneState() {
        val speedState = _normalSpeedViewState.value
        // keep tone cannot be enabled above 5x speed
        val disableKeepTone = speedState?.run {
            speed > 5f
        } ?: false
        val selected = if (disableKeepTone) {
            false
        } else {
            speedState?.let {
                !it.keepTone
            } ?: false
        }

        // needDone true marks this as a user edit, so the observer passes neeDone = true on to
        // changeSpeed.
        _normalSpeedViewState.value =
            _normalSpeedViewState.value?.copy(keepTone = selected, needDone = true)
    }

    private fun changeSpeed(speed: Float) {
        // keep tone is only possible up to 5x speed
        val keepTone = speed <= 5f
        _normalSpeedViewState.value =
            _normalSpeedViewState.value?.copy(keepTone = keepTone, speed = speed, needDone = true)
    }

    /**
     * Both nullable values go unchanged into ChangeSpeedParam. Returns with no change when nothing
     * is selected or the segment has no resource type.
     */
    fun changeSpeed(
        speed: Float? = null,
        keepTone: Boolean? = null,
        keepPlay: Boolean = false,
        neeDone: Boolean = true,
        isMatchMainTrack: Boolean = true
    ) {
        val segment = nleEditorContext.getSelectedSlot()?.mainSegment
        val segmentType = segment?.resource?.resourceType ?: return

        val changeSpeedParam = ChangeSpeedParam(
            speed,
            keepTone,
            keepPlay,
            NoOpSpeedChangeListener()
        )

        // Only VIDEO uses changeVideoSpeed; the audio types and every other type use
        // changeAudioSpeed. CommitLevel.NONE leaves the commit to the done or commit call at the
        // end.
        when (segmentType) {
            NLEResType.VIDEO -> {
                nleEditorContext.getSpeedEditor().changeVideoSpeed(
                    changeSpeedParam,
                    CommitLevel.NONE
                )
            }
            NLEResType.AUDIO, NLEResType.ALGORITHM_AUDIO, NLEResType.SOUND -> {
                nleEditorContext.getSpeedEditor().changeAudioSpeed(
                    changeSpeedParam,
                    CommitLevel.NONE
                )
            }
            else -> {
                nleEditorContext.getSpeedEditor().changeAudioSpeed(
                    changeSpeedParam,
                    CommitLevel.NONE
                )
            }
        }

        // The follow-up depends on the type of the track that holds the slot, not on the segment's
        // resource type.
        val selectSlot = nleEditorContext.getSelectedSlot()
        if (selectSlot != null) {
            val track = selectSlot.let {
                NleExtensions.getNleModel(
                    nleEditorContext
                ).getTrackBySlot(selectSlot)
            }

            if (track != null) {
                when {
                    NleExtensions.getTrackType(track) == NLETrackType.AUDIO -> {
                        modifyExtraAfterAudioSpeed(track)
                        adjustAfterAudioSpeed(
                            track,
                            selectSlot,
                            isMatchMainTrack
                        )
                    }

                    NleExtensions.getTrackType(track) == NLETrackType.VIDEO -> {
                        adjustAfterVideoSpeed(isMatchMainTrack)
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }

        // neeDone picks NleExtensions.done over NleExtensions.commit as the step that follows the
        // NONE-level speed edit.
        if (neeDone) {
            NleExtensions.done(nleEditorContext)
        } else {
            NleExtensions.commit(nleEditorContext)
        }
    }


    /**
     * Skips tracks whose AudioTrackType extra is ORIGIN, so original sound keeps its length.
     */
    fun adjustAfterAudioSpeed(
        track: NLETrack,
        slot: NLETrackSlot,
        isMatchMainTrack: Boolean
    ) {
        //不改变原声的长度
        if (NleExtensions.getTrackType(track) == NLETrackType.AUDIO && track.getExtra(
                "AudioTrackType"
            ) != "ORIGIN"
        ) {
            //如果音频的长度没有视频长，则保持音频的长度
            if (slot.getMeasuredEndTime() / 1000 > nleEditorContext.getMainTrack()
                    .getMeasuredEndTime() / 1000 && isMatchMainTrack
            ) {
                // Runs only when the slot ends after the main track and isMatchMainTrack is set;
                // both ends are divided by 1000 before comparing. The measured end time and the
                // end time are both set to the main track's end.
                slot.setMeasuredEndTime(nleEditorContext.getMainTrack().getMeasuredEndTime())
                slot.setEndTime(nleEditorContext.getMainTrack().getMeasuredEndTime())
            }
            //检测是否和同轨道的其他slot产生重叠
            val slotIndex = track.getSortedSlots().indexOf(slot)
            // Only a slot that has a following slot in time order can overlap; the last slot is
            // skipped, and so is a slot that is not found (index -1).
            if (slotIndex >= 0 && slotIndex < track.getSortedSlots().size - 1) {
                val nextSlot = track.getSortedSlots().get(slotIndex + 1)
                // An overlap means the slot now ends after the next slot starts, for example end
                // 8000 against next start 7000. The slot is then moved to a free track searched
                // from the layer above, and a select_slot_event selects it again.
                if (slot.getMeasuredEndTime() > nextSlot.getMeasuredStartTime()) {
                    //会重叠，自动移动至下一个空闲轨道
                    TrackLayoutHelper.moveSlotToFreeTrack(
                        track,
                        slot,
                        track.getLayer() + 1,
                        NleExtensions.getNleModel(
                            nleEditorContext
                        )
                    )
                    NleExtensions.postEvent(
                        nleEditorContext, "select_slot_event", SelectSlotEvent(
                            slot
                        )
                    )
                }

            }

        }
    }

    /**
     * Retags BGM tracks as EDITOR_MUSIC once their speed is edited; other tags are kept. The speed
     * flag is written only if absent, so repeated calls leave it as it is.
     */
    fun modifyExtraAfterAudioSpeed(track: NLETrack) {
        if (track.getExtra("AudioTrackType") == "BGM") {
            track.setExtra("AudioTrackType", "EDITOR_MUSIC")
        }
        //设置变速标记
        if (!track.hasExtra("track_extra_is_audio_edit_speed")) {
            track.setExtra("track_extra_is_audio_edit_speed", "true")
        }
    }

    /**
     * Works on the selected track, which need not be the main track. Relayout happens only when it
     * is the main track and isMatchMainTrack is true, and the fragment's observer always passes
     * false.
     */
    fun adjustAfterVideoSpeed(isMatchMainTrack: Boolean) {
        //调整main轨道其他片段位置
        val mainTrack = nleEditorContext.getSelectedTrack()
        if (mainTrack != null) {
            //设置变速标记
            if (!mainTrack.hasExtra("track_extra_is_video_edit_speed")) {
                mainTrack.setExtra("track_extra_is_video_edit_speed", "true")
            }
            //当调整的是视频
            if (mainTrack.mainTrack && isMatchMainTrack) {
                // Sorts the main track by time first, then recomputes track layout and slot
                // positions across the whole model.
                nleEditorContext.getMainTrack().timeSort()
                TrackLayoutHelper.updateTrackLayout(NleExtensions.getNleModel(nleEditorContext))
                TrackLayoutHelper.updateSlotPositions(NleExtensions.getNleModel(nleEditorContext))
            }
        }
    }

    /**
     * Passed to each ChangeSpeedParam built here; speed-change callbacks are ignored.
     */
    private class NoOpSpeedChangeListener : SpeedChangeListener {
        override fun onSpeedChanged(speed: Float, isKeepToneValid: Boolean) {
            // Do nothing
        }
    }
}
