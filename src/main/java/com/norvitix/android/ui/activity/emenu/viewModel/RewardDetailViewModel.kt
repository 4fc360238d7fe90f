package com.norvitix.android.ui.activity.emenu.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.CampaignOfferModel
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.NavigationEvent

/**
 * Base of the reward detail screen's view models (RewardDetailFragment, built by PromoCodeDetailViewModelFactory):
 * the offer a subclass loads in fetchData(), the error code of a failed load, and the screen's navigation, finish
 * and hide-POI-info state.
 */
abstract class RewardDetailViewModel(
    app: Application,
    val bookingId: String?,
    val isSelected: Boolean?,
    val isGroupForbid: Boolean,
    val isMyReward: Boolean?,
    val offerId: Int,
    val couponId: Int?,
    val isPayment: Boolean?,
    val extraData: String?,
    val totalPrice: Double
) : AndroidViewModel(app) {

    protected val viewModelCoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val offer = MutableLiveData<CampaignOfferModel?>()
    val errorCode = MutableLiveData<Int>()
    val navigation = SingleLiveEvent<NavigationEvent?>()
    val finishEvent = SingleLiveEvent<Boolean>()
    var hidePoiInfo = false

    abstract fun fetchData()

    fun refresh() {
        fetchData()
    }

    override fun onCleared() {
        super.onCleared()
        viewModelCoroutineScope.cancel()
    }
}
