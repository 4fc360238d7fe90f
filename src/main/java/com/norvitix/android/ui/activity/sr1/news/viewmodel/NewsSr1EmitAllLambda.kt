/*
 * Feeds a parameter map to the view model's news result flow and relays that flow's values.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class NewsSr1EmitAllLambda(private val model: NewsSr1ViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        unnamedMap: Map<*, *>,
    ) {
        // Suspends until the inner flow completes.
        collector.emitAll(NewsSr1ViewModel.getNewsResultFlow(model, unnamedMap))
    }
}
