/*
 * A list row that shows a fixed booking-without-offer layout and carries no data of its own. Taps
 * anywhere on the row go to the listener given at construction. onCreateViewHolder makes a
 * BookingViewHolder, and onBindViewHolder casts the holder back to that type before it attaches
 * the listener.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.R

class BookingWithoutOfferItem(private val bookingWithoutOfferClickListener: View.OnClickListener) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
   override fun onCreateViewHolder(parent: View): NorviTixRecyclerViewHolder {
        return createHolder(parent)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds for holders made by createHolder, which onCreateViewHolder always uses.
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
            // The listener is set on the holder's root view, so the whole row responds to taps,
            // not just one child view.
            itemView?.setOnClickListener(bookingWithoutOfferClickListener)
        }
    }

    class BookingViewHolder(view: View) :
        NorviTixRecyclerViewHolder(view)
}
