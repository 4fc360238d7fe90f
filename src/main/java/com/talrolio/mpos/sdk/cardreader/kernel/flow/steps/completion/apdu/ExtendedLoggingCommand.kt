/*
 * Runs the extended logging exchange before the card command. When logging is enabled, it arms a
 * 30-second timeout and sends an ExtendedLoggingDataRequest built from the processing data, and
 * whichever of the reply or the timeout comes first decides the outcome. A timeout finishes the
 * flow as COMPLETE with a processing error message, while a reply completes with its extended
 * logging data. When logging is disabled, it completes with no response.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.apdu

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInput
import com.talrolio.mpos.sdk.core.concurent.DiscoverJob
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.transaction.flow.FlowResult
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

import java.util.concurrent.atomic.AtomicBoolean

internal class ExtendedLoggingCommand(
    private val context2: TransactionFlow
) : BaseApduCommand(context2) {
    private val timeoutMillis = 30_000L
    private var timeoutJob: DiscoverJob<Unit>? = null
    /**
     * Shared by the timeout job and the reply callback; getAndSet lets only the first of them to
     * run act, so a reply that arrives after the timeout is ignored.
     */
    private val timedOut = AtomicBoolean(false)
    override fun onStart() {
        if (context2.processingData().isExtendedLoggingEnabled) {
            val context = context2

            this.timeoutJob = context.runJob(timeoutMillis) {
                if (!timedOut.getAndSet(true))
                    context.finish(FlowResult.COMPLETE, UiRequest.MessageIdentifier.PROCESSING_ERROR)
            }

            val processingData = context.processingData()
            val request = ExtendedLoggingDataRequest(processingData)
            request.pdol
            request.pdolUpdate
            request.cardFeatureVersionNumber
            request.cardFeatureDescriptor

            context2.extendedLogging().send(request) {
                timeoutJob?.cancel()
                if (!timedOut.getAndSet(true))
                    complete(it.extendedLoggingData)
            }
        } else reset(this)
    }

    override fun buildCommand(): ApduResponseImpl {
        return context.cardCommands().sendCommand(Tlv(Tag.COMMAND_TEMPLATE.tag,
            getCommandData()).toByteArray() + getResponseBytes())
    }

    override fun getCommandFlags() = 0
}
