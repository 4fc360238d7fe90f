/*
 * Reads the card's data storage when the processing data has it enabled, and otherwise advances
 * past it. The child flow gets a ReadDataStorageData from the container source and runs four steps
 * in order. It reads and length-checks the storage directory, reads the supported containers,
 * sends the storage request to the data storage service, then runs ReadDataStorageProcessor.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage

import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container.ReadDataStorageData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container.ReadDataStorageDataFactory
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.validation.DataStorageLengthValidator
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.step.ContainerCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.step.DataStorageReadStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.step.DataStorageRequestStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.step.ReadDataStorageProcessor
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/**
 * Only the no-argument constructor is public, so the container source is always
 * ReadDataStorageDataFactory when built from outside.
 */
internal class DataStorageFlow private constructor(
    private val containerSource: DataSource2<ReadDataStorageData>
) : FlowListener {

    constructor() : this(
        ReadDataStorageDataFactory()
    )

    override fun onStep(flow: TransactionFlow) {
        when {
            // With data storage disabled, this listener starts no child flow and sends no card
            // command.
            flow.processingData.dataStorageEnabled -> flow.startChild(
                containerSource,
                ChainBuilder()
                    .add(DataStorageReadStep(DataStorageLengthValidator()))
                    .add(ContainerCheckStep())
                    .add(DataStorageRequestStep())
                    .add(ReadDataStorageProcessor())
            )
            else -> flow.advanceStep()
        }
    }
}
