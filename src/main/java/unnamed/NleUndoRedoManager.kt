/*
 * Runs undo and redo on an NLE editor. Each step pauses playback, notifies listeners before and
 * after, then seeks back to the position held before the step. The session, editor and model are
 * taken lazily from the holder on first use. Listeners live in a copy-on-write list, so one may be
 * added or removed while a notification loop runs.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.ugc.android.editor.core.listener.Operation
import java.util.concurrent.CopyOnWriteArrayList

class NleUndoRedoManager(private val editorHolder: NleEditorHolder) : UndoRedoHandler {

    private val listeners = CopyOnWriteArrayList<NleStateListener>()
    private val session: NleSession by lazy { editorHolder.getSession() }
    private val editor: NLEEditor by lazy { NleEditorFactory.getEditor(editorHolder) }
    private val model: NLEModel by lazy { NleEditorFactory.getModel(editorHolder) }

    override fun addListener(listener: NleStateListener) {
        // Duplicates are ignored, so each listener gets an event only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: NleStateListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    override fun undo(): Boolean {
        if (!editor.canUndo()) return false

        session.pause()

        // The position is read after pausing and restored by the seek below, so the playhead ends
        // where it was.
        val startTime = session.getCurrentPosition()
        // Exceptions are logged and swallowed. The seek still runs, and undo returns true even if
        // the editor reported failure.
        try {
            listeners.forEach { it.onBeforeOperation(Operation.UNDO) }
            val isSuccess = editor.undo()
            listeners.forEach { it.onAfterOperation(Operation.UNDO, isSuccess) }
        } catch (e: Exception) {
            AppLogger.error("NleModel: undo:${e.message}")
        }
        session.seekTo(NleTimeUtil.toDuration(startTime))

        AppLogger.debug("NleModel: ${model.toJsonString()}")

        return true
    }

    override fun redo(): Boolean {
        if (!editor.canRedo()) return false

        session.pause()

        val startTime = session.getCurrentPosition()
        listeners.forEach { it.onBeforeOperation(Operation.REDO) }

        val ret = editor.redo()
        listeners.forEach { it.onAfterOperation(Operation.REDO, ret) }
        // The seek and logging run only on success. Unlike undo, exceptions here
        // are not caught.
        if (ret) {
            session.seekTo(NleTimeUtil.toDuration(startTime))
            AppLogger.debug("NleModel: ${model.toJsonString()}")
        }
        return ret
    }

    override fun canUndo(): Boolean {
        return editor.canUndo()
    }

    override fun canRedo(): Boolean {
        return editor.canRedo()
    }

}
