/*
 * Passes the adapter's load states, mapped by LoadStateFlows.mapLoadStates, to a new
 * LoadStateCollector, dropping unfinished updates when newer states arrive.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import kotlinx.coroutines.flow.collectLatest
import unnamed.LoadStateFlows

/**
 * 加载状态观察者
 *
 * 收集加载状态，更新 UI 显示。
 */
class LoadStateObserver(private val fragment: OfferSr1Fragment) {

    /**
     * 观察加载状态
     */
    suspend fun observe() {
        LoadStateFlows.mapLoadStates(fragment.getOffersAdapter().loadStateFlow).collectLatest { loadStates ->
            LoadStateCollector(fragment).collect(loadStates)
        }
    }
}
