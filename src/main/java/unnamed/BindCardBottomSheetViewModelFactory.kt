/*
 * Gives the bind-card bottom sheet view model a bank model and point type taken from an optional
 * membership point model, along with the payment flag as passed.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.network.models.MembershipPointModel
import com.norvitix.android.ui.activity.member.payment.viewmodel.BindCardBottomSheetViewModel

class BindCardBottomSheetViewModelFactory (
        private val app: Application,
        private val membershipPointModel: MembershipPointModel?,
        private val isPayment: Boolean?
        ) : ViewModelProvider.AndroidViewModelFactory(app) {

    /**
     * Always returns a BindCardBottomSheetViewModel, whatever modelClass asks for. With a null
     * membershipPointModel, both the bank model and the type are null.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model =  membershipPointModel?.getBankModel(app.applicationContext)
        val type = membershipPointModel?.membershipPointType
        return BindCardBottomSheetViewModel(app, model, isPayment, type) as T
    }
}
