/*
 * Immutable track-update options; every field has a default, so callers name only what they
 * change.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack

data class UpdateTrackParams(
        val requestOnScreenTrack: Int = -1,
        val tracks: List<NLETrack> = listOf(),
        val refresh: Boolean = true,
        val selectSegment: String? = null
)
