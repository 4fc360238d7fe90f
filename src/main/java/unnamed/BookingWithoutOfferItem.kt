package unnamed

import android.view.View
import com.norvitix.android.R

class BookingWithoutOfferItem(private val bookingWithoutOfferClickListener: View.OnClickListener) :
    RecyclerItem() {
   override fun onCreateViewHolder(parent: View): RecyclerItemViewHolder {
        return createHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerItemViewHolder) {
        // The cast holds because createHolder is the only holder factory here.
        bindClickListener(holder as BookingWithoutOfferItem.BookingViewHolder)
    }

  override  fun getLayoutId(): Int {
        return R.layout.booking_without_offer_layout
    }

    protected fun createHolder(view: View): BookingViewHolder {
        return BookingViewHolder(view)
    }

    protected fun bindClickListener(hierarchy: BookingViewHolder?) {
        if (hierarchy != null) {
            val itemView = hierarchy.itemView
            // The listener covers the whole row, so a tap anywhere on it fires the listener given
            // at construction.
            itemView?.setOnClickListener(bookingWithoutOfferClickListener)
        }
    }

    class BookingViewHolder(view: View) :
        RecyclerItemViewHolder(view)
}
