/*
 * Supplies a ViewModelProvider with BookingShortReviewViewModel instances built from an
 * Application, a BookingModel and four UI listeners that the factory holds.
 */
package unnamed

import android.app.Application
import android.view.View
import android.widget.RatingBar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingShortReviewViewModel

class BookingShortReviewViewModelFactory(
    private val application: Application,
    private val bookingModel: BookingModel,
    private val closePageClickListener: View.OnClickListener,
    private val confirmClickListener: View.OnClickListener,
    private val addCommentClickListener: View.OnClickListener,
    private val onRatingBarChangeListener: RatingBar.OnRatingBarChangeListener
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of
        // BookingShortReviewViewModel, so the unchecked cast to T holds because the new instance
        // is always a subtype of the requested class.
        if (modelClass.isAssignableFrom(BookingShortReviewViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BookingShortReviewViewModel(application, bookingModel, closePageClickListener, confirmClickListener, addCommentClickListener,onRatingBarChangeListener) as T
        }
        // Any other requested class fails here instead of returning null.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
