package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing.
 */
internal suspend fun FlowCollector<List<SearchKeyInfo>>.collectSeparatorState() {}
