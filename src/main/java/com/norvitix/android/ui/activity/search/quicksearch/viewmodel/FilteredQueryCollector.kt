/*
 * Wraps a downstream collector, dropping some query strings and forwarding the rest unchanged.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.isNumbers

class FilteredQueryCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value is cast to String, so a value of any other type throws here.
        val text = value as String

        // Blank text and text whose trimmed form passes isNumbers are always forwarded. For
        // example, " a " trims to one letter and is dropped.
        if (!text.isBlank() && !text.trim().isNumbers() && text.trim().length < 2) {
            // ignore single-character non-numeric input
            return
        }

        collector.emit(value)
    }
}
