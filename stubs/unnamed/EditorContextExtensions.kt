package unnamed

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.ugc.android.editor.core.NLEEditorContext

// Stand-ins for the video editor SDK's missing extension functions on NLEEditorContext (outside
// code, not served by any registry): undo/redo state, the NLE editor and model, the draft's custom
// data and events posted by key.

fun NLEEditorContext.canUndo(): Boolean = nleEditor.canUndo()

fun NLEEditorContext.canRedo(): Boolean = nleEditor.canRedo()

fun NLEEditorContext.getNLEEditor(): NLEEditor = nleEditor

fun NLEEditorContext.getNLEModel(): NLEModel = nleEditor.model ?: NLEModel().also { nleEditor.model = it }

fun NLEEditorContext.addDraftCustomData(key: String, value: Any?) {
    draftCustomData[key] = value
}

@Suppress("UNCHECKED_CAST")
fun <T> NLEEditorContext.getDraftCustomData(key: String, default: T): T = (draftCustomData[key] as? T) ?: default

/** postValue, so any thread may post; sticky has no meaning for LiveData (it always keeps the last value). */
fun NLEEditorContext.postEvent(key: String, event: Any?, sticky: Boolean) {
    eventLiveData(key).postValue(event)
}
