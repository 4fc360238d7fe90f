/*
 * Combines the editor's segment, track, playback, selection, canvas, state, queue, resource,
 * listener and export APIs into one interface. It adds compose, binding of an NLEEditor, and a
 * model getter that reads through getEditor().
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.ugc.android.editor.core.api.CommitLevel

interface EditorContext: EditorSegmentApi,
    EditorTrackApi,
    EditorPlaybackApi,
    EditorSelectionApi,
    EditorCanvasApi,
    EditorStateApi,
    EditorOperationQueue,
    EditorResourceApi,
    EditorListenerApi,
    EditorExportApi {
   /**
    * Callers that leave out the level get CommitLevel.DONE, and the callback is given an
    * EditorContext.
    */
   fun compose(
        level: CommitLevel = CommitLevel.DONE,
        callback: (EditorContext) -> Unit
    )

    // Creates and attaches an empty model when the editor has none yet.
    fun getModel(): NLEModel {
        val model: NLEModel
        if (getEditor().model == null) {
            model = NLEModel()
            getEditor().model = model
        } else {
            model = getEditor().model!!
        }
        return model
    }

    fun bindEditor(
        editor: NLEEditor
    )

    fun getEditor(): NLEEditor
}
