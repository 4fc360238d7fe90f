/*
 * Immutable pairing of a FunctionItem with an index, with data-class equality and copy.
 */
package unnamed

import com.ss.ugc.android.editor.base.functions.FunctionItem

data class InsertFunItem(
    val index: Int,
    val functionItem: FunctionItem
)
