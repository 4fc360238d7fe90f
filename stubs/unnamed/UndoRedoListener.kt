package unnamed

import com.ss.ugc.android.editor.core.listener.Operation

/**
 * Stand-in for the video editor SDK's missing UndoRedoListener (outside code, not served by any
 * registry): told before and after each undo/redo of the editor.
 */
abstract class UndoRedoListener {
    open fun onBefore(operation: Operation) {}

    open fun onAfter(operation: Operation, suc: Boolean) {}
}
