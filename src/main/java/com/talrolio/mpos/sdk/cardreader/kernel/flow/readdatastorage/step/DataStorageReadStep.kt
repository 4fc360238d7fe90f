/*
 * Reads the card's data storage directory and records it in the processing data. The response's
 * TLV objects are searched for the data storage directory tag. If the read fails, the tag is
 * missing or the length validator rejects the content, the step finishes early. Otherwise the
 * directory is parsed for a container length and stored as a DataContainer with the storage
 * context before the flow advances.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.step

import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container.DataContainer
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.tlv.split
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class DataStorageReadStep(
    private val lengthValidator: Validator<ByteArray>
) : ReadDataStorageStep {

    override fun onStep(flow: TransactionFlow) {
        flow.runSafely(
            {
                flow.cardChannel().readDataStorageDirectory()
            },
            { response ->
                when {
                    !response.isSuccessful -> abortStep(flow)
                    else -> {
                        // find returns the first matching object, so a repeated directory tag uses
                        // only its first occurrence.
                        val directory = response.data().bytes.split().find {
                            Tag.DATA_STORAGE_DIRECTORY.tag == it.tag
                        }?.content

                        when {
                            directory == null -> abortStep(flow)
                            lengthValidator.isValid(directory) -> {
                                val data = flow.processingData
                                val dataContainerLength = data.directoryParser.parse(directory)

                                data.dataStorageDirectory = DataContainer(
                                    directory,
                                    dataContainerLength,
                                    data.storageContext
                                )

                                flow.advanceStep()
                            }
                            else -> abortStep(flow)
                        }
                    }
                }
            }
        )
    }

    /**
     * Every rejection path comes through here and only calls finishStep.
     */
    private fun abortStep(flow: TransactionFlow) {
        finishStep(flow)
    }
}
