/*
 * Shows related-news cards in a horizontal list. Submitted lists are diffed by equals, and each
 * card is bound to its item at once.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The news carousel's horizontal list of the SR1 result list: one related-news card per item. */
class NewsListAdapter : ListAdapter<NewsSr1RelatedNewsItemUiState, NewsListAdapter.NewsViewHolder>(
    object : DiffUtil.ItemCallback<NewsSr1RelatedNewsItemUiState>() {
        /**
         * Identity and contents both use equals, so an item whose fields change is treated as
         * removed and inserted rather than updated.
         */
        override fun areItemsTheSame(oldItem: NewsSr1RelatedNewsItemUiState, newItem: NewsSr1RelatedNewsItemUiState): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: NewsSr1RelatedNewsItemUiState, newItem: NewsSr1RelatedNewsItemUiState): Boolean = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder =
        NewsViewHolder(LayoutNewsSr1RelatedNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.binding.setModel(getItem(position))
        // Binding at once keeps a recycled card from showing its previous item until the next
        // frame.
        holder.binding.executePendingBindings()
    }

    class NewsViewHolder(val binding: LayoutNewsSr1RelatedNewsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
