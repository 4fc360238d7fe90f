/*
 * Looks for the card hash among the known hashes and, on a match, sets the fifth bit of the first
 * terminal verification results byte; it then calls update on the results and proceeds.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.checks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class HashMatchCheck : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        val processingData = flow.processingData()
        val hash = processingData.cardHash().value()
        // contentEquals compares array contents, whereas == on arrays would match only the same
        // instance.
        val matched = processingData.knownHashes().find { it.contentEquals(hash) }
        // With no match the bit is left as it was, not cleared.
        if (matched != null) {
            flow.processingData().terminalVerificationResults().byte1.setBitValue(ByteInfo.BitIndex.FIFTH, true)
        }
        processingData.knownHashes().isEmpty()
        val recordsLen = hash.size
        processingData.terminalVerificationResults().update()

        flow.proceed()
    }
}
