/*
 * Displays filter-bar options in a RecyclerView through a ListAdapter. DiffUtil matches items by
 * id and compares only their selected flag. When just that flag changes, the new Boolean goes out
 * as a payload, so the holder updates the selection without rebinding the whole item. Holders use
 * data binding, taking the parent's context as lifecycle owner when it is one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class FilterBarOptionAdapter :
    ListAdapter<HomeExploreEatWhereViewFilterBarOptionItemUiState, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<HomeExploreEatWhereViewFilterBarOptionItemUiState>() {
        /**
         * Ids are compared ignoring case, so "Ab" and "aB" count as the same item.
         */
        override fun areItemsTheSame(
            oldItem: HomeExploreEatWhereViewFilterBarOptionItemUiState,
            newItem: HomeExploreEatWhereViewFilterBarOptionItemUiState
        ) = oldItem.getId().equals(newItem.getId(), true)

        /**
         * Only the selected flag is compared, so other field changes on an item with the same id
         * are not redrawn.
         */
        override fun areContentsTheSame(
            oldItem: HomeExploreEatWhereViewFilterBarOptionItemUiState,
            newItem: HomeExploreEatWhereViewFilterBarOptionItemUiState
        ) = oldItem.isSelected() == newItem.isSelected()

        /**
         * DiffUtil asks for a payload only for same-id items whose contents differ, which here
         * means the selection flipped, and the payload carries the new value.
         */
        override fun getChangePayload(
            oldItem: HomeExploreEatWhereViewFilterBarOptionItemUiState,
            newItem: HomeExploreEatWhereViewFilterBarOptionItemUiState
        ) = newItem.isSelected()
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindPayloads(holder as ItemViewHolder, position, payloads)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = FilterBarOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // If the context is not a LifecycleOwner, the owner becomes null.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return ItemViewHolder(binding)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun bindPayloads(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty list means a full rebind. The base three-argument method forwards to the
        // two-argument onBindViewHolder, which then calls bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the newest payload is read. Anything that is not a Boolean is treated as not
            // selected.
            val authState = payloads.lastOrNull() as? Boolean ?: false
            holder.setAuthState(authState)
        }
    }

    inner class ItemViewHolder(val binding: FilterBarOptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(uiState: HomeExploreEatWhereViewFilterBarOptionItemUiState) {
            binding.setItem(uiState)
            setAuthState(uiState.isSelected())
        }

        /**
         * Shared by the full bind and the payload path, so both set the selection through the same
         * binding property.
         */
        fun setAuthState(authState: Boolean) {
            binding.setIsSelected(authState)
        }
    }
}
