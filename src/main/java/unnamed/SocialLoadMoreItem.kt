/*
 * Load-more footer row for a social list, built from item_load_more_social. On each bind, enabled
 * loading shows the progress view and makes a row click disable loading and notify the listener.
 * Disabled loading shows the text and separator instead, hides progress, and notifies the listener
 * directly.
 */
package unnamed

import android.view.View
import android.widget.TextView

class SocialLoadMoreItem(viewProvider: LoadMoreItem.ViewProvider) : LoadMoreItem(viewProvider) {

    companion object {
        /**
         * 点击“显示更多”时关闭加载更多，隐藏进度条并通知监听者
         */
        private fun onLoadMoreClicked(
            item: SocialLoadMoreItem,
            holder: LoadMoreItem.ViewHolder,
            view: View?
        ) {
            val viewHolder = holder
            // Loading is disabled before the listener runs, so a rebind from inside onLoadMore
            // already lands in the disabled branch and cannot fire the click path twice.
            item.setLoadMoreEnabled(false)
            viewHolder.progressView.visibility = View.INVISIBLE
            item.loadMoreListener?.onLoadMore()
        }
    }

    override fun onBindViewHolder(holder: LoadMoreItem.ViewHolder?) {
        holder ?: return
        val loadMoreText = holder.itemView.findViewById<TextView>(com.norvitix.android.R.id.tvLoadMore)
        val separate = holder.itemView.findViewById<View>(com.norvitix.android.R.id.separate)

        if (loadMoreListener != null) {
            if (holder.contentView.visibility == View.VISIBLE && !isLoadMoreEnabled()) {
                loadMoreListener?.onLoadMore()
            }
        }
        // 显示更多
        if (isLoadMoreEnabled()) {
            // The double-bang assertions throw if the layout lacks tvLoadMore or separate.
            setViewsVisibility(loadMoreText!!, separate!!, View.INVISIBLE)

            holder.progressView.visibility = View.VISIBLE
            holder.itemView.setOnClickListener { view ->
                onLoadMoreClicked(this, holder, view)
            }
        } else {
            setViewsVisibility(loadMoreText!!, separate!!, View.VISIBLE)
            holder.progressView.visibility = View.INVISIBLE
            if (holder.contentView.visibility != View.VISIBLE) {
                loadMoreListener?.onLoadMore()
            }
        }
    }

    private fun setViewsVisibility(
        loadMoreText: TextView,
        separate: View,
        visibility: Int
    ) {
        loadMoreText.visibility = visibility
        separate.visibility = visibility
    }

    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.item_load_more_social
    }
}
