/*
 * Wraps the downstream collector so that each upstream list is re-emitted as true when it has
 * elements and false when it is empty.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether each list from [flow] has any elements.
 */
class NonEmptyFlow(private val flow: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(NonEmptyCollector(collector))

    private class NonEmptyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
        // Every upstream value must be a List; null or any other type fails the cast and throws.
        override suspend fun emit(value: Any?) = collector.emit((value as List<*>).isNotEmpty())
    }
}
