package com.norvitix.android.network.models

/** A delivery address to save (DeliveryService.updateUserDeliveryAddress). */
data class UpdateUserDeliveryAddressRequest(
    val regionId: Int,
    val addressId: Int?,
    val latitude: Double,
    val longitude: Double,
    val addressString: String?,
    val line1: String?,
    val line2: String?,
    val remarks: String?
)
