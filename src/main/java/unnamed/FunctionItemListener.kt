/*
 * Callback interface that reports a clicked function item together with the index that was
 * selected before the click.
 */
package unnamed

import com.ss.ugc.android.editor.base.functions.FunctionItem

interface FunctionItemListener {

    fun onItemClick(item: FunctionItem, oldSelectedIndex: Int)

}
