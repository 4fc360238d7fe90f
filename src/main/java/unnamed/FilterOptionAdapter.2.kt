/*
 * Shows filter options in a RecyclerView and uses DiffUtil payloads, so selection or enabled
 * changes repaint only an item's state. The diff callback matches items by case-insensitive search
 * key and emits a (selected, enabled) pair. The payload bind hands that pair to bindState. A full
 * bind sets the whole item and then applies the same pair.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState
import com.norvitix.mpsdk.R
import androidx.core.content.ContextCompat

class FilterOptionAdapter :
    ListAdapter<FilterOptionListItemUiState, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<FilterOptionListItemUiState>() {
            /**
             * Because both items must be enabled, a disabled item is always reported as changed
             * and receives a payload, even when nothing differs.
             */
            override fun areContentsTheSame(
                oldItem: FilterOptionListItemUiState,
                newItem: FilterOptionListItemUiState,
            ): Boolean {
                // Same selection and both items enabled
                return oldItem.isSelect == newItem.isSelect &&
                    oldItem.isEnable && newItem.isEnable
            }

            /**
             * Keys "Price" and "price" count as the same item, so the row is updated in place
             * rather than removed and reinserted.
             */
            override fun areItemsTheSame(
                oldItem: FilterOptionListItemUiState,
                newItem: FilterOptionListItemUiState,
            ): Boolean {
                // Compare search keys, ignoring case
                return oldItem.searchKey.lowercase() == newItem.searchKey.lowercase()
            }

            override fun getChangePayload(
                oldItem: FilterOptionListItemUiState,
                newItem: FilterOptionListItemUiState,
            ): Any? {
                // Only the new state is sent; bindState reads first as selected and second as
                // enabled.
                return Pair(newItem.isSelect, newItem.isEnable)
            }
        },
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Inflate and bind the layout for each list item
        val binding =
            FilterOptionItemBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ).apply { lifecycleOwner = parent.context as? LifecycleOwner }
        return FilterOptionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as FilterOptionViewHolder
        // Bind data to the views using data binding
        val item = getItem(position)
        viewHolder.bind(item)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payloads, the base class falls back to the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is used and any later ones are ignored; a payload that is not a
        // Pair becomes null.
        val data =
            payloads
                .firstOrNull()
                ?.let { it as? Pair<Boolean, Boolean> }

        val viewHolder = holder as FilterOptionViewHolder
        // Bind data to the views using data binding
        viewHolder.bindState(data)
    }

    // ViewHolder class
    class FilterOptionViewHolder(val binding: FilterOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FilterOptionListItemUiState) {
            binding.item = data
            bindState(Pair(data.isSelect, data.isEnable))
        }

        /**
         * A null pair renders as unselected with the lgy color; only an explicit true enabled flag
         * picks bgy.
         */
        fun bindState(data: Pair<Boolean, Boolean>?) {
            // Apply state
            binding.setSelected(data?.first ?: false)
            val color = if (data?.second == true) R.color.bgy else R.color.lgy
            binding.title.setTextColor(ContextCompat.getColor(binding.root.context, color))
        }
    }
}
