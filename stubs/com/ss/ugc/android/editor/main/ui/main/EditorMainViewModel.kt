package com.ss.ugc.android.editor.main.ui.main

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.nle.editor_jni.NLEError
import com.ss.ugc.android.editor.core.NLEEditorContext
import unnamed.IPreviewPanel

/**
 * Stand-in for the video editor SDK's missing EditorMainViewModel (outside code, not served by any
 * registry): the editor screen's state (draft id, editor context). Drafts are written by the SDK's
 * draft store, which is not built: no draft controller, and a save reports no draft id (failure).
 * Export needs the NLE engine: compileVideo does nothing.
 */
class EditorMainViewModel : ViewModel() {
    var draftId: String? = null
    lateinit var nleEditorContext: NLEEditorContext
    var draftController: DraftController? = null
    private val handler = Handler(Looper.getMainLooper())
    private var pendingSave: Runnable? = null

    interface DraftController {
        suspend fun recoveryDraft(draftId: String): NLEError
    }

    /** Debounced (last call wins); the callback gets the saved draft's id, null: not saved. */
    fun saveDraftDebounce(delayMs: Long = 1000L, callback: ((String?) -> Unit)? = null) {
        pendingSave?.let { handler.removeCallbacks(it) }
        val save = Runnable { callback?.invoke(null) }
        pendingSave = save
        handler.postDelayed(save, delayMs)
    }

    fun compileVideo(activity: FragmentActivity, editorContext: NLEEditorContext, previewPanel: IPreviewPanel?) {}

    companion object {
        fun getInstance(activity: FragmentActivity): EditorMainViewModel =
            ViewModelProvider(activity).get(EditorMainViewModel::class.java).also {
                // the activity's editor context, as EditorContextProvider gives it
                it.nleEditorContext = ViewModelProvider(activity).get(NLEEditorContext::class.java)
            }
    }
}
