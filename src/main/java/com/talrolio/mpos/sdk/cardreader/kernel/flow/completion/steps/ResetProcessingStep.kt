/*
 * Clears the fromKernelB and fromKernelC holders in the kernel state, then advances the flow.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.completion.steps

import com.talrolio.mpos.sdk.cardreader.kernel.flow.data.KernelState
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class ResetProcessingStep : FlowListener {
  override fun onStep(transaction: TransactionFlow) {
    // The cast throws if the child flow was started with state of another type.
    val f: KernelState = transaction.state() as KernelState
    f.fromKernelB.reset()
    f.fromKernelC.reset()
    transaction.advance()
  }
}
