/*
 * Suspending block that emits the search key list captured at construction to the view model's
 * search keys event, from whichever coroutine runs it.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.CoroutineScope

internal class SearchKeysEmitLambda(
    private val model: QuickSearchViewModel,
    private val list: List<SearchKeyInfo>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuickSearchViewModel.getSearchKeysEvent(this.model).emit(this.list)
    }
}
