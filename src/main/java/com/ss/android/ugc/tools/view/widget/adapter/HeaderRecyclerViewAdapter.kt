/*
 * Wraps a content delegate adapter and can put a header view at position 0, shifting every
 * delegate position by an offset of 0 or 1. The offset is 1 only while showHeader is true and the
 * delegate has items, unless headerOnlyWhenNonEmpty is false. positionToDelegate and
 * positionFromDelegate apply the offset in each direction. An observer on the delegate
 * re-announces its changes in this adapter's positions. View type, binding and span queries send
 * the header to the abstract header hooks and everything else to the delegate.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.view.widget.adapter.ViewTypeContract.ITEM_VIEW_TYPE_HEADER

/**
 * 可包一层delegate内容adapter以实现Header功能的adapter.
 * 在[delegate]上其他数据更改时会根据visible属性调用相关插入/移除列表头部部分方法
 * 这个header主要用于[androidx.recyclerview.widget.RecyclerView]用于展示list的情况
 */
abstract class HeaderRecyclerViewAdapter(
    val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val headerOnlyWhenNonEmpty: Boolean = true
) : GridAwareAdapter() {

    /**
     * Requested header visibility; no header is shown while getOffset returns 0 for an empty
     * delegate.
     */
    private var showHeader = true

    init {
        // Registered once at construction, so each later change in the delegate is re-announced
        // here with positions shifted by the current offset.
        delegate.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionFromDelegate(positionStart), itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyItemMoved(
                    positionFromDelegate(fromPosition),
                    positionFromDelegate(toPosition)
                )
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Example: with headerOnlyWhenNonEmpty set, an empty delegate that receives 3
                // items now reports itemCount 3, so positions 0 to 3 are announced, which is 4
                // rows including the header that was absent before.
                if (headerOnlyWhenNonEmpty && showHeader && itemCount > 0 && delegate.itemCount == itemCount) {
                    // The delegate was empty, so the header appears together with the new items.
                    notifyItemRangeInserted(0, itemCount + 1)
                } else {
                    notifyItemRangeInserted(positionFromDelegate(positionStart), itemCount)
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionFromDelegate(positionStart), itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyItemRangeChanged(positionFromDelegate(positionStart), itemCount, payload)
            }

        })
    }

    /**
     * 显示或隐藏header
     */
    fun showHideHeader(showHide: Boolean) {
        // Duplicate requests are ignored, and while an empty delegate suppresses the header the
        // request is dropped and showHeader keeps its old value.
        if (showHeader == showHide) return
        if (headerOnlyWhenNonEmpty && delegate.itemCount == 0) return
        showHeader = showHide
        if (showHide) {
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

    abstract fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (ITEM_VIEW_TYPE_HEADER) {
            // The when compares the header constant against viewType, so only the header type
            // reaches onCreateHeaderViewHolder.
            viewType -> onCreateHeaderViewHolder(parent)
            else -> delegate.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (ITEM_VIEW_TYPE_HEADER == getItemViewType(position)) {
            onBindHeaderViewHolder(holder)
        } else {
            delegate.onBindViewHolder(holder, positionToDelegate(position))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (ITEM_VIEW_TYPE_HEADER == getItemViewType(position)) {
            // A header bind ignores payloads and falls back to the full bind above.
            onBindViewHolder(holder, position)
        } else {
            delegate.onBindViewHolder(holder, positionToDelegate(position), payloads)
        }
    }

    /**
     * Example: 3 delegate items with the header shown give 4; an empty delegate with
     * headerOnlyWhenNonEmpty gives 0.
     */
    override fun getItemCount() = delegate.itemCount + getOffset()

    override fun getItemViewType(position: Int) =
        if (showHeader && position == 0) {
            ITEM_VIEW_TYPE_HEADER
        } else {
            delegate.getItemViewType(positionToDelegate(position))
        }

    override fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager): Int {
        return when {
            // The header takes every span; a delegate that is itself a GridAwareAdapter decides
            // its own items' span size at the shifted position, and any other delegate's items get
            // 1.
            ITEM_VIEW_TYPE_HEADER == getItemViewType(position) -> {
                gridLayoutManager.spanCount
            }
            delegate is GridAwareAdapter -> {
                delegate.getSpanSizeForGridLayoutManager(positionToDelegate(position), gridLayoutManager)
            }
            else -> {
                1
            }
        }
    }

    override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean {
        return when {
            ITEM_VIEW_TYPE_HEADER == getItemViewType(position) -> {
                true
            }
            delegate is GridAwareAdapter -> {
                delegate.isFullSpanForStaggeredGridLayoutManager(positionToDelegate(position))
            }
            else -> false
        }
    }

    private fun getOffset() =
        if ((headerOnlyWhenNonEmpty && delegate.itemCount == 0) || !showHeader) 0 else 1

    /**
     * Example: with the header shown, adapter position 2 maps to delegate position 1, and
     * positionFromDelegate maps it back to 2.
     */
    fun positionToDelegate(position: Int) = position - getOffset()

    fun positionFromDelegate(position: Int) = position + getOffset()
}
