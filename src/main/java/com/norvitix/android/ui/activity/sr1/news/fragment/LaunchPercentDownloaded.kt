/*
 * Starts a coroutine in the receiver scope that calls the fragment's loadPercentDownloaded and
 * returns without waiting.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchPercentDownloaded(
    fragment: NewsSr1Fragment
) {
    launch {
        fragment.loadPercentDownloaded()
    }
}
