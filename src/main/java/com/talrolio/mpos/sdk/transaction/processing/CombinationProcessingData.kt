package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.transaction.TransactionData

/** The amounts of the transaction as entry-point pre-processing compares them. */
class TransactionAmounts(val amountAuthorized: Amount)

/** The combinations configured for the transaction's type, each with its pre-processing status. */
class CombinationProcessingData(transactionData: TransactionData, val configurations: List<CombinationConfiguration>) {
    val amounts = TransactionAmounts(transactionData.amountAuthorized)
    val results: MutableList<Pair<CombinationConfiguration, CombinationStatus>> = mutableListOf()

    fun reset() = results.clear()
}
