/*
 * Starts five sibling coroutines in the given scope, each built around the same fragment.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchChildrenCoroutine(private val fragment: VotingCategoryTopFragment) {
    fun run(scope: CoroutineScope) {
        // Separate launches let each collector suspend on its own without holding up the others.
        scope.launch { ObservePagesLauncher(fragment).run() }
        scope.launch { Collect33(fragment).invoke(this) }
        scope.launch { Collect31(fragment).invoke(this) }
        scope.launch { Collect32(fragment).invoke(this) }
        scope.launch { Collect4(fragment).invoke(this) }
    }
}
