package unnamed

import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.base.functions.IFunctionHandlerRegister
import com.ss.ugc.android.editor.base.functions.IFunctionManager
import com.ss.ugc.android.editor.bottom.mvi.FunctionBarViewModel

/**
 * Stand-in for the video editor SDK's missing FunctionManagerImpl (outside code, not served by any
 * registry; written from unnamed.BottomPanel): moves the bar's selection in the tree, each item's
 * parent its own or the index's.
 */
class FunctionManagerImpl(
    private val viewModel: FunctionBarViewModel,
    private val itemIndex: FunctionItemIndex,
    val handlerRegister: IFunctionHandlerRegister
) : IFunctionManager {
    override fun expandFuncItem(item: FunctionItem) {
        viewModel.updateSelection(item, getDepthInFunctionTree(item))
    }

    override fun getDepthInFunctionTree(item: FunctionItem): Int {
        var depth = 0
        var parent = item.parent ?: itemIndex.findParent(item)
        while (parent != null) {
            depth++
            parent = parent.parent ?: itemIndex.findParent(parent)
        }
        return depth
    }
}
