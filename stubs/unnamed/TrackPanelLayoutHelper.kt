package unnamed

import android.view.View
import com.ss.ugc.android.editor.track.TrackPanel

/**
 * Stand-in for the video editor SDK's missing TrackPanelLayoutHelper (outside code, not served by
 * any registry): keeps the track panel's fixed height and padding (px) between the top bar, the
 * console bar and the function bar.
 */
class TrackPanelLayoutHelper(
    val topHeader: View?,
    val blankContainer: View?,
    val trackPanel: TrackPanel,
    val functionBar: View?
) {
    var fixedTargetHeight = 0f
        private set
    var fixedPadding = 0f
        private set

    fun getTrackPanelFixedTargetHeight(height: Float) { fixedTargetHeight = height }
    fun getTrackPanelFixedPadding(padding: Float) { fixedPadding = padding }
}
