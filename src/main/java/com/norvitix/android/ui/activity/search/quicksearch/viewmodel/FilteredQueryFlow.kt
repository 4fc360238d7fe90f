/*
 * Wraps a string flow so that each collect call reads the base through FilteredQueryCollector,
 * which drops short non-numeric queries.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredQueryFlow(
    private val base: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        base.collect(FilteredQueryCollector(collector))
    }
}
