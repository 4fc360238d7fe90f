package com.talrolio.mpos.sdk.card.connectors

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError

/**
 * The host's link to the card in the field (NFC): exchanges one command APDU for the card's whole
 * answer, status word included, as the response content.
 */
interface CardConnector {
    var enabled: Boolean

    var onConnectionEstablishedCallback: OnConnectionEstablishedCallback?

    fun execute(apduRequest: ApduRequest<*>): ApduResponse<ByteArray, out ApduError>

    /** Milliseconds the card took to connect and to answer the last command. */
    val connectionTime: Long
    val executionTime: Long

    /** Told when a card comes into the field and the link to it is up. */
    fun interface OnConnectionEstablishedCallback {
        fun onConnectionEstablished()
    }
}
