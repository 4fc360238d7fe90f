/*
 * Builds a BookingPaymentInfoViewModel for a ViewModelProvider from the application, the shared
 * LiveData holders and the click listeners captured at construction. The same LiveData instances
 * go into the view model, so the caller and the view model see the same values.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.VoucherModel
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPaymentInfoViewModel

/**
 * [BookingPaymentInfoViewModel] 的工厂类。
 */
@Suppress("UNCHECKED_CAST")
class BookingPaymentInfoViewModelFactory(
    private val application: Application,
    private val bookingModel: MutableLiveData<BookingModel>,
    private val paymentMethod: MutableLiveData<VoucherModel.PaymentInfoModel?>,
    private val bookingMenuListAdapter: MutableLiveData<BookingMenuAdapter?>,
    private val usedOfferAdapter: MutableLiveData<MultiTypeAdapter?>,
    private val viewPaymentRecordClickListener: View.OnClickListener,
    private val resetPasswordClickListener: View.OnClickListener? = null
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for BookingPaymentInfoViewModel itself or any supertype of it,
        // such as ViewModel, so those requests also get this view model.
        if (modelClass.isAssignableFrom(BookingPaymentInfoViewModel::class.java)) {
            return BookingPaymentInfoViewModel(
                application,
                bookingModel,
                paymentMethod,
                bookingMenuListAdapter,
                usedOfferAdapter,
                viewPaymentRecordClickListener,
                resetPasswordClickListener
            ) as T
        }
        // Any other requested class fails here rather than returning an object of the wrong type
        // through the unchecked cast.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
