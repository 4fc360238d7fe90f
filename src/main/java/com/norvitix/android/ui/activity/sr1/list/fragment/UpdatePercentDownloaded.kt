/*
 * Applies one FilterLayerUiState snapshot to the filter fragment's views, one section at a time: a
 * switch with an icon, two button lists fed to FilterButtonListAdapter, and a price range. Each
 * section's container is shown only when its state is present and non-empty, and hidden otherwise,
 * so a null state hides every section. All view access goes through the nullable binding, so once
 * the binding is gone those updates do nothing.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import android.view.View
import com.norvitix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import unnamed.FilterButtonListAdapter
import unnamed.FilterLayerUiState
import unnamed.ImageBindingAdapter

/**
 * 根據最新的 UI 狀態來更新篩選頁面的 UI。
 */
internal fun CoroutineScope.updatePercentDownloaded(
    fragment: Sr1FilterLayerFragment,
    impl: FilterLayerUiState?
) {
    if (impl != null && impl.orPayFilterButtonUiState != null) {
        // The listener is removed before isChecked is set so this programmatic change does not
        // fire onCheck, then reattached afterwards.
        fragment.binding?.switchView?.setOnCheckedChangeListener(null)
        fragment.binding?.switchView?.isChecked = impl.orPayFilterButtonUiState.isCheck
        fragment.binding?.switchView?.setOnCheckedChangeListener { _, _ ->
            impl.orPayFilterButtonUiState.onCheck.invoke()
        }

        fragment.binding?.iconView?.let { iconView ->
            val drawable = impl.orPayFilterButtonUiState.icon.takeIf { !it.isNullOrBlank() } ?: R.drawable.badge_orp

            ImageBindingAdapter.loadImage(iconView, drawable)
        }

        fragment.binding?.switchContainer?.visibility = View.VISIBLE
    } else {
        fragment.binding?.switchContainer?.visibility = View.GONE
    }
    if (impl != null && impl.bizFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
        (fragment.binding?.recyclerView?.adapter as? FilterButtonListAdapter)
            ?.submitList(impl.bizFilterButtonListUiState.uiStateList)

        fragment.binding?.firstListContainer?.visibility = View.VISIBLE
    } else {
        fragment.binding?.firstListContainer?.visibility = View.GONE
    }

    // --- 更新第二按鈕列表 ---
    if (impl != null && impl.simpleFilterButtonListUiState?.uiStateList?.isNotEmpty() == true) {
        (fragment
            .binding
            ?.secondRecyclerView
            ?.adapter as? FilterButtonListAdapter)
            ?.submitList(impl.simpleFilterButtonListUiState.uiStateList)

        // The scroll check is posted to the view's queue instead of running at once, and the hint
        // shows only when the second list can still scroll downward.
        fragment.binding?.secondRecyclerView?.post {
            // 只有在 CoroutineScope 依然存活時才執行
            if (this.isActive) {
                fragment.binding?.scrollHintView?.visibility =
                    if (fragment.binding?.secondRecyclerView?.canScrollVertically(1) == true) View.VISIBLE else View.GONE
            }
        }

        fragment.binding?.secondListContainer?.visibility = View.VISIBLE
    } else {
        fragment.binding?.secondListContainer?.visibility = View.GONE
    }

    // --- 價格範圍 ---
    if (impl != null && impl.filterPriceListUiState?.priceList?.isNotEmpty() == true) {
        fragment.setupPriceRange(impl.filterPriceListUiState.priceList)
        fragment.binding?.bottomLayout?.visibility = View.VISIBLE
    } else {
        fragment.binding?.bottomLayout?.visibility = View.GONE
    }
}
