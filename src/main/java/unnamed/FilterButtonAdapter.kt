/*
 * Shows filter buttons in a RecyclerView, driven by FilterButtonUiState items submitted to the
 * ListAdapter. DiffUtil matches items by searchKey, ignoring case, and rebinds a row only when one
 * of its compared fields changes. Each view holder binds one state. Ordinary filters show
 * filterView, while an isMore item shows moreView with an up or down arrow for its expanded state.
 * The data-binding layout then receives the whole state through setUiState, and it takes its
 * lifecycle owner from the parent's context.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState

class FilterButtonAdapter :
    ListAdapter<FilterButtonUiState, FilterButtonAdapter.FilterButtonViewHolder>(diff) {
    companion object {
        const val ITEM_VIEW_TYPE = 0

        private val diff = object : DiffUtil.ItemCallback<FilterButtonUiState>() {
            // Identity is the searchKey ignoring case, so "Price" and "price" count as one item.
            // Two null keys also match, so any two keyless items share an identity.
            override fun areItemsTheSame(
                oldItem: FilterButtonUiState,
                newItem: FilterButtonUiState
            ): Boolean =
                oldItem.searchKey?.lowercase() == newItem.searchKey?.lowercase()

            // isSelect, name, icon, isMore and expanded are compared, so a change to any of them
            // triggers a rebind.
            override fun areContentsTheSame(
                oldItem: FilterButtonUiState,
                newItem: FilterButtonUiState
            ): Boolean =
                oldItem.isSelect == newItem.isSelect && oldItem.name == newItem.name &&
                    oldItem.icon == newItem.icon && oldItem.isMore == newItem.isMore &&
                    oldItem.expanded == newItem.expanded
        }
    }

    inner class FilterButtonViewHolder(
        val binding: FilterButtonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterButtonUiState) {
            // Hidden when the icon is null, empty or whitespace only.
            binding.iconView.isVisible = !item.icon.isNullOrBlank()
            binding.setIsSelect(item.isSelect)
            // An isMore row swaps filterView for moreView. The arrow sits at the end edge, so it
            // moves to the left side in right-to-left layouts.
            if (item.isMore) {
                binding.filterView.isVisible = false
                binding.moreView.isVisible = true
                if (item.expanded) {
                    binding.moreView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.red_arrow_up,
                        0
                    )
                } else {
                    binding.moreView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.red_arrow_down,
                        0
                    )
                }
            } else {
                binding.filterView.isVisible = true
                binding.moreView.isVisible = false
            }
            binding.setUiState(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterButtonViewHolder {
        val binding = FilterButtonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // This is null when the context is not a LifecycleOwner, and then LiveData in the binding
        // is not observed.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return FilterButtonViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: FilterButtonViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }
}

/** The filter screen's name for this adapter. */
typealias FilterButtonListAdapter = FilterButtonAdapter
