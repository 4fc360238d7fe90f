package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.control.AudioBeatModel

/** The automatic beat mode stored on an audio slot (missing in the tree, written from AudioBeatsHelper). */
object AudioBeatModelUtils {
    /** The mode of the slot's "kDVEAutoBeatsPointModeKey" extra; NONE when it holds no automatic mode. */
    fun getAutoBeatModel(slot: NLETrackSlot): AudioBeatModel {
        val value = slot.getExtra("kDVEAutoBeatsPointModeKey")
        return when (value) {
            AudioBeatModel.BEAT_MODEL_I.value -> AudioBeatModel.BEAT_MODEL_I
            AudioBeatModel.BEAT_MODEL_II.value -> AudioBeatModel.BEAT_MODEL_II
            else -> AudioBeatModel.NONE
        }
    }
}
