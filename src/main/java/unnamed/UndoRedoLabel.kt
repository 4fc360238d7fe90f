package unnamed

import android.content.Context

import com.ss.ugc.android.editor.core.R
import com.ss.ugc.android.editor.core.listener.ActionType
import com.ss.ugc.android.editor.core.listener.Operation

/**
 * Builds the text of an undo or redo label for a history node. It looks up the node's action name
 * id in resId, which holds up to two string ids.
 */
object UndoRedoLabel {
    @JvmStatic
    fun getLabel(
        historyNode: HistoryNode,
        operation: Operation,
        context: Context,
        resId: Map<String, Array<Int?>>
    ): String {
        val historyLabel = if (operation == Operation.UNDO) historyNode.getUndoName() else historyNode.getRedoName()
        val operationLabel = context.getString(if (operation == Operation.UNDO) R.string.ck_undo else R.string.ck_redo)
        // An action with no entry, or with an empty array, gets an empty label.
        val nameId = resId[historyNode.getActionNameId()]?.getOrNull(0) ?:return ""
        val childNameId = resId[historyNode.getActionNameId()]?.getOrNull(1)

        // Transition actions use the node's own undo or redo name.
        return if (historyNode.getActionNameId() == ActionType.TRANSITION.getNameId()) {
            historyLabel
        } else if (childNameId == null) {
            "$operationLabel: ${context.getString(nameId)}"
        } else {
            // With two ids, the first is the undo text and the second is the redo text, with no
            // operation prefix.
            context.getString(if (operation == Operation.UNDO) nameId else childNameId)
        }
    }
}
