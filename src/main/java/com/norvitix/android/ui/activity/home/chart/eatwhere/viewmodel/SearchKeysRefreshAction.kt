/*
 * When invoked, logs a "biz" event, then passes CallDispatcher.dispatch the current search keys,
 * app context, this option's searchKey and name, all options, the selected keys and a callback.
 * The callback stores any list it receives into the search-key flow.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import unnamed.CallDispatcher

internal class SearchKeysRefreshAction(
    private val model: HomeExploreEatWhereViewModel,
    private val option: FilterBarOptionModel,
    private val options: List<FilterBarOptionModel>
) : () -> Unit {

    override fun invoke() {
        HomeExploreEatWhereViewModel.trackEvent(model, "biz")
        val matcher = CallDispatcher.instance
        val currentKeys = HomeExploreEatWhereViewModel.getSearchKeyFlow(model).value
        val appContext = HomeExploreEatWhereViewModel.getAppContext(model)
        val optionSearchKey = option.searchKey
        val optionName = option.name
        val selectedKeys = HomeExploreEatWhereViewModel.getSelectedKeys(model).value
        val callback = { keys: List<SearchKeyInfo> ->
            val flow2 = HomeExploreEatWhereViewModel.getSearchKeyFlow(model)
            while (true) {
                val expect2 = flow2.value
                val update2 = keys
                // Retries until compareAndSet wins, so the received list replaces whatever value
                // is current at that moment.
                if (flow2.compareAndSet(expect2, update2)) {
                    break
                }
            }
        }
        // Arguments are positional; the last value keeps only the low 32 bits of the current
        // milliseconds.
        CallDispatcher.dispatch(
            arrayOf(
                currentKeys,
                appContext,
                optionSearchKey,
                optionName,
                options,
                selectedKeys,
                null,
                callback
            ),
            1484923472,
            -1484923472,
            System.currentTimeMillis().toInt()
        )
    }
}
