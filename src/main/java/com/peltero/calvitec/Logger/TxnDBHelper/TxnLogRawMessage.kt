/*
 * Holds one raw transaction log record, serializable with kotlinx.serialization, whose var fields
 * can be filled in after construction.
 */
package com.peltero.calvitec.Logger.TxnDBHelper

import kotlinx.serialization.Serializable

/**
 * txnTime defaults to epoch milliseconds at construction; the five var fields start as empty
 * strings.
 */
@Serializable
data class TxnLogRawMessage(
    val sdkTxnId: String,
    val cardNo: String,
    val amount: Long,
    val kernelCurrency: String,
    val txnTime: Long = System.currentTimeMillis(),
    var apkName: String = "",
    var device: String = "",
    var sdkId: String = "",
    var licenseId: String = "",
    var customerId: String = ""
)
