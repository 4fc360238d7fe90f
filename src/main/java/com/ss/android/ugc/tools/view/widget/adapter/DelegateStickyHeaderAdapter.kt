/*
 * Wraps another adapter and passes creation, binding, count and view types straight through at the
 * same positions. Subclasses supply the StickyRecyclerHeadersAdapter part. Span queries go to the
 * delegate when it is itself a GridAwareAdapter, and to the inherited behaviour otherwise.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.view.widget.adapter.stickyheader.StickyRecyclerHeadersAdapter

abstract class DelegateStickyHeaderAdapter(private val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    GridAwareAdapter(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegate.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegate.onBindViewHolder(holder, position)
    }

    /**
     * The count is read from the delegate on every call. Nothing in this class registers an
     * observer on the delegate, so the delegate's changes reach this adapter only when forwarded,
     * e.g. through registerAdapterDataObserverCompletelyDelegate.
     */
    override fun getItemCount(): Int = delegate.itemCount

    override fun getItemViewType(position: Int): Int = delegate.getItemViewType(position)

    override fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager) =
        if (delegate is GridAwareAdapter) {
            delegate.getSpanSizeForGridLayoutManager(position, gridLayoutManager)
        } else {
            super.getSpanSizeForGridLayoutManager(position, gridLayoutManager)
        }

    override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean =
        if (delegate is GridAwareAdapter) {
            delegate.isFullSpanForStaggeredGridLayoutManager(position)
        } else {
            super.isFullSpanForStaggeredGridLayoutManager(position)
        }
}
