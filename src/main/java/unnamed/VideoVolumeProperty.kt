/*
 * Describes a clip's playback volume and curve; the secondary constructor derives the volume from
 * an NLE segment.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class VideoVolumeProperty(
    val volume: Double = 1.0,
    val curve: String = "",
) {
    constructor(
        videoSeg: NLESegmentAudio,
        nleTrackSlot: NLETrackSlot,
        matrix: NLEMatrix?
    ) : this(
        volume = if (videoSeg is NLESegmentVideo) {
            // A video segment with its audio disabled gets 0.0 whatever its stored volume; curve
            // keeps its empty default.
            if (!videoSeg.enableAudio) {
                0.0
            } else {
                videoSeg.volume.toDouble()
            }
        } else {
            videoSeg.volume.toDouble()
        }
    )
}
