/*
 * Serializable data class holding an SDK ID, a customer ID and a device key type.
 */
package com.peltero.sdk.headless.model.internal

import kotlinx.serialization.Serializable

@Serializable
data class InitialKeyRequest(
    val sdkId: String,

    val customerId: String,

    val deviceKeyType: DeviceKeyType
)
