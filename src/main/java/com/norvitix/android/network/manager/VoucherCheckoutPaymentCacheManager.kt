package com.norvitix.android.network.manager

import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import unnamed.AppConfigModelUtil

object VoucherCheckoutPaymentCacheManager : APICacheManager<CheckoutPaymentInfoModel>() {

    override fun cacheTimeout(): Long {
        // Uses the configured timeout, or 5_000 when any config level is null.
        return (AppConfigModelUtil.setCustomHttpHeaders().percentDownloaded?.voucherConfig?.cacheTimeout?.toLong() ?: 5_000L)
    }
}
