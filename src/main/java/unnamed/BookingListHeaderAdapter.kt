package unnamed

import android.view.View
import com.norvitix.android.R

class BookingListHeaderAdapter(private val clickListener: View.OnClickListener) :
        AdapterSupplier<ItemViewHolder>() {

    override fun getLayoutId(): Int {
        return R.layout.layout_booking_list_header
    }

    override fun onCreateViewHolder(view: View): ItemViewHolder {
        return createViewAllHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder) {
    }

    protected open fun createViewAllHolder(view: View): ViewAllHolder {
        return ViewAllHolder(view)
    }

    /**
     * Inner so the holder can reach the adapter's click listener. The listener is attached once at
     * creation, and onBindViewHolder binds nothing.
     */
    inner class ViewAllHolder(view: View) : ItemViewHolder(view) {
        private val viewAllPoi: View = view.findViewById<View>(R.id.linear_layout_view_all_poi)

        init {
            viewAllPoi.setOnClickListener(clickListener)
        }
    }
}
