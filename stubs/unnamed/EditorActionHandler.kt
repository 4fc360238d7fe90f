package unnamed

import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * Stand-in for the video editor SDK's missing EditorActionHandler (outside code, not served by any
 * registry): the editor context's action handler; no action reaches it here.
 */
class EditorActionHandler(val editorContext: NLEEditorContext) : IEditorActionHandler
