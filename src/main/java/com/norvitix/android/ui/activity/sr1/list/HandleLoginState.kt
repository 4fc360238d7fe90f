/*
 * Reacts to a login-state change: after a view-model dispatch, a logged-in user with the feature
 * enabled gets results and connection error cleared, the footer hidden and filters reset.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.view.View
import com.norvitix.android.ui.activity.sr1.list.viewmodel.Sr1FilterBarBaseFragmentViewModel

internal suspend fun Sr1FilterBarBaseFragment.handleLoginState(loggedIn: Boolean) {
    val model = viewModelOf()
    // The dispatch runs for every state, logged in or not.
    Sr1FilterBarBaseFragmentViewModel.dispatch(arrayOf<Any?>(model), -814223902, 814223911, System.identityHashCode(model))
    if (loggedIn && viewModelOf().isFeatureEnabled()) {
        clearResults()
        removeConnectionError()
        // With a null binding, the view changes are skipped but the reset still runs.
        bindingValue?.footerView?.visibility = View.GONE
        if (isDeliveryMode()) {
            bindingValue?.scrollHost?.visibility = View.GONE
        }
        resetFilterState()
    }
}
