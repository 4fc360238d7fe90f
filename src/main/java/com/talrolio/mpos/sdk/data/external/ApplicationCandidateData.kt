package com.talrolio.mpos.sdk.data.external

/**
 * A class representing an application candidate
 * @param adfName - A name that the terminal uses to identify the Application
 * @param applicationIdentifier - RID (5B) and PIX (0-11B). Hexadecimal string
 * @param kernelId - Kernel Identifier
 * @param applicationPriorityIndicator - Application Priority Indicator
 * @param deferredAuthorizationSupported - Deferred Authorization Supported
 * @param dataStorageSupported - Data Storage support
 * @param extendedLoggingSupported - Extended Logging Support
 * @param tearingRecoverySupported - Tearing Recovery supported
 */
data class ApplicationCandidateData(
    val adfName: String,
    val applicationIdentifier: String,
    val kernelId: String,
    val applicationPriorityIndicator: String,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>
)
