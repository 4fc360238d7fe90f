/*
 * Builds DoubleBookingListingViewModel with the booking id, the region id and four click listeners
 * supplied by the caller. A ViewModelProvider cannot pass these constructor arguments by itself.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingListingViewModel

class DoubleBookingListingViewModelFactory(
	private val application: Application,
	private val bookingId: String,
	private val regionId: Int,
	private val cancelBookingListener: View.OnClickListener,
	private val editBookingListener: View.OnClickListener,
	private val closePageClickListener: View.OnClickListener,
	private val callRestaurantClickListener: View.OnClickListener
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// isAssignableFrom also accepts a request for any supertype of
		// DoubleBookingListingViewModel. The result is cast unchecked to T, and that cast is why
		// the warning is suppressed.
		if (modelClass.isAssignableFrom(DoubleBookingListingViewModel::class.java)) {
			return DoubleBookingListingViewModel(
				application,
				bookingId,
				regionId,
				cancelBookingListener,
				editBookingListener,
				closePageClickListener,
				callRestaurantClickListener
			) as T
		}
		// A request for any other ViewModel class fails here rather than returning null.
		throw IllegalArgumentException("Unknown ViewModel class")
	}
}
