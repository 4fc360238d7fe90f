/*
 * Chooses the reward section title for a payment from string resources, using the loyalty-point
 * state to pick one.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.ORPaymentResponse

internal data object RewardTitle : (ORPaymentResponse?) -> String {
    // Application instance, looked up through the application's static accessor.
    private val app: NorviTixApplication
        get() =
            NorviTixApplication.getInstance(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt(),
            ) as NorviTixApplication

    /**
     * Only an explicit true for isLoyaltyPointEarnInactive selects the invalid title. A null
     * payment, null pointInfo or false gives the regular reward title.
     */
    override fun invoke(payment: ORPaymentResponse?) =
        if (payment?.pointInfo?.isLoyaltyPointEarnInactive == true) {
            app.getString(R.string.orpay_reward_invalid_title)
        } else {
            app.getString(R.string.takeaway_reward_title)
        }
}
