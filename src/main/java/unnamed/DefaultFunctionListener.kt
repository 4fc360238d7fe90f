/*
 * Provides an open OnFunctionListener whose click, selection, close and change overrides all do
 * nothing, so subclasses override only the events they need.
 */
package unnamed

import com.ss.ugc.android.editor.base.functions.FunctionItem

open class DefaultFunctionListener: OnFunctionListener {
    override fun onFunctionClick(functionItem: FunctionItem) {
    }

    override fun onFunctionSelected(functionItem: FunctionItem) {
    }

    override fun onClose() {
    }

    override fun onFunctionChanged(functionItem: FunctionItem?) {
    }
}
