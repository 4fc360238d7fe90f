/*
 * Sets the transaction's isAllowed option from the application usage control flags. Whether the
 * issuer and terminal country codes matched decides between the domestic and international flags.
 * It expects flow.data to be the AucData built by AucDataFetcher.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.aucflags

import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/** Allows the transaction only if the AUC permits goods and services for the matched (domestic or international) region. */
class AucCountryRestrictionCheck : FlowListener {

    override fun run(
        callback: Callback2<TransactionFlow>,
        flow: TransactionFlow
    ) = super.run(callback, flow)

    override fun onStep(flow: TransactionFlow) {
        val data = flow.data as AucData
        val options = flow.processingData.options
        // A matched country code reads domesticGoods and domesticServices, while a missing or
        // different issuer code reads the international pair.
        val valid = when (data.isCountryCodeMatch) {
            true -> with(data.applicationUsageControl) { !domesticGoods && !domesticServices }
            false -> with(data.applicationUsageControl) { !internationalGoods && !internationalServices }
        }
        // This assignment replaces any earlier isAllowed value rather than combining with it.
        options.isAllowed = valid
    }
}
