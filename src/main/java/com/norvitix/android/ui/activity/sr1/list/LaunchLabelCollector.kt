/*
 * Launches a coroutine that binds each new label from the fragment's label flow onto the given
 * text view.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

private fun CoroutineScope.launchLabelCollector(
    fragment: Sr1FilterBarBaseFragment,
    view: TextView,
) {
    launch {
        // Equal consecutive labels are skipped, and collectLatest cancels an unfinished bind once
        // a newer label arrives.
        Sr1FilterBarBaseFragment.labelTextFlow(fragment)
            .distinctUntilChanged()
            .collectLatest(bindLabel(view))
    }
}
