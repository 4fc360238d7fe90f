/*
 * Forwards each filterUpdates value to handleScheduleFlow, cancelling an unfinished handler when a
 * newer value arrives.
 */
package com.norvitix.android.ui.activity.sr1.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun Sr1FilterBarBaseFragment.collectScheduleFlow() {
    viewModelOf().filterUpdates().collectLatest {
        handleScheduleFlow(it)
    }
}
