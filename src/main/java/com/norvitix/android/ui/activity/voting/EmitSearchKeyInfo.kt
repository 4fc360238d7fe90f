package com.norvitix.android.ui.activity.voting

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

// Posts a SearchKeyInfo into the search-key flow via the canKeepMediaPeriodHolder accessor.
internal suspend fun emitSearchKeyInfo(model: VotingCategoryTopViewModel, info: SearchKeyInfo) {
    val flow = model.mutableKeySelections
    // Being suspend, this must be called from a coroutine; emit may suspend the caller.
    flow.emit(info)
}
