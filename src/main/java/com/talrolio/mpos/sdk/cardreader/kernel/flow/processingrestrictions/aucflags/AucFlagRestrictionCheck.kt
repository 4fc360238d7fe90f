/*
 * Reads the AucData in flow.data and writes isAllowed as the inverse of the cashback flag for the
 * region picked by the country-code match.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.aucflags

import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/** Allows the transaction only if the AUC cashback flag for the matched region is not set. */
class AucFlagRestrictionCheck : FlowListener {

    override fun run(
        callback: Callback2<TransactionFlow>,
        flow: TransactionFlow
    ) = super.run(callback, flow)

    override fun onStep(flow: TransactionFlow) {
        // The cast throws if flow.data is not AucData.
        val data = flow.data as AucData
        val options = flow.processingData.options
        // With a matched code and domesticCashback set, valid is false. With no match, only
        // internationalCashback decides.
        val valid = !when (data.isCountryCodeMatch) {
            true -> data.applicationUsageControl.domesticCashback
            else -> data.applicationUsageControl.internationalCashback
        }
        options.isAllowed = valid
    }
}
