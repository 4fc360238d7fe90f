/*
 * Immutable value that pairs a TrackState with the top and bottom margins used for track layout;
 * the generated copy function makes variants with changed fields.
 */
package unnamed

import com.ss.ugc.android.editor.track.TrackState

data class DefaultBackoffStrategy(
    val trackState: TrackState,
    val mainTrackTopMargin: Float,
    val subTrackGroupTopMargin: Float,
    val pipTinySnapBottomMargin: Float,
    val isSubTrackEmpty: Boolean = true,
    val AfterRecording: Boolean = false,
    val musicTinyTrackTopMargin: Float = 0f,
    val textTinyTrackTopMargin: Float = 0f,
    val stickerTinyTrackTopMargin: Float = 0f
) {

    /**
     * Replaces the generated string form but still lists all nine properties.
     */
    override fun toString(): String {
        return "SubTrackTypeState(trackState=$trackState, " +
            "mainTrackTopMargin=$mainTrackTopMargin, " +
            "subTrackGroupTopMargin=$subTrackGroupTopMargin, " +
            "pipTinySnapBottomMargin=$pipTinySnapBottomMargin, " +
            "isSubTrackEmpty=$isSubTrackEmpty, AfterRecording=$AfterRecording, " +
            "musicTinyTrackTopMargin=$musicTinyTrackTopMargin, " +
            "textTinyTrackTopMargin=$textTinyTrackTopMargin, " +
            "stickerTinyTrackTopMargin=$stickerTinyTrackTopMargin)"
    }
}
