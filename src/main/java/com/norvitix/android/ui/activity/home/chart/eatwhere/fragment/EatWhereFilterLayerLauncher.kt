/*
 * Launches five separate coroutines in the caller's scope, running four fragment tasks and turning
 * each showToast message from the filter view model into a short toast.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class EatWhereFilterLayerLauncher(
    private val fragment: HomeExploreEatWhereFilterLayerFragment,
) {

    fun isCompatVectorFromResourcesEnabled(
        scope: CoroutineScope,
    ) {

        // Separate launches keep one suspended task from holding up the others; cancelling the
        // scope stops all five.
        scope.launch {
            fragment.task1()
        }

        scope.launch {
            fragment.filterViewModel.showToast.collectLatest {
                Toast.makeText(
                    fragment.context,
                    it,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        scope.launch {
            fragment.task2()
        }

        scope.launch {
            fragment.task4()
        }

        scope.launch {
            fragment.task3()
        }
    }
}
