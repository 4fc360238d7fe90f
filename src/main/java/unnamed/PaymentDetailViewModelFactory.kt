/*
 * Factory that builds a payment-detail view model for one transaction id, passing the application
 * along. It returns that model cast unchecked to T, whatever class is requested.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.ui.activity.profile.payment.viewmodel.PaymentDetailViewModel

class PaymentDetailViewModelFactory(
    private val application: Application,
    private val transactionId: String
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = PaymentDetailViewModel(application, transactionId) as T
        return viewModel
    }
}
