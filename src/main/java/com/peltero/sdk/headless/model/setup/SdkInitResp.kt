/*
 * Holds sdkVersion and sdkId; it is the only model here marked @Serializable for
 * kotlinx.serialization.
 */
package com.peltero.sdk.headless.model.setup

import kotlinx.serialization.Serializable

@Serializable
data class SdkInitResp(
    val sdkVersion: String,
    val sdkId: String,
)
