/*
 * Base for the completion commands that end with one card command and then move the flow on. A
 * subclass's onStart gathers its response and calls complete. When data storage is enabled,
 * complete either sends a terminal-supplied command and stops there, or first hands a
 * TerminalRequest to the terminal before running the subclass's own command. Each command goes
 * through runSafely, which stores the reply and advances the flow, or reports an error.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.apdu

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInput
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.terminal.TerminalRequest
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal abstract class BaseApduCommand(
    protected val context: TransactionFlow
) {
    /**
     * Set by complete before any command is built, so buildCommand and getResponseBytes see the
     * value from the latest call.
     */
    private var response: Tlv? = null

    internal companion object {
        /**
         * Completes with no response, so the default command carries an empty response part.
         */
        fun reset(flow: BaseApduCommand) = flow.complete(null)
    }

    fun start() = onStart()

    protected abstract fun onStart()

    protected fun complete(response: Tlv?) {
        this.response = response
        val data = context.processingData()
        if (data.isDataStorageEnabled) {
            if (data.isTerminalCommandEnabled) {
                val terminal = context.terminalContext()
                // the terminal supplies the command; the default command is skipped
                sendCommand {
                    context.cardCommands().sendCommand(terminal.code(),
                        Tlv(Tag.COMMAND_TEMPLATE.tag, terminal.tlv().toByteArray()).toByteArray() +
                            (terminal.extraTlv()?.toByteArray() ?: ByteArray(size = 0)))
                }
                return
            } else {
                val terminal = context.terminalContext()
                val builder = TerminalRequest(
                    dataTlv = data.getTlv(),
                    transactionPairs = getCommandFlags()).apply {
                    aid = data.entryPoint.candidate?.aid
                    featureTlv.content = data.featureBits()?.toByteArray()?.copyOf()
                    extraTlv.content = data.extraTlv()?.content?.copyOf()
                    // The qualified this is needed because inside apply a bare response names the
                    // builder's own property.
                    response = this@BaseApduCommand.response?.copy()
                }.build()

                terminal.send(builder)
            }
        }

        sendCommand { buildCommand() }
    }

    protected abstract fun buildCommand(): ApduResponseImpl

    protected fun getCommandData() =
        context.processingData().getTlv().toByteArray()

    protected fun getResponseBytes() =
        response?.toByteArray() ?: ByteArray(size = 0)

    protected abstract fun getCommandFlags(): Int

    private fun sendCommand(callback: () -> ApduResponseImpl) = context.runSafely(

        callback,
        {
            with(context.processingData()) {
                // A reply flagged as failed is stored as null, so later steps see no reply rather
                // than a failed one.
                lastApduResponse =
                    if (it.isExecutionFailed()) null else it
            }
            context.advanceStep()
        },
        { context.onError() })
}
