package com.norvitix.android.ui.activity.sr1.list.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 監聽 ViewModel 的資料流，並在內容改變時更新 UI。
 *
 * @param fragment 提供 ViewModel 與 ViewBinding 的 Fragment。
 */
internal fun CoroutineScope.observePercentDownloaded(fragment: Sr1FilterLayerFragment) {
    // 使用 launch 啟動一個新的 Coroutine
    launch {
        // 從 ViewModel 拿到 UI 狀態的 Flow
        val uiState = fragment.viewModel.filterState
        // 收集 Flow 的更新，並在數據變化時執行 block
        uiState.collectLatest { impl ->
            updatePercentDownloaded(fragment, impl)
        }
    }
}
