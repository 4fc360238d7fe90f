/*
 * Declares the contract for reading and changing audio tracks: it queries volume and whether a
 * track exists, maps a slot id or a time to a track index, and adds, replaces, deletes, speeds up
 * or filters audio. Each mutating call takes a CommitLevel; adding and replacing default to DONE,
 * while deleting, speed and filter changes default to COMMIT.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.AudioFilterParam
import com.ss.ugc.android.editor.core.api.params.AudioParam
import com.ss.ugc.android.editor.core.api.params.ChangeSpeedParam

/**
 * Audio track editing operations.
 */
interface AudioEditor {

    fun getVolume(): Float

    fun hasAudioTrack(): Boolean

    fun getAudioTrackIndex(slotId: String): Int

    fun addAudioTrackAtLast(param: AudioParam, level: CommitLevel = CommitLevel.DONE): NLETrackSlot

    /**
     * The slot defaults to null, so callers may omit it, and the result pairs a track with a slot.
     */
    fun deleteAudioTrack(
        slot: NLETrackSlot? = null,
        level: CommitLevel = CommitLevel.COMMIT
    ): Pair<NLETrack, NLETrackSlot>

    fun changeAudioSpeed(param: ChangeSpeedParam, level: CommitLevel = CommitLevel.COMMIT)

    fun applyAudioFilter(param: AudioFilterParam, level: CommitLevel = CommitLevel.COMMIT)

    fun cancelAudioFilter(level: CommitLevel = CommitLevel.COMMIT)

    fun replaceAudioForSlot(
        param: AudioParam,
        trackIndex: Int = 0,
        level: CommitLevel = CommitLevel.DONE
    ): NLETrackSlot

    /**
     * Unlike addAudioTrackAtLast, reports the outcome as a Boolean and hands a slot to the
     * optional callback instead of returning it.
     */
    fun addAudioTrack(
        param: AudioParam,
        trackIndex: Int = 0,
        level: CommitLevel = CommitLevel.DONE,
        callback: ((NLETrackSlot) -> Unit)? = null
    ): Boolean

    fun findTrackIndex(time: Long): Int
}
