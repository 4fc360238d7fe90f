package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/** Flow wrapper that coerces null strings to empty strings. */
internal class NonNullStringFlow(private val source: Flow<String?>) : Flow<String> {
    /**
     * Upstream nulls are emitted as empty strings, so collectors never receive null.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        source.collect { collector.emit(it ?: "") }
}
