/*
 * Normalizes an NLE model in place in two passes: it removes disabled tracks, then adjusts every
 * video segment on the tracks that remain. A null model is returned as null.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack

class TimelineNormalizer : NLEModelChain {
    override fun process(model: NLEModel?): NLEModel? {

        // 移除非激活轨道
        model?.tracks?.let { tracks ->
            val toBeRemoved = mutableListOf<NLETrack>().apply {
                for (track in tracks) if (!track.enable) add(track)
            }
            // Tracks are collected first so the list is not changed while it is being iterated.
            for (track in toBeRemoved) model.removeTrack(track)
        }

        model?.tracks?.let { tracks ->
            for (track in tracks) {
                for (slot in track.slots) {
                    val videoSegment = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: continue
                    // A segment with no is_mutable extra is treated as "false".
                    val isMutable = videoSegment.getExtra("is_mutable") ?: "false"
                    if (isMutable == "true") {
                        // Shifts the clip to start at 0 while keeping its length, so start 2000
                        // and end 5000 become 0 and 3000.
                        videoSegment.timeClipEnd = videoSegment.timeClipEnd - videoSegment.timeClipStart
                        videoSegment.timeClipStart = 0
                    }

                    // Slow speeds are raised to 1.0, and faster speeds are kept.
                    if (videoSegment.speed < 1) {
                        videoSegment.speed = 1.0f
                    }
                }
            }
        }

        return model
    }
}
