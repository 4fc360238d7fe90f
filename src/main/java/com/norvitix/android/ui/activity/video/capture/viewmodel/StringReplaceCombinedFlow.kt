@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.norvitix.android.ui.activity.video.capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import unnamed.CaptureItem

/**
 * Combines the latest values of all [flows] and lets the view model map them to a list.
 */
class StringReplaceCombinedFlow(
    private val flows: Array<out Flow<Any?>>,
    private val model: VideoCaptureViewModel
) : Flow<List<CaptureItem>> {

    override suspend fun collect(collector: FlowCollector<List<CaptureItem>>) {
        // Nothing is emitted until every flow has produced at least one value. The factory
        // supplies a fresh array with one slot per flow.
        collector.combineInternal(
            flows,
            { arrayOfNulls<Any?>(flows.size) },
            MapArgsToList(null, model)
        )
    }
}
