package unnamed

import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.api.CommitLevel

// Stand-ins for the video editor SDK's missing extension functions on NLEEditorContext (outside
// code, not served by any registry): undo/redo state, the NLE editor and model, the draft's custom
// data, events posted by key, commit, play position and a slot's time range.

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

/** The event or value kept under key. */
@Suppress("UNCHECKED_CAST")
fun <T> NLEEditorContext.getLiveData(key: String): MutableLiveData<T> = eventLiveData(key) as MutableLiveData<T>

/** Commits the edit as one undo step. */
fun NLEEditorContext.commitDone() = commit(CommitLevel.DONE)

/** The play position in milliseconds. */
fun NLEEditorContext.getCurrentPosition(): Long = videoPlayer.currentPosition()

/** The slot's time on the timeline, microseconds. */
fun NLETrackSlot.timeRange(): LongRange = startTime..endTime

/** Whether the editor is editing the cover ("is_cover_mode_activate" set true). */
fun NLEEditorContext.isCoverMode(): Boolean = eventLiveData("is_cover_mode_activate").value == true
