/*
 * Builds the TerminalActionAnalysisData snapshot from three parts of the processing data:
 * cryptogram info, terminal verification results and kernel configuration. Some flags come from
 * named helpers; the others are single bits of configByte, byte1 or byte2 read with getBitValue.
 * Each provide call builds a new snapshot, so later changes to the processing data are not seen by
 * rules already running on an earlier one.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.model

import com.talrolio.mpos.sdk.core.data.ByteInfo.BitIndex
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class TerminalActionAnalysisDataFactory : DataSource2<TerminalActionAnalysisData> {
    override fun provide(flow: TransactionFlow): TerminalActionAnalysisData = with(flow) {

        // Read once up front; every flag below comes from one of these three objects.
        val authorisation = processingData().cryptogramInfo()
        val options = processingData().terminalVerificationResults()
        val kernel = processingData().kernelConfiguration()

        val isAAC = authorisation.isAac
        val pidLimitReached = kernel.isPidLimitReached()
        val offlineDataAuthenticationWasNotPerformed = options.offlineDataAuthenticationNotPerformed()
        val cdaFailed = options.cdaFailed()
        val isTc = authorisation.isTc
        // Each flag is tied to a fixed BitIndex, so changing an index silently changes what the
        // rule that reads the flag decides on.
        val switchOtherInterfaceIfOdaFailed = kernel.configByte.getBitValue(BitIndex.SIXTH)
        val processOnlineIfCdaFailed = kernel.configByte.getBitValue(BitIndex.SEVENTH)
        // byte2 supplies three flags (FIFTH, SEVENTH, SIXTH) and byte1 one (SIXTH); the two SIXTH
        // reads are different bits because they come from different bytes.
        val requestedServiceNotAllowedForCardProduct = options.byte2.getBitValue(BitIndex.FIFTH)
        val cardAppearsOnTerminalExceptionFile = options.cardOnExceptionFile()
        val iccDataMissing = options.byte1.getBitValue(BitIndex.SIXTH)
        val expiredApplication = options.byte2.getBitValue(BitIndex.SEVENTH)
        // configByte feeds four flags: THIRD and FOURTH for CardExpiryRule, SIXTH and SEVENTH for
        // TacOnlineRule.
        val declineIfCardExpired = kernel.configByte.getBitValue(BitIndex.THIRD)
        val processOnlineIfCardExpired = kernel.configByte.getBitValue(BitIndex.FOURTH)
        val applicationNotEffectiveYet = options.byte2.getBitValue(BitIndex.SIXTH)

        // Named arguments keep each value on its field; all fourteen are Booleans, so a positional
        // swap would still compile.
        TerminalActionAnalysisData(
            isAAC = isAAC,
            pidLimitReached = pidLimitReached,
            offlineDataAuthenticationWasNotPerformed = offlineDataAuthenticationWasNotPerformed,
            cdaFailed = cdaFailed,
            isTc = isTc,
            switchOtherInterfaceIfOdaFailed = switchOtherInterfaceIfOdaFailed,
            processOnlineIfCdaFailed = processOnlineIfCdaFailed,
            requestedServiceNotAllowedForCardProduct = requestedServiceNotAllowedForCardProduct,
            cardAppearsOnTerminalExceptionFile = cardAppearsOnTerminalExceptionFile,
            iccDataMissing = iccDataMissing,
            expiredApplication = expiredApplication,
            declineIfCardExpired = declineIfCardExpired,
            processOnlineIfCardExpired = processOnlineIfCardExpired,
            applicationNotEffectiveYet = applicationNotEffectiveYet
        )
    }
}
