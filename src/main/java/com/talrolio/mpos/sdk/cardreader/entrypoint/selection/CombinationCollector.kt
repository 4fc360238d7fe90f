/*
 * Builds the starting data for the entry point rules. It keeps the transaction type configurations
 * whose type equals the current transaction's type and flattens their combination configurations,
 * in list order, into one list. That list is paired with the transaction data.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.selection

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData

internal class CombinationCollector : DataSource2<CombinationProcessingData> {
    override fun provide(flow: TransactionFlow): CombinationProcessingData {
        val transactionData = flow.transactionData
        val configInput = flow.config
        val transactionTypeConfigs = configInput.transactionTypeConfigurations

        // Get transaction type configs that match this transaction type
        val filteredTypesConfigs = transactionTypeConfigs
                .filter { it.transactionType == flow.transactionData.type }
        val combinationConfigs = mutableListOf<CombinationConfiguration>()

        filteredTypesConfigs.forEach {
            combinationConfigs.addAll(it.combinationConfigurations)
        }

        return CombinationProcessingData(transactionData, combinationConfigs)
    }
}
