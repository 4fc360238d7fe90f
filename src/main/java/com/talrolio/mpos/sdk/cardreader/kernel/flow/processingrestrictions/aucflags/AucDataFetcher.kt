/*
 * Turns ProcessingRestrictionsData into AucData by comparing the issuer country code, rendered as
 * hex, with the terminal's country code.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.aucflags

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class AucDataFetcher(
    private val dataSource: ProcessingRestrictionsData
) : DataSource2<Any> {

    override fun provide(flow: TransactionFlow): Any = dataSource.run {
        // A null issuer code yields a null string, which never equals the non-null terminal code,
        // so the match is false. Letter case is ignored in the comparison.
        val matched = issuerCountryCode?.toHexString().equals(terminalCountryCode, true)
        AucData(matched, applicationUsageControl)
    }
}
