package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackType

/** Track checks (missing in the tree, written from its caller PipLayerFragment). */
object TrackUtils {
    /** A picture-in-picture track: a video track other than the main one. */
    fun isPipTrack(track: NLETrack?): Boolean =
        track != null && !track.mainTrack && track.trackType == NLETrackType.VIDEO
}
