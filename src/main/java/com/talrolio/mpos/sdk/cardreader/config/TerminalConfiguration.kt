/*
 * Holds a terminal's country, type, identifier, version and capabilities, plus optional exception
 * file, tax and merchant settings, in one immutable value. Only the first five fields must be
 * supplied.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.extensions.toJSONString

data class TerminalConfiguration(
    val countryCode: String,
    val capabilities: TerminalCapabilitiesQualifiers,
    val terminalType: TerminalType,
    val terminalId: String,
    val applicationVersionNumber: String,
    val exceptionFile: List<String> = emptyList(),
    val valueAddedTax1: String? = null,
    val valueAddedTax2: String? = null,
    val merchantCategoryCode: String? = null,
    val merchantNameAndLocation: String? = null
) {
    /**
     * Replaces the generated data-class string with the toJSONString output, so printing or
     * logging an instance gives JSON.
     */
    override fun toString(): String {
        return this.toJSONString()
    }
}
