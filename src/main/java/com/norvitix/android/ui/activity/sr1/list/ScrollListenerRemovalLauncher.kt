package com.norvitix.android.ui.activity.sr1.list

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches, in the given scope, the removal of the fragment's scroll listener from the RecyclerView.
 */
class ScrollListenerRemovalLauncher(
    private val fragment: Sr1FilterBarBaseFragment,
    private val recyclerView: RecyclerView
) {
    fun launchRemoval(scope: CoroutineScope) {
        // Removal happens when the scope runs the coroutine, not before this call returns.
        scope.launch {
            ScrollListenerRemoval(fragment, recyclerView).remove()
        }
    }
}
