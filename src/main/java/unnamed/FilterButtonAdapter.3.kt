/*
 * Shows a list of filter buttons in a RecyclerView and redraws only what changed when a new list
 * is submitted. The diff callback treats items with the same search key, ignoring letter case, as
 * one item, and compares only the selection flag and the name. When only the selection changed,
 * the callback hands back the new flag as a payload, and the payload bind overload updates just
 * the selected state. Any other change falls through to a full bind. View holders are inflated
 * through data binding, and the parent's context is used as the lifecycle owner when it is one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState

class FilterButtonAdapter :
    ListAdapter<FilterButtonUiState, FilterButtonAdapter.FilterButtonViewHolder>(
        object : DiffUtil.ItemCallback<FilterButtonUiState>() {
            override fun areItemsTheSame(
                oldItem: FilterButtonUiState,
                newItem: FilterButtonUiState,
            ): Boolean {
                // Matching ignores letter case, so "Search" and "search" count as one item; two
                // items with null keys also match.
                return oldItem.searchKey?.lowercase() == newItem.searchKey?.lowercase()
            }

            override fun areContentsTheSame(
                oldItem: FilterButtonUiState,
                newItem: FilterButtonUiState,
            ): Boolean {
                // The icon is not compared, so an item whose only change is its icon is not
                // rebound.
                return oldItem.isSelect == newItem.isSelect
                        && oldItem.name == newItem.name
            }

            override fun getChangePayload(
                oldItem: FilterButtonUiState,
                newItem: FilterButtonUiState,
            ): Any? {
                // The payload is the new selection flag, read back by the payload overload of
                // onBindViewHolder; a name change gives no payload so the row fully rebinds.
                return if (oldItem.name == newItem.name) newItem.isSelect else null
            }
        },
    ) {

    override fun onBindViewHolder(holder: FilterButtonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: FilterButtonViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full bind: the base implementation forwards to the
        // two-argument overload, which calls bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the newest payload is read, and anything that is not a Boolean counts as
            // unselected.
            holder.setSelected(payloads.lastOrNull() as? Boolean ?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterButtonViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterButtonViewHolder {
        // The view is inflated without being attached to the parent, because the RecyclerView
        // attaches item views itself.
        val binding = ItemFilterButtonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // This is null when the context is not a LifecycleOwner, and then lifecycle-aware binding
        // expressions are not observed.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return FilterButtonViewHolder(binding)
    }

    inner class FilterButtonViewHolder(
        val binding: ItemFilterButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterButtonUiState) {
            // The icon is hidden when the icon value is null, empty or only whitespace.
            binding.iconView.isVisible = !item.icon.isNullOrBlank()
            binding.setIsSelected(item.isSelect)
            binding.setItem(item)
        }

        /**
         * Only the selection variable changes; the icon visibility and the bound item keep their
         * values from the last full bind.
         */
        fun setSelected(isSelect: Boolean) {
            binding.setIsSelected(isSelect)
        }
    }

    companion object {
        public const val INITIAL_VALUE = 0x00
    }
}
