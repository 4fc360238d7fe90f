/*
 * Appends one footer row after a wrapped adapter's items, at list position delegate.itemCount, so
 * every delegate row keeps its own position and calls pass through untranslated. Whether the
 * footer counts depends on showFooter and, with footerOnlyWhenNonEmpty, on the delegate having
 * items. getItemCount and getItemViewType both read that state, so it changes only together with a
 * matching notification. Delegate changes are mirrored one to one, and the extra observer adds the
 * footer row when an empty delegate gets its first items.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 为数据列表尾部添加Footer项的Adapter。
 */
abstract class FooterRecyclerViewAdapter(
    val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val footerOnlyWhenNonEmpty: Boolean = true
) : GridAwareAdapter() {

    companion object {
        /**
         * Footer项的ViewType
         */
        private const val FOOTER_VIEW_TYPE = Integer.MIN_VALUE
    }

    /**
     * Starts true, so a non-empty delegate shows the footer at once.
     */
    private var showFooter = true

    init {
        // Observers are called in reverse order of registration, so this one runs after the
        // forwarded insert: the footer appears together with the first items of an empty delegate.
        delegate.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // delegate.itemCount == itemCount means the whole list was just inserted, so it
                // was empty before. E.g. 5 items put into an empty delegate insert the footer at
                // row 5.
                if (footerOnlyWhenNonEmpty && showFooter && itemCount > 0 && delegate.itemCount == itemCount) {
                    notifyItemInserted(itemCount)
                }
            }
        })
        delegate.registerAdapterDataObserverCompletelyDelegate(this)
    }

    fun showHideFooter(showHide: Boolean) {
        if (showFooter == showHide) {
            return
        }

        // With footerOnlyWhenNonEmpty and an empty delegate, the call is dropped and showFooter
        // keeps its old value.
        if (footerOnlyWhenNonEmpty && delegate.itemCount == 0) {
            return
        }

        showFooter = showHide
        if (showHide) {
            // The footer row is always at delegate.itemCount, e.g. row 5 after 5 items.
            notifyItemInserted(delegate.itemCount)
        } else {
            notifyItemRemoved(delegate.itemCount)
        }
    }

    abstract fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        FOOTER_VIEW_TYPE -> {
            onCreateFooterViewHolder(parent)
        }
        else -> {
            delegate.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            FOOTER_VIEW_TYPE -> {
                onBindFooterViewHolder(holder)
            }
            else -> {
                delegate.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (getItemViewType(position)) {
            FOOTER_VIEW_TYPE -> {
                // The footer ignores payloads and rebinds in full.
                onBindViewHolder(holder, position)
            }
            else -> {
                delegate.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun getItemCount(): Int {
        val itemCount = delegate.itemCount
        // E.g. 5 items with showFooter give 6. An empty delegate gives 0, unless
        // footerOnlyWhenNonEmpty is false, in which case it gives 1 while the footer is shown.
        return if (!footerOnlyWhenNonEmpty || itemCount != 0) {
            if (showFooter) {
                itemCount + 1
            } else {
                itemCount
            }
        } else {
            itemCount
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (position == delegate.itemCount && showFooter) FOOTER_VIEW_TYPE
        else delegate.getItemViewType(position)

    override fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager): Int = when {
        getItemViewType(position) == FOOTER_VIEW_TYPE -> {
            // footer类型强制独占一行
            gridLayoutManager.spanCount
        }
        delegate is GridAwareAdapter -> {
            delegate.getSpanSizeForGridLayoutManager(position, gridLayoutManager)
        }
        else -> {
            1
        }
    }

    override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean = when {
        getItemViewType(position) == FOOTER_VIEW_TYPE -> {
            // footer类型强制独占一行
            true
        }
        delegate is GridAwareAdapter -> {
            delegate.isFullSpanForStaggeredGridLayoutManager(position)
        }
        else -> {
            false
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 处理在StaggeredGrid模式下进行Footer独占的问题
        val layoutParams = holder.itemView.layoutParams
        // StaggeredGridLayoutManager has no span-size lookup, so full span is set on each holder's
        // LayoutParams as it attaches, using its layout position.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = isFullSpanForStaggeredGridLayoutManager(holder.layoutPosition)
        }
    }

}
