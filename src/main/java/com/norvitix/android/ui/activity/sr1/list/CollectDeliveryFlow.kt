/*
 * Feeds each Boolean from a view-model SharedFlow to handleDeliveryToggle; collecting a SharedFlow
 * never completes, so this suspends until its coroutine is cancelled.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.ui.activity.sr1.list.viewmodel.Sr1FilterBarBaseFragmentViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun Sr1FilterBarBaseFragment.collectDeliveryFlow() {
    val model = viewModelOf()
    // Only the SharedFlow type is checked by the cast; the Boolean element type is assumed.
    @Suppress("UNCHECKED_CAST")
    val toggles = Sr1FilterBarBaseFragmentViewModel.dispatch(
        arrayOf<Any?>(model), 79387683, -79387682, System.identityHashCode(model)
    ) as SharedFlow<Boolean>
    toggles.collectLatest {
        handleDeliveryToggle(it)
    }
}
