package unnamed

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.params.EditMedia
import com.ss.ugc.android.editor.track.TrackState

/**
 * Stand-in for the video editor SDK's missing EditorPanelHelper (outside code, not served by any
 * registry): ties the editor's panels (function bar, track panel, cover) together. Those panels are
 * the SDK's modules, which are not built: no function bar or track-state controller, and picked
 * media cannot enter a timeline (no NLE engine).
 */
class EditorPanelHelper(val activity: FragmentActivity) {
    private var onSlotRemoved: ((NLETrackSlot) -> Unit)? = null

    interface TrackStateController {
        fun setTrackState(state: TrackState)
    }

    fun init() {}

    fun setOnSlotRemovedListener(listener: (NLETrackSlot) -> Unit) {
        onSlotRemoved = listener
    }

    fun getFunctionBarController(): FuncBarController? = null

    fun getTrackStateController(): TrackStateController? = null

    fun getCoverListener(): NLEEditorListener? = null

    fun refreshTrackPanel() {}

    fun onMediaSelected(medias: List<EditMedia>) {}

    fun onMediaReplaced(medias: List<EditMedia>) {}

    fun onPipMediaSelected(medias: List<EditMedia>) {}

    fun onDestroy() {
        onSlotRemoved = null
    }
}
