/*
 * Supplies a list header row that inflates layout_booking_list_header and wires its view-all area
 * to the constructor's click listener. Binding sets nothing, so the row shows no data.
 */
package unnamed

import android.view.View
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.R

class BookingListHeaderAdapter(private val clickListener: View.OnClickListener) :
        NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId(): Int {
        return R.layout.layout_booking_list_header
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createViewAllHolder(view)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
    }

    protected open fun createViewAllHolder(view: View): ViewAllHolder {
        return ViewAllHolder(view)
    }

    inner class ViewAllHolder(view: View) : NorviTixRecyclerViewHolder(view) {
        private val viewAllPoi: View = view.findViewById<View>(R.id.linear_layout_view_all_poi)

        init {
            // The listener is attached once, when the holder is built, because onBindViewHolder
            // sets nothing.
            viewAllPoi.setOnClickListener(clickListener)
        }
    }
}
