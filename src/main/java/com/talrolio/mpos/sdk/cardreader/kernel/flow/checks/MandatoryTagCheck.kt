/*
 * Lets the flow proceed only when both the application effective date tag and the card application
 * version number tag are found with content in the processing data; otherwise the flow is
 * terminated.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.checks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class MandatoryTagCheck : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        val hasEffectiveDate = isTagPresent(Tag.APPLICATION_EFFECTIVE_DATE, flow)
        val applicationVersionNumberCardPresent =
            isTagPresent(Tag.APPLICATION_VERSION_NUMBER_CARD, flow)
        if (hasEffectiveDate && applicationVersionNumberCardPresent) {
            flow.proceed()
            return
        }
        flow.terminate()
    }

    private fun isTagPresent(tag: Tag, flow: TransactionFlow): Boolean {
        val tlv = flow.processingData().findTlv(tag.tag)
        // A tag that is found but has null content counts as absent.
        return (tlv?.content != null)
    }
}
