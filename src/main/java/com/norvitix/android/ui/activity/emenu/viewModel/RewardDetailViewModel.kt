package com.norvitix.android.ui.activity.emenu.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.norvitix.android.R
import android.app.Activity
import kotlin.reflect.KClass
import com.norvitix.android.ui.activity.member.payment.viewmodel.BindCardBottomSheetViewModel
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum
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
    val terms: LiveData<String?> = offer.map { it?.tc }
    val details: LiveData<String?> = offer.map { it?.howToRedeem }
    val errorCode = MutableLiveData<Int>()
    val navigation = SingleLiveEvent<NavigationEvent?>()
    val finishEvent = SingleLiveEvent<Boolean>()
    var hidePoiInfo = false

    // The screen's rows from the offer (the reward_detail_* strings are this screen's own). CHECK: the status
    // codes are OfferCurrentStatusEnum's; which rows stand in the optional block is decided by the layout's names.
    private fun text(res: Int): String = getApplication<Application>().getString(res)
    private fun isActive(o: CampaignOfferModel?) = o?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() ||
        o?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()
    val subtitle: LiveData<String?> = offer.map { o ->
        if (o == null || hidePoiInfo || (!o.isAllPoi && o.pois.isNullOrEmpty())) null else text(R.string.reward_detail_poi_info_title)
    }
    val firstInfo: LiveData<String?> = offer.map { o ->
        when {
            o == null || hidePoiInfo -> null
            o.isAllPoi || (o.pois?.size ?: 0) > 1 -> text(R.string.reward_detail_poi_info_multiple_poi)
            else -> o.pois?.firstOrNull()?.name
        }
    }
    val secondInfo: LiveData<String?> = offer.map { o ->
        if ((o?.serviceTypes?.size ?: 0) > 1) text(R.string.reward_detail_applied_service_multiple_service) else null
    }
    val remark: LiveData<String?> = offer.map { it?.promoCode }
    val note: LiveData<String?> = offer.map { it?.tag }
    val isOptionalLayoutVisible: LiveData<Boolean> = offer.map { !it?.promoCode.isNullOrEmpty() || !it?.tag.isNullOrEmpty() }
    val isDividerVisible: LiveData<Boolean> = isOptionalLayoutVisible
    val statusColor: LiveData<Int> = offer.map {
        ContextCompat.getColor(getApplication(), if (isActive(it)) com.norvitix.mpsdk.R.color.br else com.norvitix.mpsdk.R.color.dgy)
    }
    // The card list the bind button leads to after the bind sheet (a subclass names it)
    protected open val bindCardTarget: KClass<out Activity>? get() = null

    // The bottom button: apply (from a payment), bind a card, or the offer's state (no listener: the greyed style)
    val buttonText: LiveData<String?> = offer.map { o ->
        when (o?.currentStatus) {
            null -> null
            OfferCurrentStatusEnum.COUPON_STATUS_NOT_STARTED.value() -> text(R.string.reward_detail_inactive)
            OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value() -> text(R.string.reward_detail_expired)
            OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REACHED_QUOTA.value(),
            OfferCurrentStatusEnum.COUPON_SLOD_OUT.value() -> text(R.string.reward_detail_quotafull)
            OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value() -> text(R.string.reward_detail_used)
            else -> when {
                !isActive(o) -> null
                isPayment == true -> text(R.string.reward_detail_apply_offer_btn)
                o.showBindCardBtn -> o.bindBtnText
                else -> null
            }
        }
    }
    val buttonClickListener: LiveData<View.OnClickListener?> = offer.map { o ->
        when {
            !isActive(o) -> null
            isPayment == true -> View.OnClickListener { finishEvent.value = true }
            o!!.showBindCardBtn && bindCardTarget != null -> View.OnClickListener {
                // RewardDetailFragment's SHOW_BIND_BOTTOM_SHEET_KEY: the fragment shows the bind sheet first
                navigation.value = NavigationEvent(0, bindCardTarget!!, Bundle().apply {
                    putBoolean("showBindBottomSheet", true)
                    putString("listType", o.membershipPointType)
                })
            }
            else -> null
        }
    }
    // An ORPay offer's "view tutorial" link; its click asks the screen for the redeem-method tutorial
    val actionText: LiveData<String?> = offer.map { if (it?.allowORPay == true) text(R.string.myvoucher_purchased_orpay_viewtutorial) else null }
    val tutorialEvent = SingleLiveEvent<Boolean>()

    fun onActionClick() {
        tutorialEvent.value = true
    }

    // The bind button's start icon: the AIA point icon for an AIA offer
    val buttonStyle: LiveData<Int?> = offer.map {
        if (it?.showBindCardBtn == true && it.membershipPointType == BindCardBottomSheetViewModel.AIA_POINT_TYPE) R.drawable.icon_icon_mypoint_currency_aia else null
    }

    abstract fun fetchData()

    fun refresh() {
        fetchData()
    }

    override fun onCleared() {
        super.onCleared()
        viewModelCoroutineScope.cancel()
    }
}
