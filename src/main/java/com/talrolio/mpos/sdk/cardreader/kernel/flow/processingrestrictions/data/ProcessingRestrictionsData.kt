/*
 * Gathers the card and terminal values that the processing-restriction checks need. A missing
 * issuer country code tag leaves issuerCountryCode null, and a missing card version tag leaves an
 * empty string.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data

import com.talrolio.mpos.sdk.transaction.TransactionType

data class ProcessingRestrictionsData(
    val applicationUsageControl: UsageControlFlags,
    val issuerCountryCode: ByteArray?,
    val terminalCountryCode: String,
    val transactionType: TransactionType,
    val cardApplicationVersionNumber: String,
    val terminalApplicationVersionNumber: String
)
