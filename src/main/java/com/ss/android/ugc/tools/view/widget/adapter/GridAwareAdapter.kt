package com.ss.android.ugc.tools.view.widget.adapter

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 感知[RecyclerView.LayoutManager]，可自行配置具体SpanSize；StaggeredGrid中header类型的item占满整行
 */
abstract class GridAwareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @CallSuper
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager gets a span lookup. The lookup calls the overridable hook for
        // each position, so subclasses decide the span sizes.
        when (val manager = recyclerView.layoutManager) {
            is GridLayoutManager ->
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) =
                        getSpanSizeForGridLayoutManager(position, manager)
                }
            else -> { /*do nothing */ }
        }
    }

    @CallSuper
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Staggered grids have no span lookup, so full span is set on the layout params each time
        // a view attaches. The view type at the holder's current layout position decides it: the
        // header type fills the row, as does any position the overridable hook marks full span.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan =
                getItemViewType(holder.layoutPosition) == ViewTypeContract.ITEM_VIEW_TYPE_HEADER ||
                    isFullSpanForStaggeredGridLayoutManager(holder.layoutPosition)
        }
    }

    /**
     * 可在子类覆写来配置[GridLayoutManager]的SpanSize
     */
    open fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager) = 1

    /**
     * 返回该位置在[StaggeredGridLayoutManager]中是否应占满整行
     */
    open fun isFullSpanForStaggeredGridLayoutManager(position: Int) = false
}
