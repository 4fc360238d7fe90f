/*
 * Holds one reward row's data in rewardLiveData, with selectedReward kept as the reference its
 * creator passes in.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norvitix.android.network.models.CreditCardPromotionModel

import java.util.concurrent.atomic.AtomicReference

class PaymentRewardsBottomSheetItemViewModel(val selectedReward: AtomicReference<CreditCardPromotionModel?>): ViewModel() {

    val rewardLiveData = MutableLiveData<CreditCardPromotionModel>()
}
