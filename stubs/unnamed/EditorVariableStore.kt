package unnamed

import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * Stand-in for the video editor SDK's missing EditorVariableStore (outside code, not served by any
 * registry): string variables kept with the editor context's draft data.
 */
object EditorVariableStore {
    fun getString(editorContext: NLEEditorContext, key: String): String? =
        editorContext.draftCustomData[key] as? String
}
