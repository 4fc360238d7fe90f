/*
 * Callbacks for applying, selecting or updating a FunctionItem, and for resetting.
 */
package unnamed

import com.ss.ugc.android.editor.base.functions.FunctionItem

interface FunctionItemOperation {

    fun onFunctionApply(item: FunctionItem)
    fun onFunctionSelect(item: FunctionItem)
    fun onFunctionUpdate(item: FunctionItem)
    fun onFunctionReset()
}
