/*
 * Pairs a transaction type with its combination configurations, and toString returns the
 * toJSONString() form instead of the data-class default.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.transaction.TransactionType

data class TransactionTypeConfiguration(
        val transactionType: TransactionType,
        val combinationConfigurations: List<CombinationConfiguration>
) {
    override fun toString() = toJSONString()
}
