package com.norvitix.android.ui.activity.emenu.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.RewardListRewardResponse

class PaymentPreviewViewModel(application: Application) : AndroidViewModel(application) {
    var requestContext: String? = null
    /**
     * Starts as null and loadingStatus as false, so observers get a defined first value.
     */
    val rewardResponse: MutableLiveData<RewardListRewardResponse?> =
        MutableLiveData<RewardListRewardResponse?>(null)

    val loadingStatus: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /** The promo code accepted on the add-promo-code page. */
    val promoCode: MutableLiveData<String?> = MutableLiveData<String?>(null)

    /** Set when the payment page opens its reward list layer. */
    val rewardListVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /** Set while a proceed to the payment method waits for the reward list. */
    val proceedPending: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    fun updatePromoCode(code: String?) {
        promoCode.value = code
    }
}
