package com.norvitix.android.ui.activity.sr1.list

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches, in the given scope, the addition of the fragment's scroll listener to the RecyclerView.
 */
class ScrollListenerAdditionLauncher(
    private val fragment: Sr1FilterBarBaseFragment,
    private val recyclerView: RecyclerView
) {
    fun launchAddition(scope: CoroutineScope) {
        // Addition happens when the scope runs the coroutine, so attaching may follow this return.
        scope.launch {
            ScrollListenerAddition(fragment, recyclerView).add()
        }
    }
}
