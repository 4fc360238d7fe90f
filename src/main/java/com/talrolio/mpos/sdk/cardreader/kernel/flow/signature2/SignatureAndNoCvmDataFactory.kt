/*
 * Builds a SignatureAndNoCvmData when provide is called, taking signature, consumer-device CVM and
 * fallback flags from the verification context, the qualifiers and the terminal capabilities.
 * NoCvmFallbackAction casts its flow data to this type.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.signature2

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class SignatureAndNoCvmDataFactory : DataSource2<Any> {

    override fun provide(flow: TransactionFlow): Any {
        // isCdCvmPerformed comes from the fifth bit of the verification context's bit set rather
        // than from a named accessor, so it follows whatever that bit holds at this moment.
        return SignatureAndNoCvmData(
            isSignatureRequired = flow.processingData.verificationContext.isSignatureRequired(),
            isSignatureSupported = flow.processingData.qualifiers.isSignatureSupported(),
            isCvmFallbackToSignatureAllowed = flow.processingData.verificationContext.isCvmFallbackToSignatureAllowed(),
            isCdCvmSupported = flow.processingData.qualifiers.isConsumerDeviceCvmSupported(),
            isCvmFallbackToNoCvmAllowed = flow.processingData.verificationContext.isCvmFallbackToNoCvmAllowed(),
            isNoCvmRequired = flow.config.terminalConfiguration.capabilities.isNoCvmRequired,
            isCdCvmPerformed = flow.processingData.verificationContext.bits.getBitValue(ByteInfo.BitIndex.FIFTH)
        )
    }
}
