package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Launches the fragment's collectors on the given scope, in this order.
 * The last one debounces the search key events by 300 ms and handles only
 * the latest emission.
 */
internal fun CoroutineScope.startCollectors(fragment: QuickSearchFragment) {
    // Each collector runs in its own coroutine, so one that suspends forever does not block the
    // rest. This order fixes only when each one starts.
    launch { quickSearchCollector4(fragment) }
    launch { quickSearchCollector8(fragment) }
    launch { quickSearchCollector6(fragment) }
    launch { quickSearchCollector12(fragment) }
    launch { quickSearchCollector15(fragment) }
    launch { quickSearchCollector14(fragment) }
    launch { quickSearchCollector13(fragment) }
    launch { quickSearchCollector11(fragment) }
    launch { quickSearchCollector18(fragment) }
    launch { quickSearchCollector2(fragment) }
    launch { quickSearchCollector3(fragment) }
    launch { quickSearchCollector5(fragment) }
    launch { quickSearchCollector1(fragment) }
    launch { quickSearchCollector7(fragment) }
    launch { quickSearchCollector10(fragment) }
    launch {
        // A key event followed by another within 300 ms is dropped. collectLatest cancels a
        // still-suspended handler when a newer value arrives.
        fragment.viewModel.searchKeyEvents()
            .debounce(300L)
            .collectLatest { fragment.collectSearchKeys(it) }
    }
}
