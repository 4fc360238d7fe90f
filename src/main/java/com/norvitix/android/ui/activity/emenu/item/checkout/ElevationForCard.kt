/*
 * Maps card info to an elevation in pixels: 6dp is converted through the display density (12 px at
 * density 2) when offers is an empty list. Otherwise the result is 0, including when cardInfo or
 * offers is null.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import android.app.Application
import android.util.TypedValue

import com.norvitix.android.network.models.GatewayModel

internal class ElevationForCard(
    private val application: Application
) : (GatewayModel.CardInfoModel?) -> Float {

    override fun invoke(it: GatewayModel.CardInfoModel?): Float =
            (it?.offers?.isEmpty() == true).takeIf { it }?.let {
                application.resources.displayMetrics
                        .let { metrics ->
                            TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    6f,
                                    metrics)
                        }
            } ?: 0f
}
