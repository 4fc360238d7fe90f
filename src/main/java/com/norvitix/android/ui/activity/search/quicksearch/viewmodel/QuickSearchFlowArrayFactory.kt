package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import kotlinx.coroutines.flow.Flow

/**
 * 创建与 flows 等长的空数组，用于存放各 Flow 的最新值
 *
 * @param flows Array<Flow<Any?>>
 */
class QuickSearchFlowArrayFactory(private val flows: Array<Flow<Any?>>) {
    /**
     * One slot per flow, in the same order as flows, all starting null.
     */
    fun create() = arrayOfNulls<Any?>(flows.size)
}
