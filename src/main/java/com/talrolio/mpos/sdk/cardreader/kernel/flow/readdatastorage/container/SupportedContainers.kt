/*
 * Holds a list of container IDs whose string form is each ID in hex, joined by commas and spaces.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container

import com.talrolio.mpos.sdk.core.extensions.toHexString

class SupportedContainers(
    val sourceContainerIds: List<ContainerId>
) {
    override fun toString(): String = sourceContainerIds.joinToString()

    class ContainerId(val containerId: ByteArray) {
        override fun toString(): String = containerId.toHexString()
    }
}
