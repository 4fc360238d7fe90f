/*
 * Defines how a reusable item view is reset, bound to DATA and queried.
 */
package unnamed

import android.view.View

interface ItemViewContract<DATA> {
    fun reset()
    fun bind(data: DATA)
    fun refresh()
    fun setPosition(position: Int)
    fun getRootView(): View
    fun getChildView(viewId: Int): View?
}
