/*
 * Reads the card's data containers that the terminal supports and stores their contents in the
 * processing data. The container list comes from the data storage in the processing data, and an
 * empty list advances at once. Otherwise, each container whose header matches a supported source
 * container ID is read with a record command, and its content is added as a ContainerContent. A
 * failed read throws ContainerReadException out of the reading block. runSafely is handed that
 * block followed by an advanceStep callback and a finishStep callback.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.step

import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container.ReadDataStorageData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage.ContainerContent
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.exception.ContainerReadException
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.core.extensions.toUnsignedInt
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ContainerCheckStep : ReadDataStorageStep {

    override fun onStep(flow: TransactionFlow) {
        val list = flow.processingData.requireDataStorage().containers()
        val size = list.size
        val supportedContainers = (flow.data as ReadDataStorageData).supportedContainerIds

        when {
            list.isEmpty() -> flow.advanceStep()
            else -> {
                val featureBits = flow.processingData.cardFeatures()
                // The !! throws when card features are absent. It runs before runSafely, so that
                // failure is not routed to either callback.
                val privateDataStorage: Int = featureBits!!.dataStorageLength
                flow.runSafely<Unit>(
                    {
                        for (container in flow.processingData.requireDataStorage().containers()) {
                            if (supportedContainers.sourceContainerIds.any { it.containerId contentEquals container.headerSlice }) {
                                val typeByte: Int = container.typeByte.toUnsignedInt()
                                // The second argument shifts the length left by three and adds
                                // four: with a length of 2 it is 16 + 4 = 20.
                                val response =
                                    flow.cardChannel().readRecord(
                                        typeByte,
                                        (privateDataStorage shl 3) + 4
                                    )

                                when {
                                    !response.isSuccessful -> {
                                        val msg = "Failed to retrieve Data container " +
                                            "ContainerId:${container.headerSlice.toHexString()} SFI: $privateDataStorage"
                                        throw ContainerReadException(msg)
                                    }
                                }
                                val content = response.requireContent().toByteArray()
                                flow.processingData.addContainerContent(
                                    ContainerContent(
                                        container.headerSlice,
                                        content
                                    )
                                )
                            }
                        }
                    },
                    { flow.advanceStep() },
                    {
                        finishStep(flow)
                    }
                )
            }
        }
    }
}
