package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * Stand-in for the video editor SDK's missing EditorContextHelper (outside code, not served by any
 * registry): reads and writes of the editor context (its model; values and events kept by key;
 * commit of an edit). The SDK's callers name it EditorContextHelper, EditorContextExt and
 * NleExtensions: one helper under three names (the typealiases below); IEditorContext, the context
 * they take, is NLEEditorContext.
 */
object EditorContextHelper {
    @Suppress("UNCHECKED_CAST")
    fun getEventLiveData(editorContext: NLEEditorContext, key: String): LiveData<SelectSlotEvent?> =
        editorContext.eventLiveData(key) as LiveData<SelectSlotEvent?>

    fun getNleModel(editorContext: NLEEditorContext): NLEModel = editorContext.getNLEModel()

    fun getNleEditor(editorContext: NLEEditorContext): NLEEditor = editorContext.nleEditor

    fun getModel(editorContext: NLEEditorContext): NLEModel = editorContext.getNLEModel()

    @Suppress("UNCHECKED_CAST")
    fun <T> getLiveData(editorContext: NLEEditorContext, key: String): LiveData<T> =
        editorContext.eventLiveData(key) as LiveData<T>

    /** Set on the calling (main) thread, so getValue reads it at once. */
    fun setValue(editorContext: NLEEditorContext, key: String, value: Any?) {
        editorContext.eventLiveData(key).value = value
    }

    fun setEventValue(editorContext: NLEEditorContext, key: String, value: Any?) = setValue(editorContext, key, value)

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(editorContext: NLEEditorContext, key: String): T? = editorContext.eventLiveData(key).value as? T

    /** Commits the edit as one undo step. */
    fun done(editorContext: NLEEditorContext) {
        editorContext.nleEditor.done()
    }

    /** Applies the edit to the model, not as an undo step. */
    fun commit(editorContext: NLEEditorContext) {
        editorContext.nleEditor.commit()
    }

    fun postEvent(editorContext: NLEEditorContext, key: String, event: Any?) = setValue(editorContext, key, event)

    fun getTrackType(track: NLETrack): NLETrackType = track.trackType

    /** The editor context of the activity that the context is (BaseUndoRedoDialog's). */
    fun fromContext(context: Context): NLEEditorContext = EditorContextProvider.fromActivity(context as FragmentActivity)
}

typealias EditorContextExt = EditorContextHelper
typealias NleExtensions = EditorContextHelper
typealias IEditorContext = NLEEditorContext
