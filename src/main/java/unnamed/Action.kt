/*
 * A sealed set of immutable events, so a when over Action can be exhaustive without an else
 * branch.
 */
package unnamed

import com.ss.ugc.android.editor.base.functions.FunctionItem

sealed class Action {
    data class FuncItemClickAction(val funcItem: FunctionItem, val position: Int) : Action()
    data class CurrentFuncTypeAction(val funcType: String?) : Action()
    /**
     * The item may be null, so handlers must accept a back press with no item.
     */
    data class BackClickAction(val funcItem: FunctionItem?) : Action()
    data class BackToRootAction(val isRoot: Boolean) : Action()
}
