/*
 * Each emission of viewModel.pages shows NewsSr1FilterLayerFragment through childFragmentManager;
 * the function suspends while collecting.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.collectPages(fragment: NewsSr1Fragment) {
    fragment.viewModel.pages.collectLatest {
        NewsSr1FilterLayerFragment.show(fragment.childFragmentManager)
    }
}
