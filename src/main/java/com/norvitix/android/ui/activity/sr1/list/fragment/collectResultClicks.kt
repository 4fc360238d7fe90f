/*
 * Passes each result click event to clickInfoView, and cancels unfinished handling when a newer
 * event arrives.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import kotlinx.coroutines.flow.collectLatest

suspend fun collectResultClicks(fragment: Sr1FilterLayerFragment) {
    fragment.viewModel.resultClickEvents.collectLatest { enable -> clickInfoView(fragment, enable) }
}
