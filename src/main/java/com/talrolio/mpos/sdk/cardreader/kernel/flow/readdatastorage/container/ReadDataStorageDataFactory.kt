/*
 * Builds ReadDataStorageData from the current transaction. It takes the supported containers and
 * the PDOL tags, and wraps the tags in a new PdolUpdate on every call.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container

import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class ReadDataStorageDataFactory : DataSource2<ReadDataStorageData> {
    override fun provide(flow: TransactionFlow): ReadDataStorageData {
        val containers = flow.transactionData().supportedContainers()
        val pdolTags = flow.transactionData().pdolData().tags()
        val pduoUpdate = PdolUpdate(pdolTags)
        return ReadDataStorageData(
            supportedContainerIds = containers,
            pdolUpdate = pduoUpdate
        )
    }
}
