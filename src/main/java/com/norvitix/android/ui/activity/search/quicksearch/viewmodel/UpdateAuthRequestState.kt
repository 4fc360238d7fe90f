package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import kotlinx.coroutines.delay

/**
 * After a one-second delay, prepares the tip for the current region (tip type 8 when
 * isQuickTipEnabled, else 9), loads the tips and publishes the result paired with showQueryLog.
 */
internal suspend fun QuickSearchViewModel.updateAuthRequestState(tip: QuickSearchTipModel, showQueryLog: Boolean) {
    delay(1000L)
    // Mutates the caller's tip in place, so it keeps this region, keyword and type.
    tip.apply {
        this.regionId = this@updateAuthRequestState.regionId
        keyword = ""
        quickSearchTipType = if (this@updateAuthRequestState.isQuickTipEnabled) 8 else 9
    }
    // Region and flag are read after the delay, so changes made while waiting apply.
    authRequestState.value = showQueryLog to tipRepository.loadQuickSearchTips(
        regionId,
        isQuickTipEnabled,
        listOf(tip),
        tipLimit,
    )
}
