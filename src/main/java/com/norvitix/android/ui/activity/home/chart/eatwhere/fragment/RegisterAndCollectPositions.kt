/*
 * Registers the fragment's scroll receiver for UPDATE_POSITION_ACTION broadcasts. It then starts a
 * collector that debounces intEvents by 100 ms and scrolls the staggered grid to each settled
 * position with zero offset.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * 註冊廣播接收器並收集位置更新
 */
internal suspend fun registerAndCollectPositions(fragment: HomeExploreEatWhereFragment, scope: CoroutineScope) {
    // 註冊廣播接收器
    LocalBroadcastManager.getInstance(fragment.appContext)
        .registerReceiver(fragment.scrollReceiver, IntentFilter("UPDATE_POSITION_ACTION"))

    // Launching here lets the function return at once. Collection lasts as long as scope, and
    // nothing happens if the layout manager is not a StaggeredGridLayoutManager.
    scope.launch {
        fragment.intEvents
            .debounce(100) // 防抖，避免頻繁更新
            .collectLatest { position ->
                // scroll to the position
                (fragment.eatWhereBinding
                    ?.recyclerView
                    ?.layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }
    }
}
