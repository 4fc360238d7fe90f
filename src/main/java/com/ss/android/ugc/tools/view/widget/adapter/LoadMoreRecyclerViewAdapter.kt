/*
 * Turns the footer of FooterRecyclerViewAdapter into a load-more row. Subclasses create that row's
 * view and bind it with the current CommonUiState. Each footer bind also schedules a call to the
 * registered listener, which runs only while that state is NONE. Setting state stores the new
 * value and notifies a change at the last adapter position, so that item is rebound.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware

/**
 * 可包一层delegate内容adapter以实现loadmore功能的adapter.
 * [footerOnlyWhenNonEmpty]默认为true。
 */
abstract class LoadMoreRecyclerViewAdapter(
    delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    footerOnlyWhenNonEmpty: Boolean = true
) : FooterRecyclerViewAdapter(delegate, footerOnlyWhenNonEmpty), IStateAware<CommonUiState> {

    private var loadMoreState: CommonUiState = CommonUiState.NONE

    fun setLoadMoreListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    private var listener: (() -> Unit)? = null

    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        onCreateLoadMoreViewHolder(parent)

    final override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        onBindLoadMoreViewHolder(holder, loadMoreState)
        // The listener runs after this bind, from the item view's message queue, and only if the
        // state is still NONE at that moment, so a state set in the meantime suppresses the call.
        holder.itemView.post {
            listener?.let {
                if (loadMoreState == CommonUiState.NONE) {
                    it()
                }
            }
        }
    }

    protected abstract fun onCreateLoadMoreViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    protected abstract fun onBindLoadMoreViewHolder(
        holder: RecyclerView.ViewHolder,
        loadMoreState: CommonUiState
    )

    override var state: CommonUiState
        get() = loadMoreState
        set(value) {
            loadMoreState = value
            notifyItemChanged(itemCount - 1)
        }
}
