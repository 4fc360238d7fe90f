/*
 * Builds a PromoCodeDetailViewModel from values captured at construction, so the Android lifecycle
 * framework can create it with arguments it cannot supply itself. The factory keeps the
 * application, ids, promo code, booking and price data, and passes them to the view model's
 * constructor when create is called.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.ui.activity.emenu.viewModel.PromoCodeDetailViewModel

class PromoCodeDetailViewModelFactory (
    private val application: Application,
    private val regionId: Int,
    private val countryId: Int,
    private val offerId: Int,
    private val entityId: String?,
    private val promoCode: String?,
    private val bookingId: String? = null,
    private val isSelected: Boolean?,
    private val isGroupForbid: Boolean,
    private val isMyReward: Boolean? = false,
    private val isPayment: Boolean? = false,
    private val couponId: Int,
    private val deeplinkExtraData: String?,
    private val totalPrice: Double
    )
    : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, this returns a PromoCodeDetailViewModel cast to T
        // without a type check.
        return PromoCodeDetailViewModel(application, regionId, offerId, entityId, promoCode, isSelected, isGroupForbid, isMyReward, couponId, isPayment,bookingId, deeplinkExtraData, totalPrice) as T
    }

}
