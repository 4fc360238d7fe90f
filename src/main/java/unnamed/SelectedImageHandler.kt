package unnamed

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode

/**
 * The image picked for the cover (the cover screen's request 3007) becomes the cover's image, its
 * snapshot: in place of the one there, or only where there is none when replace is false.
 */
object SelectedImageHandler {
    fun handleImage(activity: FragmentActivity, path: String, replace: Boolean) {
        val editorContext = EditorContextProvider.fromActivity(activity)
        val cover = EditorContextHelper.getNleModel(editorContext).cover ?: return
        if (!replace && cover.snapshot != null) return
        cover.snapshot = NLEResourceNode().apply {
            resourceFile = path
            resourceType = NLEResType.IMAGE
        }
        EditorContextHelper.commit(editorContext)
    }
}
