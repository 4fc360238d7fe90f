package unnamed

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingSeatCountConfirmationViewModel

/**
 * Builds the seat-count confirmation view model with its booking and the screen's three click
 * listeners (confirm, message, cancel).
 */
class BookingSeatCountConfirmationViewModelFactory(
    private val application: Application,
    private val regionId: Int,
    private val bookingId: String,
    private val onConfirmClick: View.OnClickListener,
    private val onMessageClick: View.OnClickListener,
    private val onCancelClick: View.OnClickListener
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BookingSeatCountConfirmationViewModel(application, regionId, bookingId, onConfirmClick, onMessageClick, onCancelClick) as T
}
