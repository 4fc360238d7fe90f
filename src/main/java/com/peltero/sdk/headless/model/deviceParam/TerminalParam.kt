/*
 * Holds terminal-level settings as serializable strings; the merchant name and both contactless
 * reader capability fields may be null.
 */
package com.peltero.sdk.headless.model.deviceParam

import kotlinx.serialization.Serializable

@Serializable
data class TerminalParam(
    val terminalType: String,
    val merchantCategoryCode: String,
    val merchantName: String?,
    val countryCode: String,
    val tranCurrCode: String,
    val terminalCapability: String,
    val ctlReaderCapability: String?,
    val ctlReaderCapabilityAmex: String?,
)
