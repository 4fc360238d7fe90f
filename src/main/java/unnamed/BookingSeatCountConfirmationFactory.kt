/*
 * Builds BookingSeatCountConfirmationViewModel instances for ViewModelProvider by passing the
 * region, booking id and three click listeners held since construction into the view model's
 * constructor.
 */
package unnamed

import android.app.Application
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingSeatCountConfirmationViewModel

class BookingSeatCountConfirmationFactory(
    private val application: Application,
    private val regionId: Int,
    private val bookingId: String,
    private val confirmClickListener: View.OnClickListener,
    private val editClickListener: View.OnClickListener,
    private val closePageClickListener: View.OnClickListener
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts the view model class itself or any supertype of it, so the cast below
        // matches the requested type.
        if (modelClass.isAssignableFrom(BookingSeatCountConfirmationViewModel::class.java)) {
            return BookingSeatCountConfirmationViewModel(application, regionId, bookingId, confirmClickListener, editClickListener, closePageClickListener) as T
        }
        // Any other requested class fails here instead of returning null.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
