package unnamed

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.base.functions.IFunctionHandler
import com.ss.ugc.android.editor.base.functions.IFunctionManager

/**
 * Stand-in for the video editor SDK's missing FuncBarPanel (outside code, not served by any
 * registry; written from unnamed.BottomPanel): the bar's handlers and the item whose children it
 * shows; a back press clears that item.
 */
class FuncBarPanel(val activity: FragmentActivity, val functionManager: IFunctionManager) {
    val handlers = ArrayList<IFunctionHandler>()

    var shownItem: FunctionItem? = null
        private set

    fun addHandler(handler: IFunctionHandler) {
        handlers.add(handler)
    }

    fun refreshItem(item: FunctionItem) {
        shownItem = item
    }

    fun onBackPressed() {
        shownItem = null
    }
}
