/*
 * Each provide call builds a new ApduProcessingPair from the APDU response fixed at construction
 * and the flow's current combination status.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processing.pair

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ProcessingPairFactory(private val apdu: ApduResponseImpl) : DataSource2<Any> {
    override fun provide(transactionFlow: TransactionFlow): Any {
        return transactionFlow.processingData().combinationStatus().let { ApduProcessingPair(apdu, it) }
    }
}
