package unnamed

import com.ss.ugc.android.editor.base.functions.BaseFunctionHandler

/**
 * Stand-in for the video editor SDK's missing FuncBarController (outside code, not served by any
 * registry): the function bar's handlers, its navigator and bar. The bar's views are the SDK's
 * function-bar module, which is not built: navigation and item state do nothing, back is not taken.
 */
class FuncBarController {
    val handlers = ArrayList<BaseFunctionHandler>()
    private val navigator = FunctionNavigator()
    private val funcBar = FuncBar()

    fun addFunctionHandler(handler: BaseFunctionHandler) {
        handlers.add(handler)
    }

    fun onAllHandlersAdded() {}

    fun getFunctionNavigator() = navigator

    fun getFuncBar() = funcBar

    fun handleBack(): Boolean = false

    class FunctionNavigator {
        fun showRoot() {}
        fun selectFunction(type: String) {}
    }

    class FuncBar {
        fun enableFuncItem(type: String) {}
    }
}
