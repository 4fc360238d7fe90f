package com.talrolio.mpos.sdk.transaction

/** A transaction the card reader runs, as its handler sees it. */
interface Transaction {
    val transactionData: TransactionData
}
