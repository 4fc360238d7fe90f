package com.talrolio.mpos.sdk.transaction.flow

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** The decisions of the terminal action analysis. */
enum class FlowDecision { DECLINE_OFFLINE, DECLINE_PID_LIMIT_REACHED, GO_ONLINE, SWITCH_INTERFACE }

/**
 * One run of a chain of steps over a piece of data. A step moves the flow on (proceed,
 * advanceStep, advance), skips the rest of its chain so that the flow which started it goes on
 * (cancelStep, finishFlow, complete), or ends the whole transaction (finish, stop, terminate).
 * startChild runs another chain over data from a source and goes on here when that chain is done.
 * The processing data, transaction data and configuration are shared by a flow and its children.
 */
open class TransactionFlow private constructor(
    private val parent: TransactionFlow?,
    @get:JvmName("dataValue") val data: Any?,
    val processingData: ProcessingData,
    val transactionData: TransactionData,
    val config: ReaderConfiguration,
    private val listener: ((FlowResult, UiRequest.MessageIdentifier?) -> Unit)?
) : ChainControl {

    constructor(
        data: Any?,
        processingData: ProcessingData,
        transactionData: TransactionData,
        config: ReaderConfiguration,
        listener: (FlowResult, UiRequest.MessageIdentifier?) -> Unit
    ) : this(null, data, processingData, transactionData, config, listener)

    internal var emitter: Callback2<TransactionFlow>? = null
    private var chain: ChainBuilder? = null
    private var ended = false

    var result: FlowResult? = null
        private set
    var message: UiRequest.MessageIdentifier? = null
        private set
    private var decisionValue: FlowDecision? = null

    /** What the terminal action analysis decided, if it has. */
    val decision: FlowDecision? get() = root().decisionValue
    private var tryAgainValue: TryAgainOutcomeType? = null

    /** Why the kernel asked for a Try Again outcome, if it did. */
    val tryAgainType: TryAgainOutcomeType? get() = root().tryAgainValue

    fun getData(): Any? = data
    @Suppress("UNCHECKED_CAST")
    fun <T> data(): T = data as T
    fun input(): Any? = data
    fun processingData(): ProcessingData = processingData
    fun transactionData(): TransactionData = transactionData

    /** Runs the chain; a flow already running one runs it as a child over its own data. */
    fun start(chain: ChainBuilder) {
        if (this.chain != null) return startChild(FlowStepSequence(data), chain)
        this.chain = chain
        if (chain.size == 0) endChain() else chain.emit(this)
    }

    fun startChild(dataSource: DataSource2<*>, chain: ChainBuilder) {
        if (ended) return
        TransactionFlow(this, dataSource.provide(this), processingData, transactionData, config, null).start(chain)
    }

    fun proceed() {
        if (ended) return
        val current = chain ?: return
        if (current.isComplete()) endChain() else current.emitNext(this)
    }

    fun advanceStep() = proceed()

    fun advance() = proceed()

    fun completeStep() = proceed()

    fun cancelStep() = endChain()

    fun finishFlow() = endChain()

    fun complete() = endChain()

    fun finish(result: FlowResult, message: UiRequest.MessageIdentifier? = null) {
        var flow: TransactionFlow? = this
        var root = this
        while (flow != null) {
            flow.ended = true
            flow.chain?.clear()
            root = flow
            flow = flow.parent
        }
        if (root.result == null) {
            root.result = result
            root.message = message
            root.listener?.invoke(result, message)
        }
    }

    fun stop(result: FlowResult, message: UiRequest.MessageIdentifier? = null) = finish(result, message)

    fun terminate() = finish(FlowResult.FAILURE)

    fun finishTransaction() = finish(FlowResult.COMPLETE)

    /** Records a Try Again outcome on the root and ends the transaction. */
    fun tryAgain(type: TryAgainOutcomeType) {
        if (ended) return
        root().tryAgainValue = type
        finish(FlowResult.COMPLETE)
    }

    fun stopChain() = terminate()

    fun abort() = terminate()

    override fun proceedWith(result: FlowResult) = finish(result)

    fun declineOffline() = decide(FlowDecision.DECLINE_OFFLINE)

    fun declinePidLimitReached() = decide(FlowDecision.DECLINE_PID_LIMIT_REACHED)

    fun goOnline() = decide(FlowDecision.GO_ONLINE)

    fun switchInterface() = decide(FlowDecision.SWITCH_INTERFACE)

    /** Records the decision and ends the current chain; the flow that started it goes on. */
    private fun decide(decision: FlowDecision) {
        if (ended) return
        root().decisionValue = decision
        endChain()
    }

    private fun root(): TransactionFlow = parent?.root() ?: this

    private fun endChain() {
        if (ended) return
        ended = true
        chain?.clear()
        chain?.completion?.invoke()
        if (parent != null) parent.proceed() else finish(FlowResult.COMPLETE)
    }
}
