package unnamed

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.BaseFunctionHandler
import com.ss.ugc.android.editor.base.functions.FunctionItem

/**
 * Stand-in for the video editor SDK's missing RatioFunctionHandler (outside code, not served by any
 * registry): its panels are not built, so it takes no function item.
 */
class RatioFunctionHandler(activity: FragmentActivity, containerId: Int) : BaseFunctionHandler(activity, containerId) {
    override fun isNeedHandle(funcItem: FunctionItem): Boolean = false

    override fun onHandleClicked(funcItem: FunctionItem) {}
}
