package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterHighlightListItemUiState

class NewsFilterHighlightAdapter :
    ListAdapter<NewsFilterHighlightListItemUiState, NewsFilterHighlightAdapter.ItemViewHolder>(
        object : DiffUtil.ItemCallback<NewsFilterHighlightListItemUiState>() {

            /**
             * Rows are matched by searchKey ignoring case, so keys that differ only in letter case
             * count as the same row.
             */
            override fun areItemsTheSame(
                oldItem: NewsFilterHighlightListItemUiState,
                newItem: NewsFilterHighlightListItemUiState
            ): Boolean =
                oldItem.searchKey.equals(newItem.searchKey, ignoreCase = true)

            override fun areContentsTheSame(
                oldItem: NewsFilterHighlightListItemUiState,
                newItem: NewsFilterHighlightListItemUiState
            ): Boolean {
                // Selection and the key's exact text are compared, so a key that changes only in
                // letter case triggers a rebind.
                return oldItem.isSelected == newItem.isSelected &&
                    oldItem.searchKey == newItem.searchKey
            }

            override fun getChangePayload(
                oldItem: NewsFilterHighlightListItemUiState,
                newItem: NewsFilterHighlightListItemUiState
            ): Any? {
                // The payload is the new selection flag, which the three-argument onBindViewHolder
                // applies without a full rebind. A changed key gives none, so the row is rebound.
                return if (oldItem.searchKey == newItem.searchKey) newItem.isSelected else null
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // The binding gets no lifecycle owner when the context is not a LifecycleOwner.
                lifecycleOwner = parent.context as? LifecycleOwner
            }
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full bind; super routes this to the two-argument overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A newest payload that is not a Boolean is treated as unselected.
            holder.setSelected(selected = payloads.lastOrNull() as? Boolean ?: false)
        }
    }

    inner class ItemViewHolder(val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(state: NewsFilterHighlightListItemUiState) {
            binding.state = state
            setSelected(state.isSelected)
        }

        fun setSelected(selected: Boolean) {
            binding.itemContainer.isSelected = selected
        }
    }
}
