/*
 * Immutable snapshot of the seven flags the confirmation and signature actions read; the private
 * no-argument constructor sets every flag to false.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvmdata

data class CdCvmMobileOnlyData(
    val isCcvPerformedAndFailed: Boolean,
    val isCcvPerformed: Boolean,
    val isCvmFallbackToSignatureAllowed: Boolean,
    val isSignatureSupported: Boolean,
    val isCvmFallbackToNoCvmAllowed: Boolean,
    val isNoCvmRequired: Boolean,
    val isCvmRequired: Boolean
) {
    private constructor() : this(false, false, false, false, false, false, false)
}
