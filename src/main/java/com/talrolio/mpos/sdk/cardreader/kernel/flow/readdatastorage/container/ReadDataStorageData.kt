/*
 * Bundles the supported container IDs with a PDOL update kept private to this holder.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container

import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate

data class ReadDataStorageData(
    val supportedContainerIds: SupportedContainers,
    private val pdolUpdate: PdolUpdate,
)
