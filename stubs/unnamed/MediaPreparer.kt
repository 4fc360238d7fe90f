package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem

/**
 * Stand-in for the video template SDK's missing MediaPreparer (outside code, not served by any
 * registry): prepares a template source's clips and texts for filling (TalneNorSource).
 */
interface MediaPreparer {
    fun prepare(callback: MediaPreparerCallback)

    fun process(pickedMaterials: List<MediaItem>?, textMaterials: List<TextItem>?, sourceModel: NLEModel): NLEModel

    fun cancel()

    fun release()
}
