/*
 * Passes each resultFlow value to handleRegistrationResult; a newer value cancels a handler still
 * running.
 */
package com.norvitix.android.ui.activity.sr1.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun Sr1FilterBarBaseFragment.collectRegistrationFlow() {
    viewModelOf().resultFlow.collectLatest {
        handleRegistrationResult(it)
    }
}
