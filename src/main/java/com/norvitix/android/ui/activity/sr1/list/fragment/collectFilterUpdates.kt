/*
 * Suspends while passing each of the view model's filter updates to the collector that
 * filterUpdateCollector builds; a newer update cancels any handling still running.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import kotlinx.coroutines.flow.collectLatest

suspend fun collectFilterUpdates(fragment: Sr1FilterLayerFragment) {
    fragment.viewModel.filterUpdates.collectLatest(filterUpdateCollector(fragment))
}
