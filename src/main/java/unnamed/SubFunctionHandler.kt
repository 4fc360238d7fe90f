package unnamed

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.BaseFunctionHandler
import com.ss.ugc.android.editor.base.functions.FunctionItem

/**
 * Stand-in for the video editor SDK's missing SubFunctionHandler (outside code, not served by any
 * registry): the handler of sub-items, given the bar's controller; its panels are not built, so it
 * takes no function item.
 */
class SubFunctionHandler(val controller: FuncBarController, activity: FragmentActivity, containerId: Int) :
    BaseFunctionHandler(activity, containerId) {
    override fun isNeedHandle(funcItem: FunctionItem): Boolean = false

    override fun onHandleClicked(funcItem: FunctionItem) {}
}
