package com.ss.ugc.android.editor.base.fragment

import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.listener.Operation
import unnamed.UndoRedoListener

/**
 * The editor's panel that follows undo and redo (missing in the tree, written from its subclass
 * SpeedNormalFragment): while its view is up, each undo or redo that succeeds brings it up to date
 * (onUpdateUI).
 */
abstract class BaseUndoRedoFragment : BasePanelFragment() {
    private val undoRedoListener = object : UndoRedoListener() {
        override fun onAfter(operation: Operation, suc: Boolean) {
            if (suc) onUpdateUI()
        }
    }

    /** The view model whose editor the panel follows (null: none). */
    abstract fun provideEditorViewModel(): BaseEditorViewModel?

    open fun onUpdateUI() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provideEditorViewModel()?.addUndoRedoListener(undoRedoListener)
    }

    override fun onDestroyView() {
        provideEditorViewModel()?.removeUndoRedoListener(undoRedoListener)
        super.onDestroyView()
    }
}
