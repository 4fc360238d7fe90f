/*
 * Serves as the flow's data source for a ProcessingContext, built fresh from the four processing
 * inputs on the flow's processingData each time provide is called.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.context

import com.talrolio.mpos.sdk.transaction.flow.DataSource
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class ProcessingContextFactory: DataSource<ProcessingContext> {
    override fun provide(flow: TransactionFlow): ProcessingContext = flow.run {
        ProcessingContext(
            qualifiers = processingData.qualifiers,
            config = processingData.config,
            payload = processingData.payload,
            options = processingData.options
        )
    }
}
