/*
 * Emits true into a shared flow of Booleans that resolveMember looks up on the given view model.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitScopedTrue(viewModel: Sr1FilterBarBaseFragmentViewModel) {
    (Sr1FilterBarBaseFragmentViewModel.resolveMember(
        arrayOf<Any?>(viewModel),
        1035801404,
        -1035801398,
        System.currentTimeMillis().toInt()
    ) as MutableSharedFlow<Boolean>).emit(true)
}
