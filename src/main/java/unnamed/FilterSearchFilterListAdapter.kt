/*
 * Shows filter search results as a RecyclerView list whose rows reflect each item's selected and
 * enabled flags. DiffUtil treats items with the same search key, ignoring case, as the same row,
 * compares only the two flags for contents, and sends a Pair of the new flags as the change
 * payload. A payload bind then restyles just the indicator and label color through applyState,
 * while a full bind also sets the item on the data binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlin.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterSearchFilterListItemUiState
import com.norvitix.mpsdk.R

class FilterSearchFilterListAdapter :
    ListAdapter<FilterSearchFilterListItemUiState, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<FilterSearchFilterListItemUiState>() {
            override fun areItemsTheSame(
                oldItem: FilterSearchFilterListItemUiState,
                newItem: FilterSearchFilterListItemUiState
            ): Boolean = sameSearchKey(oldItem, newItem)

            override fun areContentsTheSame(
                oldItem: FilterSearchFilterListItemUiState,
                newItem: FilterSearchFilterListItemUiState
            ): Boolean = sameSelection(oldItem, newItem)

            override fun getChangePayload(
                oldItem: FilterSearchFilterListItemUiState,
                newItem: FilterSearchFilterListItemUiState
            ): Any? = selectionPayload(oldItem, newItem)

            /**
             * For example, "Red" and "red" count as the same row, so a change in case alone does
             * not move or replace it.
             */
            fun sameSearchKey(
                oldItem: FilterSearchFilterListItemUiState,
                newItem: FilterSearchFilterListItemUiState
            ) = oldItem.searchKey.lowercase() == newItem.searchKey.lowercase()

            /**
             * No other fields of the item are compared, so a change that leaves both flags equal
             * produces no rebind.
             */
            fun sameSelection(
                oldItem: FilterSearchFilterListItemUiState,
                newItem: FilterSearchFilterListItemUiState
            ) =
                oldItem.isSelect == newItem.isSelect && oldItem.isEnable == newItem.isEnable

            /**
             * The Pair is (isSelect, isEnable), the same order in which applyState reads first and
             * second.
             */
            fun selectionPayload(
                oldItem: FilterSearchFilterListItemUiState,
                newItem: FilterSearchFilterListItemUiState
            ) = Pair(newItem.isSelect, newItem.isEnable)
        }
    ) {

    inner class ItemViewHolder(
        val binding: FilterSearchFilterListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterSearchFilterListItemUiState) {
            binding.item = item
            applyState(Pair(item.isSelect, item.isEnable))
        }

        /**
         * There are three cases: null or disabled hides the indicator and uses the lgy color
         * whatever the selected flag is; enabled and selected shows the indicator with the o
         * color; enabled but unselected hides it and uses the bgy color.
         */
        fun applyState(payload: Pair<Boolean, Boolean>?) {
            if (payload == null || !payload.second) {
                binding.selectedIndicator.visibility = View.GONE
                binding.label.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.lgy
                    )
                )
            } else if (payload.first) {
                binding.selectedIndicator.visibility = View.VISIBLE
                binding.label.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.o
                    )
                )
            } else {
                binding.selectedIndicator.visibility = View.GONE
                binding.label.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.bgy
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateViewHolder(parent, viewType)

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = FilterSearchFilterListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The binding gets a lifecycle owner only when the parent's context is one; otherwise the
        // owner stays null.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns the ItemViewHolder built by
        // inflateViewHolder.
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindPayloads(holder as ItemViewHolder, position, payloads)
    }

    fun bindPayloads(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder,
            // which leads to a full bindItem.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the newest payload is read; one that is not a Pair becomes null and so shows the
            // disabled style.
            val newState =
                payloads.lastOrNull()?.takeIf { it is Pair<*, *> } as? Pair<Boolean, Boolean>
            holder.applyState(newState)
        }
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
