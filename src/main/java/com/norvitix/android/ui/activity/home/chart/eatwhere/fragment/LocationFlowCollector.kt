package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * The eat-where page's refresh-complete collector (EatWhereLaunchCoroutine launches it as a
 * block): the view model's refreshFlow signals that the pager's remote refresh has completed
 * (the repository's onComplete), and the pull-to-refresh indicator is then stopped.
 */
@Suppress("FunctionName")
internal fun LocationFlowCollector(fragment: HomeExploreEatWhereFragment): suspend CoroutineScope.() -> Unit = {
    fragment.eatWhereViewModel.refreshFlow.collect {
        fragment.eatWhereBinding?.swipeRefreshLayout?.isRefreshing = false
    }
}
