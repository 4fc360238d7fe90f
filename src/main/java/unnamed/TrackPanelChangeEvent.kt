/*
 * Event data class carrying a nullable ITrackPanel; equality and copy come from that one field.
 */
package unnamed

import com.ss.ugc.android.editor.track.ITrackPanel

data class TrackPanelChangeEvent(
    val panel: ITrackPanel?
)
