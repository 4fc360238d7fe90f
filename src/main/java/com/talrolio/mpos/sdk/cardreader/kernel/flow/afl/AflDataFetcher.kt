/*
 * Takes the AFL response stored in the flow's processing data and packages it as an AflReadResult
 * holding the AFL tag's TLV plus every TLV in that response.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.afl

import com.talrolio.mpos.sdk.cardreader.kernel.flow.afl.result.AflReadResult
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class AflDataFetcher : DataSource2<Any> {

    override fun provide(flow: TransactionFlow): Any = with(flow) {
        val response = processingData.aflResponse
        // With no response, or no AFL tag in its content, an empty Tlv carrying the AFL tag is
        // used, and tlvs falls back to an empty list.
        AflReadResult(
            applicationFileLocatorTlv = response
                ?.requireContent()?.content
                ?.firstOrNull { it.tag == Tag.APPLICATION_FILE_LOCATOR_AFL.tag }
                ?: Tlv(Tag.APPLICATION_FILE_LOCATOR_AFL.tag),
            tlvs = response?.requireContent()?.content.orEmpty()
        )
    }
}
