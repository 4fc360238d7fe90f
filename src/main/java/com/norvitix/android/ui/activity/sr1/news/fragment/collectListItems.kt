/*
 * Feeds each emitted list of news items into the news list.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * Collect items for news list
 */
internal suspend fun collectListItems(fragment: NewsSr1Fragment) {
    // A newer list cancels an unfinished submit.
    fragment.getJSHierarchy().isCompatVectorFromResourcesEnabled.collectLatest { listItems ->
        submitListItems(fragment, listItems)
    }
}
