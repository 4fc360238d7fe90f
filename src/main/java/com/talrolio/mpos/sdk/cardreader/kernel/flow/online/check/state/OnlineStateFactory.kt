/*
 * Builds the OnlineState that the online checks read, taking each flag from the flow's processing
 * data: the card qualifiers, the online options, the entry point and its configuration, and the
 * referral flag.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.check.state

import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class OnlineStateFactory : DataSource2<OnlineState> {

    /**
     * The arguments are positional, so their order must follow OnlineState's parameters. A missing
     * entry point configuration gives false for deferred authorization instead of failing.
     */
    override fun provide(flow: TransactionFlow): OnlineState = flow.processingData.run {
        OnlineState(
            cardQualifiers().isOnlineCryptogramRequired,
            onlineOptions().onlineAvailable,
            onlineOptions().onlineRequested,
            entryPoint.configuration?.deferredAuthorizationSupported ?: false,
            requireEntryPoint().limitExceeded(),
            referralRequested,
            requireEntryPoint().statusCheckRequested()
        )
    }
}
