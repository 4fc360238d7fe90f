/*
 * Holds an optional selected index, null by default, and its track style.
 */
package unnamed

import com.ss.ugc.android.editor.track.widget.TrackStyle

data class MainTrackSelectState(
    val selectIndex: Int? = null,
    val selectStyle: TrackStyle = TrackStyle.NONE
)
