/*
 * Drops a context whose resolved kernel ID differs from the configured one, except that a resolved
 * ID of 00 passes whatever is configured.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.filter

import com.talrolio.mpos.sdk.cardreader.entrypoint.candidate.CandidateContext
import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.observable.Callback3

internal class KernelIdMatcher : Callback3<Any> {
    override fun onValue(callback: Callback2<Any>, value: Any) {
        val context = value as CandidateContext

        // Compares hex strings exactly, so a resolved 02 against a configured 0002 is dropped.
        if (context.kernelId != "00" && context.configuration.kernelId != context.kernelId) {
            context.kernelId
            context.configuration.kernelId

            callback.clear()
        } else {
            val kernelId = context.kernelId
            callback.emitNext(context)
        }
    }
}
