/*
 * Caches take-away checkout payment info. The timeout comes from the take-away config's
 * cacheTimeout, or 5000 when any part of that chain is null.
 */
package com.norvitix.android.network.manager

import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import unnamed.AppConfigManager

object TakeAwayCheckoutPaymentCacheManager : APICacheManager<CheckoutPaymentInfoModel>() {

    override fun cacheTimeout(): Long {
        return (AppConfigManager.getInstance().applicationInfo?.takeAwayConfig?.cacheTimeout?.toLong() ?: 5_000L)
    }
}
