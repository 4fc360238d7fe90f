/*
 * Gives editor dialogs a lazily built view model and keeps an undo/redo listener registered on it
 * while the dialog is started, so each successful undo or redo calls refresh on contextHolder.
 * Subclasses supply createViewModel and may override contextHolder and the empty init hooks.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.ss.ugc.android.editor.base.fragment.ContextHolder
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.listener.Operation

abstract class BaseUndoRedoDialog<out VM : BaseEditorViewModel>(context: Context) : BaseDialog(context) {
    /**
     * Looked up from the dialog's context on first read, not at construction.
     */
    protected val editorContext: NLEEditorContext by lazy { EditorContextHelper.fromContext(context) }

    /**
     * The listener reads this property on each callback, so a subclass override is the holder that
     * gets refreshed.
     */
    protected open val contextHolder: ContextHolder = DefaultContextHolder()

    // Refreshes the holder whenever an undo/redo operation succeeds
    private val undoRedoListener: UndoRedoListener = object : UndoRedoListener() {
        override fun onAfter(operation: Operation, succeed: Boolean) {
            EditorLog.log("BaseUndoRedoFragment::UndoRedoListener::succeed=$succeed, Operation=$operation")
            if (succeed) {
                contextHolder.refresh()
            }
        }
    }

    /**
     * Created on first access, at the latest when onStart registers the listener.
     */
    protected val viewModel: VM by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The listener stays registered only from onStart until onStop.
        viewModel.addUndoRedoListener(undoRedoListener)
    }

    override fun onStop() {
        super.onStop()
        // Removes the same listener instance that onStart added, which keeps registrations
        // balanced across repeated start and stop cycles.
        viewModel.removeUndoRedoListener(undoRedoListener)
    }

    open fun initView() {}

    open fun initData() {}

    /**
     * Called once, on the first read of viewModel.
     */
    abstract fun createViewModel(): VM

    open fun initListener() {}
}
