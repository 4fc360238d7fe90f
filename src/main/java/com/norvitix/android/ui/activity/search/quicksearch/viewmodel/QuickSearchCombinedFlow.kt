/*
 * Exposes a Flow that combines the latest values of all given flows on each collection. Each
 * snapshot array goes to a QuickSearchCombineCollector, which emits a list or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import unnamed.QuickSearchItem

/**
 * 合并多个 Flow 的最新值
 *
 * @property flows Array<Flow<Any?>>
 * @property viewModel QuickSearchViewModel
 */
class QuickSearchCombinedFlow(private val flows: Array<Flow<Any?>>, private val viewModel: QuickSearchViewModel) : Flow<List<QuickSearchItem>?> {

    /**
     * As with the library's combine, the transform first runs once every flow has a value, then on
     * each later value.
     */
    override suspend fun collect(flowCollector: FlowCollector<List<QuickSearchItem>?>) {
        val combineCollector = QuickSearchCombineCollector(viewModel)
        // combineInternal 为库内部方法，直接在 collector 上合并，不额外包装
        flowCollector.combineInternal(flows, QuickSearchFlowArrayFactory(flows)::create) { values ->
            combineCollector(this, values)
        }
    }

}
