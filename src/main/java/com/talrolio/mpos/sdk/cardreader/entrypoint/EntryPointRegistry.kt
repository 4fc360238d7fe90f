/*
 * Keeps kernel handlers keyed by Combination in registration order and runs the entry-point step
 * chains that end by activating one of them. Each chain is built with ChainBuilder and run on the
 * TransactionContext. startProcessing and startKernelSelection wrap the context callback in
 * OutcomeDelegate, which restarts a shorter chain on TRY_AGAIN or SELECT_NEXT outcomes and
 * forwards every other outcome. startLimitedFlow instead calls proceed with no delegate. The inner
 * steps pass data to one another through the context's processingData.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Combination
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.InitialStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.candidate.CandidateStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.candidate.selection.CandidateSelectionStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.combination.CombinationStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.selection.EntryPointProcessor
import com.talrolio.mpos.sdk.cardreader.kernel.KernelHandler
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.context.TransactionCallback
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

internal class EntryPointRegistry : KernelRegistrar {

  /**
   * A linked map makes iteration follow registration order, and KernelSelectionStep relies on that
   * order to pick the first match.
   */
  private val handlers = linkedMapOf<Combination, KernelHandler>()

  /**
   * Registering the same combination again replaces its handler but keeps its original place in
   * the order.
   */
  override fun registerKernel(combination: Combination, kernel: KernelHandler) {
    handlers[combination] = kernel
  }

  /**
   * Runs the full chain from InitialStep to kernel selection, with outcomes passing through
   * OutcomeDelegate before they reach the caller.
   */
  override fun startProcessing(context: TransactionContext) {
    context.start(ChainBuilder()
      .add(InitialStep())
      .add(ResponseDataStep())
      .add(EntryPointProcessor())
      .add(CombinationStep())
      .add(CandidateStep())
      .add(CandidateSelectionStep())
      .add(KernelSelectionStep()), OutcomeDelegate(context.callback()))
  }

  /**
   * Runs InitialStep, then requires exactly four tag bytes before kernel selection. It calls
   * proceed rather than start and attaches no OutcomeDelegate.
   */
  override fun startLimitedFlow(context: TransactionContext) {
    context.proceed(ChainBuilder()
      .add(InitialStep())
      .add(LengthCheckStep())
      .add(KernelSelectionStep())
    )
  }

  override fun startKernelSelection(context: TransactionContext) {
    val builder = ChainBuilder().add(ResponseDataStep())
      .add(CombinationStep())
      .add(CandidateSelectionStep())
      .add(KernelSelectionStep())
    // Marks the data as restarted before the shorter chain begins; that chain skips InitialStep,
    // EntryPointProcessor and CandidateStep.
    context.processingData().restarted = true
    context.start(builder, OutcomeDelegate(context.callback()))
  }

  private inner class ResponseDataStep : FlowListener {
    override fun onStep(flow: TransactionFlow) {
      val data = flow.processingData()
      val bytes = flow.response().bytes()
      // Stores the response bytes in processingData before advancing, so that later steps in the
      // chain read them from there.
      data.responseData = bytes
      flow.advanceStep()
    }
  }

  private inner class LengthCheckStep : FlowListener {
    private val expectedLength = 4

    override fun onStep(flow: TransactionFlow) {
      val data = flow.processingData()
      // For example, four tag bytes advance the flow, while three or five terminate it.
      if (expectedLength == data.tagBytes().size) {
        flow.advanceStep()
      } else {
        val receivedLength = data.tagBytes().size
        flow.terminate()
      }
    }
  }

  // Hands the transaction to the first registered kernel whose combination matches the current selection.
  private inner class KernelSelectionStep : FlowListener {
    /**
     * Filtering the linked map keeps registration order, so when two combinations match the
     * selected AID, the one registered first wins. The cast assumes the flow is a
     * TransactionContext and throws otherwise. If nothing matches, the flow is terminated.
     */
    override fun onStep(flow: TransactionFlow) {
      val ctx = flow as TransactionContext
      val combinations = handlers.filter { entry ->
        ctx.processingData().selection.matches(entry.key.aid)
      }
      val selectedKernel = combinations.keys.firstOrNull()?.kernelID
      val kernelHandler = combinations[combinations.keys.firstOrNull()]
      if (kernelHandler != null) {
        kernelHandler.activate(ctx)
      } else {
        flow.terminate()
      }
    }

  }

  /**
   * Passes key lookup, UI, data storage and extended logging straight to the wrapped callback, and
   * handles outcomes itself.
   */
  private inner class OutcomeDelegate(private val callback:
                                      TransactionCallback) :
    TransactionCallback {

    override fun findCaPublicKey(context: TransactionContext, rid: String,
                                 index: String): TerminalCAPublicKey {
      return callback.findCaPublicKey(context,rid,index)
    }
    override fun handleOutcome(context: TransactionContext,
                               outcome: TransactionOutcome) {
      when (outcome.type) {
        // Clears the flow and the selection, records the outcome params, and restarts from
        // ResponseDataStep. The return keeps this outcome from reaching the caller's callback.
        OutcomeType.TRY_AGAIN -> {
          outcome.params.start
          context.resetFlow()
          val data = context.processingData()
          data.restarted = true
          data.selection.reset()
          data.prepareNextSelection()
          context.processingData().outcomeParams = outcome.params
          context.start(ChainBuilder()
            .add(ResponseDataStep())
            .add(CombinationStep())
            .add(CandidateStep())
            .add(CandidateSelectionStep())
            .add(KernelSelectionStep()), OutcomeDelegate
          (context.callback()))
          return
        }
        // Moves to the next candidate without resetting the selection, and reruns only candidate
        // and kernel selection. The outcome is not forwarded.
        OutcomeType.SELECT_NEXT -> {
          outcome.params.start
          context.processingData().prepareNextSelection()
          context.start(ChainBuilder()
            .add(ResponseDataStep())
            .add(CandidateSelectionStep())
            .add(KernelSelectionStep())
            , OutcomeDelegate(context.callback()))
          return
        }
        OutcomeType.END_APPLICATION -> {
          outcome.params.start
        }
        else -> {}
      }
      // END_APPLICATION and all other outcome types reach this line and go to the context's
      // current callback.
      context.callback().handleOutcome(context, outcome)
    }

    override fun handleUiRequest(context: TransactionContext,
                                 request: UiRequest) {
      callback.handleUiRequest(context, request)
    }

    override fun handleDataStorage(request: DataStorageRequest,
                                   function:
                                   (DataStorageResponse) -> Unit) {
      callback.handleDataStorage(request, function)
    }

    override fun handleExtendedLogging(request: ExtendedLoggingDataRequest,
                                       function:
                                       (ExtendedLoggingDataResponse) -> Unit) {
      callback.handleExtendedLogging(request, function)
    }

  }
}
