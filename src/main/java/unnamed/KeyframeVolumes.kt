/*
 * Computes an audio track's volume at a time from its keyframes: bracketKeyframes picks the
 * neighbours around that time, interpolatedVolume blends their segment volumes linearly, and
 * volumeAt supplies fallbacks.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class KeyframeVolumes {

    /**
     * Keyframe times are the track's start time plus each keyframe's offset; e.g. with keyframes
     * at 1000 and 3000 and current 1500, the fraction is 500/2000 = 0.25.
     */
    fun bracketKeyframes(audioTrack: NLETrackSlot, current: Long): KeyframePair {
        val keyframes = audioTrack.keyframes
        var beforeKeyframe: NLETrackSlot? = null
        var afterKeyframe: NLETrackSlot? = null
        var beforeTime = -1L
        var afterTime = Long.MAX_VALUE
        keyframes.forEach { keyframe ->
            val frameTime = audioTrack.startTime + keyframe.startTime
            // A keyframe exactly at current falls in this branch, so any after keyframe lies
            // strictly later and the division below never divides by zero.
            if (beforeTime <= frameTime && frameTime <= current) {
                beforeTime = frameTime
                beforeKeyframe = keyframe
            } else if (current <= frameTime && frameTime <= afterTime) {
                afterTime = frameTime
                afterKeyframe = keyframe
            }
        }
        val fraction = when {
            beforeKeyframe == null || afterKeyframe == null -> 1f
            else -> (current - beforeTime).toFloat() / (afterTime - beforeTime)
        }
        return KeyframePair(beforeKeyframe, afterKeyframe, fraction)
    }

    fun interpolatedVolume(audioTrack: NLETrackSlot, current: Long): Float? {
        // Fewer than two keyframes yields null, which volumeAt maps to 1.
        if (audioTrack.keyframes.size < 2) {
            return null
        }
        val bracket = bracketKeyframes(audioTrack, current)
        var beforeVolume: Float? = bracket.before?.mainSegment?.let { segmentVolume(it) }
        var afterVolume: Float? = bracket.after?.mainSegment?.let { segmentVolume(it) }
        if (beforeVolume != null) {
            bracket.before?.let {
                // A video segment with audio disabled counts as silent.
                NLESegmentVideo.dynamicCast(it.mainSegment)?.let { video ->
                    if (!video.enableAudio) {
                        beforeVolume = 0f
                    }
                }
            }
        }
        if (afterVolume != null) {
            bracket.after?.let {
                NLESegmentVideo.dynamicCast(it.mainSegment)?.let { video ->
                    if (!video.enableAudio) {
                        afterVolume = 0f
                    }
                }
            }
        }
        // Otherwise blend linearly: before 0.2, after 1.0 and fraction 0.25 give 0.4.
        return when {
            // With one side missing, the sum is just the present side's volume.
            beforeVolume == null || afterVolume == null -> (beforeVolume ?: 0f) + (afterVolume
                ?: 0f)

            else -> (afterVolume!! - beforeVolume!!) * bracket.fraction + beforeVolume!!
        }
    }

    /**
     * Video volume is tried first, then audio, with 1 for any other segment.
     */
    private fun segmentVolume(segment: NLESegment): Float =
        NLESegmentVideo.dynamicCast(segment)?.volume ?: NLESegmentAudio.dynamicCast(
            segment
        )?.volume ?: 1f

    fun volumeAt(audioTrack: NLETrackSlot, current: Long): Float {
        if (audioTrack.keyframes.size == 1) {
            return audioTrack.keyframes.firstOrNull()?.mainSegment?.let { segmentVolume(it) } ?: 1f
        }
        return interpolatedVolume(audioTrack, current) ?: 1f
    }

}
