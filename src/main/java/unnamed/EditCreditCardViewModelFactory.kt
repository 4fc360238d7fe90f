/*
 * Supplies the edit-credit-card view model, passing it the application and click listener and
 * storing the given bank model, which may be null, in its bankModel value.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.network.models.BankModel
import com.norvitix.android.ui.activity.member.payment.viewmodel.EditCreditCardViewModel

class EditCreditCardViewModelFactory(
    private val application: Application,
    private val bankModel: BankModel?,
    val clickListener: View.OnClickListener
) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * modelClass is not read; every call builds a new EditCreditCardViewModel and casts it to T
     * without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditCreditCardViewModel(application, clickListener).apply {
            this.bankModel.value = this@EditCreditCardViewModelFactory.bankModel
        } as T
    }
}
