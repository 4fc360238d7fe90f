package com.talrolio.mpos.sdk.cardreader.kernel.flow.context

/** The CVMs the kernel's configuration requires for this transaction (read by the CVM steps). */
data class ProcessingConfig(
    private val onlinePinRequired: Boolean = false,
    private val signatureRequired: Boolean = false
) {
    fun isOnlinePinRequired(): Boolean = onlinePinRequired

    fun isSignatureRequired(): Boolean = signatureRequired
}
