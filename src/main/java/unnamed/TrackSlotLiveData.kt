package unnamed

import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * The editor context's selected track slot under its key ("selected_nle_track_slot", or a cover's
 * "selected_video_cover_track_slot").
 */
object TrackSlotLiveData {
    fun observeTrackSlot(context: NLEEditorContext, key: String): MutableLiveData<NLETrackSlot?> =
        LiveDataBus.get(context, key)

    /** Posts the selected slot again, so that what shows the selection shows it anew. */
    fun refreshSelection(context: NLEEditorContext) {
        val selected = observeTrackSlot(context, "selected_nle_track_slot")
        selected.value = selected.value
    }
}
