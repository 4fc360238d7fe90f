/*
 * Turns one snapshot of combined flow values into a quick-search item list, or null, and emits it.
 * invoke reads the snapshot array by position and emits null unless slot 4 holds a pair whose
 * first element is true. Otherwise loadAndEmit first fetches the explore list while the view model
 * still has no filter bar options. It then has the view model build the items and emits them.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.QuickSearchItem

class QuickSearchCombineCollector(private val viewModel: QuickSearchViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<List<QuickSearchItem>?>, arg: Array<Any?>) {
        // Slots 0 to 5 are read by position. A missing or mistyped slot falls back to an empty
        // query, zero for the int, or null.
        val query: String = arg.getOrNull(0) as? String ?: ""
        val tipsHolder: QuickSearchTipsHolderModel? = arg.getOrNull(1) as? QuickSearchTipsHolderModel
        val dataList: List<*>? = arg.getOrNull(2) as? List<*>
        val triple: Triple<*, *, *>? = arg.getOrNull(3) as? Triple<*, *, *>
        val pair: Pair<*, *>? = arg.getOrNull(4) as? Pair<*, *>
        val intValue: Int = arg.getOrNull(5) as? Int ?: 0
        // When slot 4 is absent or its first element is false, null is emitted and no request is
        // made. Only a true first element lets pair.second go on as the list used to build items.
        if (pair == null || !(pair.first as Boolean)) {
            flowCollector.emit(null)
            return
        }
        loadAndEmit(viewModel, flowCollector, query, tipsHolder, dataList, triple, pair.second, intValue)
    }

    private suspend fun loadAndEmit(viewModel: QuickSearchViewModel, flowCollector: FlowCollector<List<QuickSearchItem>?>, query: String, tipsHolder: QuickSearchTipsHolderModel?, dataList: List<*>?, triple: Triple<*, *, *>?, second: Any?, intValue: Int) {
        // 筛选栏选项尚未加载时，先请求一次 explore 列表
        if (QuickSearchViewModel.getFilterBarOptions(viewModel) == null) {
            // Any exception from the service call is swallowed, so the options stay null and the
            // request is tried again with the next snapshot.
            try {
                val service: HomeChartService? = QuickSearchViewModel.getHomeChartService(viewModel)
                if (service != null) {
                    val response = service.getExploreList(
                        0, 0, QuickSearchViewModel.getExploreListParam(viewModel), null,
                        emptyMap()
                    )
                    // Options are stored only for a successful response that has a body. An error
                    // status or empty body leaves them null.
                    if (response != null && response.isSuccessful) {
                        val model: HomeExploreEatWhereModel? = response.body()
                        if (model != null) {
                            QuickSearchViewModel.setFilterBarOptions(viewModel, model.filterBarOptions)
                            QuickSearchViewModel.setHideAndSelectedSearchOptions(
                                viewModel, model.hideAndSelectedSearchOptions
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // 请求失败时忽略，继续生成列表
            }
        }
        // Items are built whether or not the fetch succeeded. The second element of the pair is
        // cast to a List or null here.
        val items = QuickSearchViewModel.buildQuickSearchItems(viewModel, query, dataList, tipsHolder, triple, second as List<*>?, intValue)
        flowCollector.emit(items)
    }

}
