/*
 * Supplies a list header row: it inflates layout_new_poi_list_header, wraps the view in a
 * HeaderHolder and binds nothing, so the header shows only its static layout content.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.view.View
import com.norvitix.android.R

class HeaderAdapter : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun getLayoutId() = R.layout.layout_new_poi_list_header

    override fun onCreateViewHolder(view: View) = createHolder(view)
    protected fun createHolder(view: View) = HeaderHolder(view)

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // 不需要bind数据
    }

    /**
     * Declared inner, so each holder keeps a reference to its enclosing adapter.
     */
    inner class HeaderHolder(view: View) : NorviTixRecyclerViewHolder(view)
}
