/*
 * Reads the reader's availability flag from the processing data, then advances the flow to the
 * next step.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.completion.steps

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class CheckAvailableStep : FlowListener {
  override fun onStep(transaction: TransactionFlow) {
    val notifyStat = transaction.processingData().reader.isAvailable
    transaction.advance()
  }
}
