package com.norvitix.android.ui.activity.search.filter.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the collectors and jobs of the filter screen, each in its own coroutine.
 */
internal fun CoroutineScope.launchFilterJobs(fragment: FilterFragment) {
    // Each collector suspends while its flow is collected, so one launch apiece keeps one flow
    // from stalling the others.
    launch {
        collectShowReset(fragment)
    }
    launch {
        filterJobOne(fragment)
    }
    launch {
        filterJobThree(fragment)
    }
    launch {
        collectSearchCount(fragment)
    }
    launch {
        filterJobTwo(fragment)
    }
    launch {
        collectShowTimePicker(fragment)
    }
}
