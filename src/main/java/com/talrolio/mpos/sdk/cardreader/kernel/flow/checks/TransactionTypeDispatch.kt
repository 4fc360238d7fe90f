/*
 * Sets the fourth bit of the first transaction status information byte, then chooses how
 * application usage control is handled. With usage control data and an issuer country both
 * present, usage control that is valid at terminals starts a child flow, fed by AucDataFetcher,
 * that runs the handler mapped to the transaction type. Usage control not valid at terminals marks
 * the service as not allowed, and missing data sets restrictionDataMissing.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.checks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.aucflags.AucCountryRestrictionCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.aucflags.AucData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.aucflags.AucDataFetcher
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.aucflags.AucFlagRestrictionCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class TransactionTypeDispatch : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        flow.processingData().transactionStatusInformation().byte1.setBitValue(ByteInfo.BitIndex.FOURTH, true)
        val hasUsageControl = !(flow.getData() as ProcessingRestrictionsData).applicationUsageControl.isEmpty()
        val hasIssuerCountry = (flow.getData() as ProcessingRestrictionsData).issuerCountryCode != null

        if (hasUsageControl && hasIssuerCountry) {
            val handler = handlersByType[(flow.getData() as ProcessingRestrictionsData).transactionType]
            if ((flow.getData() as ProcessingRestrictionsData).applicationUsageControl.validAtTerminals) {
                // Any type other than PURCHASE and PURCHASE_WITH_CASHBACK has no handler, so it
                // proceeds at once with no child flow.
                if (handler == null) {
                    flow.proceed()
                    return
                } else {
                    // Run the usage control check for this transaction type as a child flow
                    flow.startChild(AucDataFetcher(flow.getData() as ProcessingRestrictionsData), ChainBuilder()
                            .add(handler))
                }
            } else {
                flow.processingData().terminalVerificationResults().setServiceNotAllowed(true)
            }
        } else {
            flow.processingData().restrictionDataMissing = true
        }
        // Reached after the child flow starts, after the not-allowed flag is set and after the
        // missing-data flag is set, so the parent flow proceeds on each of those paths.
        flow.proceed()

    }

    /**
     * Each dispatcher builds this map once, when it is created.
     */
    private val handlersByType: Map<TransactionType, FlowListener> = mapOf(
            TransactionType.PURCHASE to AucCountryRestrictionCheck(),
            TransactionType.PURCHASE_WITH_CASHBACK to AucFlagRestrictionCheck()
    )
}
