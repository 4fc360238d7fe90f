package com.ss.ugc.android.editor.base.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.ss.ugc.android.editor.core.NLEEditorContext
import unnamed.EditorContextProvider
import unnamed.UndoRedoListener

/**
 * Stand-in for the video editor SDK's missing BaseEditorViewModel (outside code, not served by any
 * registry): an editor view model of the activity, with the activity's editor context and its
 * undo/redo listeners.
 */
abstract class BaseEditorViewModel(val activity: FragmentActivity) : ViewModel() {
    val nleEditorContext: NLEEditorContext = EditorContextProvider.fromActivity(activity)

    fun addUndoRedoListener(listener: UndoRedoListener) {
        nleEditorContext.undoRedoListeners.add(listener)
    }

    fun removeUndoRedoListener(listener: UndoRedoListener) {
        nleEditorContext.undoRedoListeners.remove(listener)
    }
}
