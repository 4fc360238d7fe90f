/*
 * Holds what the card returned for application selection, split into the parts the read checks
 * inspect, plus whether the chosen candidate supports deferred authorization; any part may be
 * absent.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.state

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class CardResponseState(
    val dedicatedFileName: Tlv?,
    val apduResponse: ApduResponse<*, *>?,
    val applicationLabel: Tlv?,
    val responseTlv: Tlv?,
    val deferredAuthorizationSupported: Boolean
) {
    /**
     * Empty state used when no selection response exists; with every part null,
     * DedicatedFileNameCheck stops the read chain.
     */
    constructor(): this(
        dedicatedFileName = null,
        apduResponse = null,
        applicationLabel = null,
        responseTlv = null,
        deferredAuthorizationSupported = false
    )

    override fun toString(): String = toJSONString()

    /**
     * Null parts count as 0 and the flag as 1 or 0, folded with factor 31, so the empty state
     * hashes to 0.
     */
    override fun hashCode(): Int = (dedicatedFileName?.hashCode() ?: 0).times(31)
        .plus(apduResponse?.hashCode() ?: 0).times(31)
        .plus(applicationLabel?.hashCode() ?: 0).times(31)
        .plus(responseTlv?.hashCode() ?: 0).times(31)
        .plus(if (deferredAuthorizationSupported) 1 else 0)

    override fun equals(other: Any?): Boolean = when (other) {
        is CardResponseState -> dedicatedFileName == other.dedicatedFileName
                && apduResponse == other.apduResponse
                && applicationLabel == other.applicationLabel
                && responseTlv == other.responseTlv
                && deferredAuthorizationSupported == other.deferredAuthorizationSupported
        else -> false
    }
}
