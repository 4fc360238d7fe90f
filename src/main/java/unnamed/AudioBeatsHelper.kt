package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.belritec.util.Log
import com.ss.ugc.android.editor.track.control.AudioBeatModel

object AudioBeatsHelper {
    const val TAG = "AudioBeatsHelper"

    fun getAudioBeats(nleTrackSlot: NLETrackSlot, model: AudioBeatModel): List<Long> {
        // NONE reads no key, so this empty default makes the call return an empty list.
        var beatsString: String? = ""
        when (model) {
            AudioBeatModel.BEAT_MODEL_MANUAL -> {
                beatsString = nleTrackSlot.getExtra("kDVEManualBeatsPointKey")
            }
            AudioBeatModel.BEAT_MODEL_I -> {
                beatsString = nleTrackSlot.getExtra("kDVEAutoIBeatsPointKey")
            }
            AudioBeatModel.BEAT_MODEL_II -> {
                beatsString = nleTrackSlot.getExtra("kDVEAutoIIBeatsPointKey")
            }
            AudioBeatModel.NONE -> {
            }
        }
        // A null or empty extra, including the "" that refreshBeatsExtra writes for an empty list,
        // yields an empty list.
        if (!beatsString.isNullOrEmpty()) {
            val list = parseBeats(beatsString)
            Log.d(
                TAG, "getAudioBeatsByModel:" +
                        "slotId:${nleTrackSlot.uuid},model:${model} beats:${list}")
            return list
        }
        return emptyList()
    }

    // 获取beats (手动 + 自动)
    fun getAllBeats(nleTrackSlot: NLETrackSlot): List<Long> {
        // Manual beats come first, then those of the auto model chosen for the slot; the two lists
        // are joined as they are, without sorting or removing duplicates.
        val beats = ArrayList<Long>()
        beats.addAll(getAudioBeats(nleTrackSlot, AudioBeatModel.BEAT_MODEL_MANUAL))
        beats.addAll(getAudioBeats(nleTrackSlot, AudioBeatModelUtils.getAutoBeatModel(nleTrackSlot)))
        return beats
    }

    fun clearBeatsExtra(slot: NLETrackSlot) {
        // Only the auto keys and the mode are removed; manual beats stay on the slot.
        slot.removeExtraWithKey("kDVEAutoBeatsPointModeKey")
        slot.removeExtraWithKey("kDVEAutoIBeatsPointKey")
        slot.removeExtraWithKey("kDVEAutoIIBeatsPointKey")
    }

    fun setBeats(slot: NLETrackSlot, model: AudioBeatModel, beats: Pair<String, String>) {
        // The strings are stored unchanged, so they must already be in the seconds format that
        // parseBeats reads.
        slot.setExtra("kDVEAutoBeatsPointModeKey", model.value)
        slot.setExtra("kDVEAutoIBeatsPointKey", beats.first)
        slot.setExtra("kDVEAutoIIBeatsPointKey", beats.second)
    }

    /**
     * 手动、自动I、自动II 是全量的数据
     * 有数据表示更新，没有数据表示不更新
     */
    fun refreshBeatsExtra(
        slot: NLETrackSlot,
        manualBeats: List<Long>?,
        autoIBeats: List<Long>?,
        autoIIBeats: List<Long>?
    ) {
        // A null list leaves its key untouched, while an empty list overwrites the key with "".
        manualBeats?.let {
            val resultTemp = beatsToString(manualBeats)
            slot.setExtra("kDVEManualBeatsPointKey", resultTemp)
            Log.d(TAG, "refreshBeatsExtra manualBeats:${resultTemp}")
        }
        autoIBeats?.let {
            val resultTemp = beatsToString(autoIBeats)
            slot.setExtra("kDVEAutoIBeatsPointKey", resultTemp)
            Log.d(TAG, "refreshBeatsExtra autoIBeats:${resultTemp}")
        }
        autoIIBeats?.let {
            val resultTemp = beatsToString(autoIIBeats)
            slot.setExtra("kDVEAutoIIBeatsPointKey", resultTemp)
            Log.d(TAG, "refreshBeatsExtra autoIIBeats:${resultTemp}")
        }
    }

    /**
     * 解析出beats
     */
    fun parseBeats(result: String): List<Long> {
        // result: "xxx,xxx,xxx,"
        if (result.isEmpty()) return emptyList()
        // Tokens that are not numbers, such as the empty one after a trailing comma, are dropped.
        // For example, "0.5,1.25," gives 500 and 1250 ms to millisToMicros.
        return result.splitToSequence(",").mapNotNull {
            // unit:second
            val timeSeconds = it.toFloatOrNull() ?: return@mapNotNull null
            // toInt drops fractions of a millisecond, so 0.0015 s becomes 1 ms before conversion.
            millisToMicros((timeSeconds * 1000).toInt())
        }.toList()
    }

    /**
     * beats转成string，unit:second
     */
    fun beatsToString(beats: List<Long>): String {
        // Beats are in microseconds, so 1_250_000 becomes "1.25".
        if (beats.isEmpty()) return ""
        return beats.joinToString(",") {
            (it / 1_000_000f).toString()
        }
    }
}
