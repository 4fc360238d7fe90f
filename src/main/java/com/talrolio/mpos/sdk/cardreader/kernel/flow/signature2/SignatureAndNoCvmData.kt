/*
 * Immutable snapshot of seven flags used by the signature and no-CVM fallback steps; the private
 * no-argument constructor sets all of them to false.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.signature2

data class SignatureAndNoCvmData(
    val isSignatureRequired: Boolean,
    val isSignatureSupported: Boolean,
    val isCvmFallbackToSignatureAllowed: Boolean,
    val isCdCvmSupported: Boolean,
    val isCvmFallbackToNoCvmAllowed: Boolean,
    val isNoCvmRequired: Boolean,
    val isCdCvmPerformed: Boolean
) {
    private constructor() : this(false, false, false, false, false, false, false)
}
