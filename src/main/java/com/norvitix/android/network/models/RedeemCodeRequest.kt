package com.norvitix.android.network.models

import unnamed.ThirdPartyPaymentHelper

/**
 * gatewayAppInstalled defaults to a fresh ThirdPartyPaymentHelper.getAvailableAppIds() call on every construction
 * that omits it. The secondary constructor requires a non-null pickup time and date and always
 * leaves tableName and both reference fields null.
 */
data class RedeemCodeRequest(
    val code: String?,
    val regionId: String,
    val poiId: String,
    val pickupTime: String? = null,
    val pickupDate: String? = null,
    val tableName: String? = null,
    val referenceId: String? = null,
    val referenceIdType: String? = null,
    val deliveryCode: String? = null,
    val clientOrderId: String? = null,
    val gatewayAppInstalled: List<String>? = ThirdPartyPaymentHelper.getAvailableAppIds()
) {
    // clientOrderId is forwarded to the created request
    constructor(
        code: String?,
        regionId: String,
        poiId: String,
        pickupTime: String,
        pickupDate: String,
        deliveryCode: String?,
        clientOrderId: String?
    ) : this(
        code = code,
        regionId = regionId,
        poiId = poiId,
        pickupTime = pickupTime,
        pickupDate = pickupDate,
        tableName = null,
        referenceId = null,
        referenceIdType = null,
        deliveryCode = deliveryCode,
        clientOrderId = clientOrderId,
        gatewayAppInstalled = ThirdPartyPaymentHelper.getAvailableAppIds()
    )
}
