/*
 * Shows keyword items in a RecyclerView, with SearchKeyDiffCallback deciding how list updates are
 * diffed. A full bind hands the item state to the data binding and sets the row's selected flag. A
 * bind with payloads only changes the selected flag, taken from the last payload, which
 * SearchKeyDiffCallback supplies as a Boolean when only the selection changed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterKeywordListItemUiState

class NewsFilterKeywordListAdapter : ListAdapter<NewsFilterKeywordListItemUiState, NewsFilterKeywordListAdapter.KeywordViewHolder>(SearchKeyDiffCallback()) {

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, the base ListAdapter falls back to the two-argument
            // onBindViewHolder, so the row gets a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // The payload carries only the new selection state
            val newState: Boolean = (payloads.lastOrNull() as? Boolean) ?: false
            holder.setSelectedState(newState)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder = createItemViewHolder(parent, viewType)

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val binding = KeywordItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // If the parent's context is not a LifecycleOwner, the binding gets a null lifecycle
        // owner.
        binding.lifecycleOwner =  parent.context as? LifecycleOwner
        return KeywordViewHolder(binding)
    }

    fun bindItem(holder: KeywordViewHolder, position: Int) {
        val currentState = getItem(position)
        holder.bind(currentState)
    }

    inner class KeywordViewHolder(val binding: KeywordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(state: NewsFilterKeywordListItemUiState) {
            binding.setState(state)
            setSelectedState(state.isSelected)
        }

        fun setSelectedState(isSelected: Boolean) {
            binding.root.isSelected = isSelected
        }
    }
}
