package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState
import com.norvitix.mpsdk.R
import java.util.Locale

/**
 * Adapter for displaying filter options in RecyclerView.
 */
internal class FilterOptionAdapter : ListAdapter<FilterOptionListItemUiState, FilterOptionAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<FilterOptionListItemUiState>() {
        // Items are the same option when their search keys match, ignoring case
        override fun areItemsTheSame(
            oldItem: FilterOptionListItemUiState,
            newItem: FilterOptionListItemUiState
        ): Boolean {
            // Locale.ROOT keeps case folding the same on every device locale, so matching never
            // depends on the user's language setting.
            return oldItem.searchKey.lowercase(Locale.ROOT) == newItem.searchKey.lowercase(Locale.ROOT)
        }

        override fun areContentsTheSame(
            oldItem: FilterOptionListItemUiState,
            newItem: FilterOptionListItemUiState
        ): Boolean {
            // Only selection, popular and enabled state count as a content change; any other field
            // changing alone does not trigger a rebind.
            return oldItem.isSelect == newItem.isSelect && oldItem.isPopular == newItem.isPopular &&
                oldItem.isEnable == newItem.isEnable
        }

        // Payload of (selected, popular, enabled) for partial rebinding
        override fun getChangePayload(
            oldItem: FilterOptionListItemUiState,
            newItem: FilterOptionListItemUiState
        ): Any? {
            // DiffUtil asks for this only when the items match but their contents differ; the
            // payload always carries the new item's values.
            return Triple(newItem.isSelect, newItem.isPopular, newItem.isEnable)
        }
    }
) {

    class ViewHolder(val binding: ItemFilterOptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterOptionListItemUiState) {
            binding.state = item
            // Full binds reuse bindSelection, so full and partial rebinds set selection and title
            // colour the same way.
            bindSelection(
                Triple(
                    item.isSelect,
                    item.isPopular,
                    item.isEnable,
                )
            )
        }

        /**
         * Enabled and popular gives R.color.o, enabled only gives R.color.bgy, and disabled or
         * null gives R.color.lgy. A null argument also shows the option unselected.
         */
        fun bindSelection(boolean: Triple<Boolean, Boolean, Boolean>?) {
            binding.selected = boolean?.first ?: false
            binding.title.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (boolean != null && boolean.third) {
                        if (boolean.second) {
                            R.color.o
                        } else {
                            R.color.bgy
                        }
                    } else {
                        R.color.lgy
                    }
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // This is null when the context is not a LifecycleOwner.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // Empty payloads fall back to the full bind above.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            (payloads.lastOrNull() as? Triple<Boolean, Boolean, Boolean>).let {
                // Only the newest payload is applied. A payload that is not a Triple arrives here
                // as null and renders as unselected and disabled.
                holder.bindSelection(it)
            }
        }
    }
}
