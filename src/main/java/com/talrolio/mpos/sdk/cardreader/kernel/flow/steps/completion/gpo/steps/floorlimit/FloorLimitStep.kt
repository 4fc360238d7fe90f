/*
 * Records that the floor limit check ran, copies the reader's contactless floor limit result into
 * bit 8 of the processing result byte, and then completes.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.gpo.steps.floorlimit

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processing.pair.ApduProcessingPair
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class FloorLimitStep : FlowListener {

    override fun onStep(
        flow: TransactionFlow
    ) {
        with(flow.transactionData().processingResults()) {
            // The check is marked as performed whether or not the limit was exceeded.
            updateFloorLimitCheck(floorLimitCheckPerformed = true)

            // Bit 8 tells whether the reader contactless floor limit was exceeded
            val readerContactlessFloorLimitExceeded = (flow.data() as ApduProcessingPair)
                .processingData
                .readerContactlessFloorLimitExceeded
            resultByte.setBitValue(ByteInfo.BitIndex.EIGHTH, readerContactlessFloorLimitExceeded)
            // Completes on every path, because the step has no failure branch.
            flow.complete()
        }
    }
}
