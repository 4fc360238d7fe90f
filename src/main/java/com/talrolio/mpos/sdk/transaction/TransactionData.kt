package com.talrolio.mpos.sdk.transaction

import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.core.data.Amount
import java.util.Currency
import java.util.Date

/** The transaction as the terminal asks for it: amounts, currency, type, the card interface, date. */
class TransactionData(
    val amountAuthorized: Amount,
    val currency: Currency,
    val type: TransactionType,
    val cashbackAmount: Amount?,
    val connectorType: ConnectorType,
    val transactionDate: Date
) {
    val emvAmountAuthorized: ByteArray get() = amountAuthorized.getEmvFormattedAmount(currency)
    val emvCashbackAuthorized: ByteArray get() = (cashbackAmount ?: Amount(0.0, currency)).getEmvFormattedAmount(currency)
}
