package com.norvitix.android.ui.activity.sr1.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 
 * Launches the filter bar flow collection job.
 */
suspend fun CoroutineScope.launchFilterBarFlowCollector(fragment: Sr1FilterBarBaseFragment) {
    // Separate child job, so the caller returns while collection continues.
    launch {
        collectFilterBarFlow(fragment)
    }
}
