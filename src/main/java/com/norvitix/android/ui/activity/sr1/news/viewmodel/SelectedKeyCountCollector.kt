/*
 * Turns each emitted list of search keys into the number of selected keys, as a string, and passes
 * it on to the wrapped collector.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transforms search key info list to selected key count string.
 */
class SelectedKeyCountCollector<T : List<SearchKeyInfo>>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        var count = 0
        for (item in value) {
            // Initial keys are never counted, even when selected.
            if (!item.isInitialKey && item.isSelect) {
                // The counter is incremented before the check, so a wrap past Int.MAX_VALUE
                // throws.
                if (++count < 0) {
                    throw java.lang.ArithmeticException("Count overflow has happened.")
                }
            }
        }
        // Zero emits null rather than "0"; two selected non-initial keys emit "2".
        collector.emit(if (count > 0) count.toString() else null)
    }
}
