package unnamed

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.track.TrackPanel
import com.ss.ugc.android.editor.track.viewmodels.CKTrackPanelViewModel

/**
 * Stand-in for the video editor SDK's missing MultiTrackController (outside code, not served by any
 * registry): the track service's hold on the editor's track panel and its view model.
 */
class MultiTrackController(
    val activity: FragmentActivity,
    val trackPanel: TrackPanel,
    private val trackPanelViewModel: CKTrackPanelViewModel
) {
    fun getTrackPanelViewModel(): CKTrackPanelViewModel = trackPanelViewModel
}
