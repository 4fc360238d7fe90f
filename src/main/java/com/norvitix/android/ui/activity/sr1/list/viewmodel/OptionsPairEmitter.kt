/*
 * Publishes a filter-bar option's options, paired with the view model's current filter selection,
 * to a shared flow that resolveMember looks up.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The selection is read when this runs, so the pair holds a snapshot of it.
 */
internal suspend fun emitOptionsPair(viewModel: Sr1FilterBarBaseFragmentViewModel, option: FilterBarOptionModel) {
    (Sr1FilterBarBaseFragmentViewModel.resolveMember(
        arrayOf<Any?>(viewModel),
        476494140,
        -476494135,
        System.currentTimeMillis().toInt()
    ) as MutableSharedFlow<Pair<Any?, Any?>>).emit(
        Pair(
            Sr1FilterBarBaseFragmentViewModel.getFilterSelectionFlow(viewModel).value,
            option.options
        )
    )
}
