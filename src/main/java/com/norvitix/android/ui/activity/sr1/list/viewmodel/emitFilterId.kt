/*
 * Forwards the chosen filter bar option's filterId to filterIdFlow for its collectors.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel

suspend fun Sr1FilterBarBaseFragmentViewModel.emitFilterId(filterBarOption: FilterBarOptionModel) =
    filterIdFlow.emit(filterBarOption.filterId)
