/*
 * Builds ProcessingRestrictionsData from a transaction flow. It looks up the usage control, issuer
 * country code and card version TLVs in the processing data. The country code and version number
 * come from the terminal configuration, and the type comes from the transaction data.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class ProcessingRestrictionsDataFetcher : DataSource2<Any> {

    override fun provide(flow: TransactionFlow): Any = with(flow) {
        val aucTlv = processingData.findTlv(Tag.APPLICATION_USAGE_CONTROL.tag)
        val codeTlv = processingData.findTlv(Tag.ISSUER_COUNTRY_CODE.tag)
        val terminalApplicationVersionNumber = config.terminalConfiguration.applicationVersionNumber
        // The card version's raw bytes become a hex string, which is empty when the tag or its
        // content is absent.
        val cardApplicationVersionNumber = processingData
            .findTlv(Tag.APPLICATION_VERSION_NUMBER_CARD.tag)?.content?.toHexString().orEmpty()

        // The arguments are positional, so their order must match the ProcessingRestrictionsData
        // constructor.
        ProcessingRestrictionsData(
            UsageControlFlags(aucTlv),
            codeTlv?.content,
            config.terminalConfiguration.countryCode,
            transactionData.type,
            cardApplicationVersionNumber,
            terminalApplicationVersionNumber
        )
    }
}
