/*
 * First structural check of the read chain: it continues only if the dedicated file name TLV
 * exists, carries the DF name tag and has content, and otherwise stops the chain, which is what
 * the factory's empty state triggers.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.state.CardResponseState
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class DedicatedFileNameCheck: FlowListener {
    override fun onStep(flow: TransactionFlow) {
            val cardState: CardResponseState = flow.data as CardResponseState
            val tag = Tag.DEDICATED_FILE_DF_NAME.tag
            cardState.dedicatedFileName
                ?.takeIf { it.tag == tag }
                ?.takeIf { it.content != null }
                ?.let { flow.advanceStep() }
            ?: flow.stopChain()
        }
    }
