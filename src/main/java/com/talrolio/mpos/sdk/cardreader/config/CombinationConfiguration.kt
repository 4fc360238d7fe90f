/*
 * Holds the settings for one application identifier and kernel pairing together with its entry
 * point data. The flag and limit properties in the class body read straight through to
 * entryPointConfigurationData, so callers reach them all from this one object.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.core.extensions.toJSONString

/**
 * kernelId is the only var, so it can change after construction; the data class equality compares
 * dataContainerReadList arrays by reference, not by their bytes.
 */
data class CombinationConfiguration(
    val applicationIdentifier: String,
    var kernelId: String,
    val entryPointConfigurationData: EntryPointConfigurationData?,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>?
) {
    /**
     * Null when entryPointConfigurationData is null or when its own field is null; every getter
     * below follows the same rule.
     */
    val statusCheckSupported
        get() = entryPointConfigurationData?.statusCheckSupported

    val zeroAmountAllowed
        get() = entryPointConfigurationData?.zeroAmountAllowed

    val zeroAmountAllowedForOfflineAllowed: Boolean?
        get() = entryPointConfigurationData?.zeroAmountAllowedForOfflineAllowed

    val readerContactlessTransactionLimit
        get() = entryPointConfigurationData?.readerContactlessTransactionLimit

    val readerContactlessFloorLimit
        get() = entryPointConfigurationData?.readerContactlessFloorLimit

    val readerCvmRequiredLimit
        get() = entryPointConfigurationData?.readerCvmRequiredLimit

    val terminalFloorLimit: Amount?
        get() = entryPointConfigurationData?.terminalFloorLimit

    val terminalTransactionQualifiers
        get() = entryPointConfigurationData?.terminalTransactionQualifiers

    val extendedSelectionSupportFlag
        get() = entryPointConfigurationData?.extendedSelectionSupportFlag

    override fun toString() = toJSONString()
}
