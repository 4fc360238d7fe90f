package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem

/**
 * Stand-in for the video template SDK's missing MediaPreparerCallback (outside code, not served by
 * any registry): the outcome of MediaPreparer.prepare.
 */
interface MediaPreparerCallback {
    fun onProgress(process: Float)

    fun onError(code: Int, reason: String?)

    fun onSuccess(videoSourceMediaItemList: ArrayList<MediaItem>, audioSourceMediaItemList: ArrayList<TextItem>, nleModel: NLEModel)
}
