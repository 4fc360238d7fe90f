package com.talrolio.mpos.sdk.transaction

import com.talrolio.mpos.sdk.core.extensions.toNumByteArray
import java.util.Currency
import java.util.Date

/** The transaction as the terminal asks for it: type, amounts (minor units), currency, date. */
class TransactionData(
    val type: TransactionType,
    val amountAuthorized: Long,
    val cashbackAmount: Long,
    val currency: Currency,
    val transactionDate: Date
) {
    val emvAmountAuthorized: ByteArray get() = amountAuthorized.toNumByteArray(6)
    val emvCashbackAuthorized: ByteArray get() = cashbackAmount.toNumByteArray(6)
}
