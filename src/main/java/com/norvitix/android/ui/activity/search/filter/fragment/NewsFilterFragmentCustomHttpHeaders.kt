/*
 * Launches five coroutines that each feed one view-model flow into a fragment handler; three
 * handlers share viewModel.header.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("CustomCoroutineScope")
private fun CoroutineScope.setCustomHttpHeaders(fragment: NewsFilterFragment) {
    // Each collect suspends until its flow ends or the scope is cancelled, hence separate
    // launches.
    launch {
        fragment.viewModel.openrouterFailedResponseCodeToShowTiny.collect(fragment::toastStateCollector)
    }

    launch {
        fragment.photoGalleryFragmentViewModel.header.collect(fragment::collector3)
    }

    launch {
        fragment.viewModel.header.collect(fragment::collector4)
    }

    launch {
        fragment.viewModel.header.collect(fragment::collector2)
    }

    launch {
        fragment.viewModel.header.collect(fragment::collector5)
    }
}
