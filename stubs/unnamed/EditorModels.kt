package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * Stand-in for the video editor SDK's missing EditorModels (outside code, not served by any
 * registry): the NLE model of an editor context.
 */
object EditorModels {
    fun modelOf(editorContext: NLEEditorContext): NLEModel = editorContext.getNLEModel()
}
