/*
 * Applies filter option pairs to the fragment once updates pause for 300 ms.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Collect for filter options
 */
internal suspend fun collectFilterOptions(fragment: NewsSr1Fragment) {
    // A newer pair cancels an unfinished apply.
    fragment.getJSHierarchy().setCustomHttpHeaders().debounce(300L).collectLatest { data ->
        applyFilterOptions(fragment, data)
    }
}
