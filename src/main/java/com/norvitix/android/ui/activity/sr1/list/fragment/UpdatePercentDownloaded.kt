package com.norvitix.android.ui.activity.sr1.list.fragment

import android.view.View
import com.norvitix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import unnamed.FilterButtonListAdapter
import unnamed.FilterLayerViewModel
import unnamed.bindIcon

/**
 * 根據最新的 UI 狀態來更新篩選頁面的 UI。
 */
internal fun CoroutineScope.updatePercentDownloaded(
    fragment: Sr1FilterLayerFragment,
    impl: FilterLayerViewModel?
) {
    if (impl != null && impl.switchItem != null) {
        // Detach the listener first so setting isChecked from state does not fire onCheck and loop
        // back into the ViewModel.
        fragment.getFilterViews()?.switchView?.setOnCheckedChangeListener(null)
        fragment.getFilterViews()?.switchView?.isChecked = impl.switchItem.isCheck
        // Re-attached on every emission so the callback uses the latest switchItem.
        fragment.getFilterViews()?.switchView?.setOnCheckedChangeListener { _, _ ->
            impl.switchItem.onCheck.invoke()
        }

        // A null or blank icon falls back to badge_orp.
        fragment.getFilterViews()?.iconView?.let { iconView ->
            val drawable = impl.switchItem.icon.takeIf { !it.isNullOrBlank() } ?: R.drawable.badge_orp

            iconView.bindIcon(drawable)
        }

        fragment.getFilterViews()?.switchContainer?.visibility = View.VISIBLE
    } else {
        fragment.getFilterViews()?.switchContainer?.visibility = View.GONE
    }
    // A null or empty list hides the whole container.
    if (impl != null && impl.buttonListState?.uiStateList?.isNotEmpty() == true) {
        (fragment.getFilterViews()?.recyclerView?.adapter as? FilterButtonListAdapter)
            ?.submitList(impl.buttonListState.uiStateList)

        fragment.getFilterViews()?.firstListContainer?.visibility = View.VISIBLE
    } else {
        fragment.getFilterViews()?.firstListContainer?.visibility = View.GONE
    }

    // --- 更新第二按鈕列表 ---
    if (impl != null && impl.secondButtonListState?.uiStateList?.isNotEmpty() == true) {
        (fragment
            .getFilterViews()
            ?.secondRecyclerView
            ?.adapter as? FilterButtonListAdapter)
            ?.submitList(impl.secondButtonListState.uiStateList)

        // Posted so canScrollVertically runs after the new list is laid out; before that it would
        // measure the old items.
        fragment.getFilterViews()?.secondRecyclerView?.post {
            // 只有在 CoroutineScope 依然存活時才執行
            if (this.isActive) {
                // The hint shows only when the list can still scroll down (direction 1).
                fragment.getFilterViews()?.scrollHintView?.visibility =
                    if (fragment.getFilterViews()?.secondRecyclerView?.canScrollVertically(1) == true) View.VISIBLE else View.GONE
            }
        }

        fragment.getFilterViews()?.secondListContainer?.visibility = View.VISIBLE
    } else {
        fragment.getFilterViews()?.secondListContainer?.visibility = View.GONE
    }

    // --- 價格範圍 ---
    if (impl != null && impl.priceRangeState?.priceRanges?.isNotEmpty() == true) {
        fragment.updatePriceRanges(impl.priceRangeState.priceRanges)
        fragment.getFilterViews()?.bottomLayout?.visibility = View.VISIBLE
    } else {
        fragment.getFilterViews()?.bottomLayout?.visibility = View.GONE
    }
}
