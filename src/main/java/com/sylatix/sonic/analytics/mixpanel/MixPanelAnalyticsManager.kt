// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.analytics.mixpanel

import android.content.Context
import com.sylatix.sonic.analytics.mixpanel.model.TrackEvent
import com.sylatix.sonic.controller.SonicEnvironment
import com.sylatix.sonic.model.SonicMerchant

/**
 * The SDK's analytics reporter (Mixpanel, an analytics service). Plain stand-in: the SDK's analytics
 * project token is not here, so no record is written or sent; events are dropped.
 */
internal class MixPanelAnalyticsManager(
    private val context: Context,
    private var sonicMerchant: SonicMerchant,
    private val cueName: String,
    private val cueVersion: String?,
    private val sonicEnvironment: SonicEnvironment
) {
    fun setSonicMerchant(merchant: SonicMerchant) {
        sonicMerchant = merchant
    }

    fun trackEvent(trackEvent: TrackEvent) {
    }
}
