/*
 * Bundles a profile's EMV, terminal and CAPK parameters with its supported payment methods into
 * one record that kotlinx.serialization can encode and decode.
 */
package com.peltero.sdk.headless.model.internal

import com.peltero.sdk.headless.model.deviceParam.CapkParam
import com.peltero.sdk.headless.model.deviceParam.EmvParam
import com.peltero.sdk.headless.model.deviceParam.TerminalParam
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceParam(
    val profileId: String,
    val emvParams: List<EmvParam>,
    val terminalParam: TerminalParam,
    val capkParams: List<CapkParam>,
    val supportedPayments: List<PaymentMethod>,
)
