package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.state

/** What the online decision checks read, taken from the processing data when their chain starts. */
data class OnlineState(
    val onlineCryptogramRequired: Boolean,
    val onlineAvailable: Boolean,
    val onlineRequested: Boolean,
    val deferredAuthorizationSupported: Boolean,
    val limitExceeded: Boolean,
    val referralRequested: Boolean,
    val statusCheckRequested: Boolean
)
