package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchChildrenCoroutine(private val fragment: VotingCategoryTopFragment) {
    fun run(scope: CoroutineScope) {
        // Each observer gets its own child coroutine, so one endless collection cannot block the
        // others, and cancelling the scope stops all of them.
        scope.launch { ObservePagesLauncher(fragment).run() }
        scope.launch { fragment.observeChild3() }
        scope.launch { fragment.observeChild1() }
        scope.launch { fragment.observeChild2() }
        scope.launch { fragment.observeChild4() }
    }
}
