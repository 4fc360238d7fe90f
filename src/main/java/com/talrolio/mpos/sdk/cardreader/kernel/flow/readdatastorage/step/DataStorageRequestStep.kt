/*
 * Sends the data storage request to the data storage service and waits up to 30 seconds for an
 * answer. A timeout job and the service callback race through the shared responded flag, and
 * whichever sets it first acts. The flow is therefore either aborted with a processing error or
 * advanced, never both. A valid response replaces the processing data's data storage before
 * advancing, while an invalid one advances without changing it.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.step

import com.talrolio.mpos.sdk.core.concurent.DiscoverJob
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.transaction.flow.FlowResult
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import java.util.concurrent.atomic.AtomicBoolean

internal class DataStorageRequestStep : ReadDataStorageStep {
    private val timeoutMillis = 30000L

    private val responded = AtomicBoolean(false)
    private var timeoutJob: DiscoverJob<Unit>? = null

    override fun onStep(flow: TransactionFlow) {
        // When the timeout fires before a response, it marks the request answered and aborts
        // with a processing error.
        timeoutJob = flow.runJob<Unit>(timeoutMillis) {
            if (!responded.getAndSet(true)) {
                flow.abort(
                    FlowResult.FAILURE,
                    UiRequest.MessageIdentifier.PROCESSING_ERROR
                )
            }
        }
        val request = DataStorageRequest(flow.processingData)
        val data = flow.processingData
        // Values are read here but not used further
        request.pdol
        request.pdolUpdate
        request.resumeTransaction
        data.dataStorageSummary()
        request.cardFeatureDescriptor
        request.dataStorageDirectory
        val containerRecords = request.dataContainersRecords.map {
            it.containerId.toHexString() to it.containerContent.toHexString()
        }

        flow.dataStorageService().requestData(request) { response ->
            timeoutJob?.cancel()

            if (!responded.getAndSet(true)) {
                response.dataStorageUpdatedTemplate
                response.commitControlSettings
                response.pdolUpdate
                if (response.isValid) flow.processingData.dataStorage = response.toDataStorage()

                flow.advanceStep()
            }
        }
    }
}
