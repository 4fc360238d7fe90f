/*
 * Starts each flow collector in its own child coroutine of the receiver scope and returns without
 * waiting for them.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.launchAuthRequests(fragment: NewsSr1Fragment) {
    launch { collectSecond(fragment) }
    launch { collectFirst(fragment) }
    launch { collectThird(fragment) }
    launch { collectFourth(fragment) }
    launch { collectDuration(fragment) }

    // Filter options are only collected when the fragment enables them
    if (fragment.getAuthRequestContext()) {
        // The flag is read once, when this function is called.
        launch { collectFilterOptions(fragment) }
    }
}
