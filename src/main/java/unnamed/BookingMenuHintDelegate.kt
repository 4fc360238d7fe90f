/*
 * Recycler item that inflates layout_booking_menu_hint and wraps the view in its inner ViewHolder,
 * whose bind step sets no data.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.R

class BookingMenuHintDelegate : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_booking_menu_hint
    }

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder) {
        // The cast holds because onCreateViewHolder builds this item's ViewHolder through
        // createViewHolder; a holder created anywhere else would throw ClassCastException.
        bind(viewHolder as ViewHolder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createViewHolder(view)
    }

    protected open fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    protected open fun bind(viewHolder: ViewHolder) {
    }

    inner class ViewHolder(view: View) : NorviTixRecyclerViewHolder(view)
}
