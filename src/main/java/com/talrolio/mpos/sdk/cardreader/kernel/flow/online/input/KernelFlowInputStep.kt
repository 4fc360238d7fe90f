/*
 * Gathers the inputs for a KernelFlowInput from the flow's transaction context, transaction data
 * and terminal configuration. Each call to provide builds a new instance from the current values
 * in the flow.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input

import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.core.extensions.getFormattedDate
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class KernelFlowInputStep : DataSource2<Any> {
    override fun provide(flow: TransactionFlow) =
            KernelFlowInput(
                    qualifiers = flow.transactionContext.terminalTransactionQualifiers(),
                    amountAuthorized = flow.transactionData.amountAuthorized,
                    amountOther = flow.transactionData.cashbackAmount ?: Amount(0.0),
                    terminalCountryCode = flow.config.terminalConfiguration.countryCode,
                    transactionCurrency = flow.transactionData.currency,
                    transactionDate = getFormattedDate(flow.transactionData.transactionDate),
                    transactionType = flow.transactionData.type,
                    unpredictableNumber = flow.transactionContext.unpredictableNumber(),
                    pidLimitReached = flow.transactionContext.pidState().isLimitReached()
            )
}
