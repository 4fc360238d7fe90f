/*
 * Top-level helpers, exposed to Java as SlotTimeUtils, that give a slot's span on the timeline and
 * the span of its source media it uses, and take the audio duration from that source span.
 */
@file:JvmName("SlotTimeUtils")

package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

fun timelineRange(slot: NLETrackSlot): LongRange {
    return if (slot.hasEndTime()) {
        slot.startTime..slot.endTime
    } else slot.startTime..slot.measuredEndTime
}


fun sourceRange(slot: NLETrackSlot): LongRange {
    val mainSegment = slot.mainSegment
    return when (mainSegment.type) {
        NLEResType.VIDEO, NLEResType.AUDIO -> {
            val segmentAudio = NLESegmentAudio.dynamicCast(mainSegment)

            // The whole source, from 0 to duration, is used only when neither clip bound is set;
            // if either is set, both bounds are read.
            if (!segmentAudio.hasTimeClipStart() && !segmentAudio.hasTimeClipEnd()) {
                0..segmentAudio.duration
            } else {
                segmentAudio.timeClipStart..segmentAudio.timeClipEnd
            }
        }
        else -> {
            0..slot.duration
        }
    }
}

/**
 * 计算Slot音频资源的duration
 */
fun slotAudioDuration(slot: NLETrackSlot): Long {
    val sourceRange = sourceRange(slot)
    // Length is last minus first, so a clip of 2000..5000 gives 3000.
    val duration = sourceRange.last - sourceRange.first
    Log.d("audio duration:${duration}:  slotDuration:${slot.duration} Slot:$slot")
    return duration
}
