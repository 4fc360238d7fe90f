/*
 * Builds a CdCvmMobileOnlyData by reading each flag once from the flow's processing data and
 * terminal configuration when provide is called. Changes made to those sources afterwards are not
 * seen by the returned object.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvmdata

import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class CdCvmMobileOnlyDataFactory : DataSource2<Any> {

    /**
     * Declared as Any to fit DataSource2<Any>, so consumers such as the confirmation actions cast
     * the result back.
     */
    override fun provide(flow: TransactionFlow): Any =
        CdCvmMobileOnlyData(
            isCcvPerformedAndFailed = flow.processingData.cvmDelegate.ccvPerformedAndFailed,
            isCcvPerformed = flow.processingData.cvmDelegate.ccvPerformed,
            isCvmFallbackToSignatureAllowed = flow.processingData.verificationContext.isCvmFallbackToSignatureAllowed(),
            isSignatureSupported = flow.processingData.qualifiers.isSignatureSupported(),
            isCvmFallbackToNoCvmAllowed = flow.processingData.verificationContext.isCvmFallbackToNoCvmAllowed(),
            isNoCvmRequired = flow.config.terminalConfiguration.capabilities.isNoCvmRequired,
            isCvmRequired = flow.processingData.qualifiers.isCvmRequired()
        )
}
