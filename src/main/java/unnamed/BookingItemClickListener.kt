package unnamed

import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.DeepLinkModel

/**
 * A booking picked in the pay-at-table booking-record layer, with the deep link that opened the
 * layer: the row's click (item binding, adapter), the list's handler in the layer's view model,
 * and the fragment's next step.
 */
fun interface BookingItemClickListener {
    fun onBookingItemClick(deepLinkModel: DeepLinkModel, booking: BookingModel)
}
