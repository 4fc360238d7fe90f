/*
 * Handles a (String, Boolean) registration result: closes the filter layer, runs a view-model
 * dispatch, then either prompts a guest to log in or applies the selection.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment
import com.norvitix.android.ui.activity.sr1.list.viewmodel.Sr1FilterBarBaseFragmentViewModel
import unnamed.showGuestLoginPrompt

internal suspend fun Sr1FilterBarBaseFragment.handleRegistrationResult(result: Pair<String, Boolean>) {
    // The filter layer is closed for every result, before the result is checked.
    Sr1FilterLayerFragment.dismiss(childFragmentManager)
    val model = viewModelOf()
    // Same dispatch arguments as handleLoginState uses.
    Sr1FilterBarBaseFragmentViewModel.dispatch(arrayOf<Any?>(model), -814223902, 814223911, System.identityHashCode(model))
    // Only a true flag from a guest shows the prompt; a false flag, or any non-guest, reaches
    // applySelection with the whole pair.
    if (result.second && AuthStore.getIsGuest()) {
        showGuestLoginPrompt(countryId)
    } else {
        viewModelOf().applySelection(result)
    }
}
