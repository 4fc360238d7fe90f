/*
 * Builds the CardResponseState that the read checks inspect from the selection response stored on
 * the flow.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.state

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponse
import com.talrolio.mpos.sdk.transaction.flow.DataSource
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class CardResponseStateFactory: DataSource<CardResponseState> {
    /**
     * A null selectApplicationResponse or content gives the empty state; a null response leaves
     * apduResponse, label and responseTlv null, and a missing entry-point candidate gives false.
     */
    override fun provide(flow: TransactionFlow): CardResponseState =
        flow.processingData.selectApplicationResponse
            ?.content
            ?.let {
                CardResponseState(
                    dedicatedFileName = it.tlv,
                    apduResponse = it.response as ApduResponse?,
                    applicationLabel = (it.response as ApduResponse?)?.info?.tlv,
                    responseTlv = (it.response as ApduResponse?)?.tlv,
                    deferredAuthorizationSupported = flow.processingData.entryPoint.candidate
                        ?.deferredAuthorizationSupported ?: false
                )
            }
            ?:CardResponseState()
}
