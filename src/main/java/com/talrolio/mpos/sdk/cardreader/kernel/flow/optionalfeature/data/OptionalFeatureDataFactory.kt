/*
 * Supplies the child flow's data: OptionalFeatureData built from the entry-point candidate, or the
 * all-false instance when there is no candidate, which makes OptionalFeatureCheck cancel.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data

import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class OptionalFeatureDataFactory : DataSource2<Any> {
    override fun provide(flow: TransactionFlow): Any {
        val candidate = flow.processingData().entryPoint.candidate
        return if(candidate == null) OptionalFeatureData() else OptionalFeatureData(candidate)
    }
}
