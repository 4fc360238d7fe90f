/*
 * Returns the full-size URL of a POI's premium menu photo, or null when any part is missing.
 */
package com.norvitix.android.ui.activity.bookingflow

import com.norvitix.android.network.models.PoiModel

internal object PremiumMenuFullUrl : Function1<PoiModel?, String?> {
    override fun invoke(model: PoiModel?): String? = model?.premiumMenuPhoto?.urls?.full
}
