/*
 * Lets the read chain continue only if the card state holds an application label TLV with content.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.state.CardResponseState
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/**
 * 4. check that we have “Application Label” data to work with.
 */
class ApplicationLabelCheck: FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val cardState: CardResponseState = flow.data as CardResponseState
        val tag = Tag.APPLICATION_LABEL.tag
        // A TLV with another tag or with null content stops the chain, just as a missing label
        // does.
        cardState.applicationLabel
            ?.takeIf { it.tag == tag }
            ?.takeIf { it.content != null }
            ?.let {
                flow.advanceStep()
            }
            ?:let {
                flow.stopChain()
            }
    }
}
