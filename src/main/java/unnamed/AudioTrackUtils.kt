/*
 * Returns the model's first track tagged with AudioTrackType ORIGIN, or null if none is.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack

fun NLEModel.findOriginAudioTrack(): NLETrack? {
    return tracks.firstOrNull { it.getExtra("AudioTrackType") == "ORIGIN" }
}
