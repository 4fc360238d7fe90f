/*
 * Routes login states to handleLoginState, returning at once if the activity model or its flow is
 * null.
 */
package com.norvitix.android.ui.activity.sr1.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun Sr1FilterBarBaseFragment.collectLoginFlow() {
    activityViewModelOf()?.loginState?.collectLatest {
        handleLoginState(it)
    }
}
