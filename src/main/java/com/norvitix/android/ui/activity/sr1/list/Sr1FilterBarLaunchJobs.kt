/*
 * Starts eight filter bar loading jobs as child coroutines of the receiving scope. The function
 * returns without waiting for them.
 */
package com.norvitix.android.ui.activity.sr1.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 
 * Launches the filter bar coroutines in the given scope.
 */
suspend fun CoroutineScope.launchFilterBarJobs(fragment: Sr1FilterBarBaseFragment) {
    launch { loadFilterBarJob4(fragment) }
    launch { loadFilterBarJob1(fragment) }
    launch { loadFilterBarJob5(fragment) }
    launch { loadFilterBarJob2(fragment) }
    
    launch { loadFilterBarJob3(fragment) }
    launch { loadFilterBarJob6(fragment) }
    launch { loadFilterBarJob10(fragment) }
    launch { loadFilterBarJob9(fragment) }
}
