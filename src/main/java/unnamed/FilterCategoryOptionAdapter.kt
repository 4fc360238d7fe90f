/*
 * Shows filter category options in a RecyclerView and rebinds only the selection flag when that is
 * all that changed. On submitList, DiffUtil matches rows by name and then compares isSelect. When
 * the flag differs, getChangePayload passes the new flag to the three-argument onBindViewHolder,
 * which updates just isSelect instead of doing a full bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState

class FilterCategoryOptionAdapter :
    ListAdapter<FilterCategoryOptionListItemUiState, FilterCategoryOptionAdapter.FilterCategoryOptionViewHolder>(
    object : DiffUtil.ItemCallback<FilterCategoryOptionListItemUiState>() {
        override fun areItemsTheSame(
            oldItem: FilterCategoryOptionListItemUiState,
            newItem: FilterCategoryOptionListItemUiState
        ): Boolean = oldItem.name == newItem.name  // nameで比較

        /**
         * Only when this returns false for a matched pair does DiffUtil ask getChangePayload for a
         * payload.
         */
        override fun areContentsTheSame(
            oldItem: FilterCategoryOptionListItemUiState,
            newItem: FilterCategoryOptionListItemUiState
        ): Boolean = oldItem.isSelect == newItem.isSelect  // isSelectのみ比較

        // 部分更新用
        override fun getChangePayload(
            oldItem: FilterCategoryOptionListItemUiState,
            newItem: FilterCategoryOptionListItemUiState
        ): Boolean =
            newItem.isSelect
    }
) {
    override fun onBindViewHolder(holder: FilterCategoryOptionViewHolder, position: Int) =
        bindItem(holder, position)

    override fun onBindViewHolder(
        holder: FilterCategoryOptionViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which super routes to the two-argument
        // onBindViewHolder and so to bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Several payloads can build up before one bind, and the last is the newest flag; for
            // example, [true, false] leaves the row unselected. A non-Boolean payload falls back
            // to false.
            with(payloads.lastOrNull() as? Boolean ?: false) {
                holder.bindSelected(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterCategoryOptionViewHolder =
        inflateViewHolder(parent, viewType)

    private fun inflateViewHolder(parent: ViewGroup, viewType: Int): FilterCategoryOptionViewHolder {
        val binding = FilterCategoryOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This is null when the context is not a LifecycleOwner, which leaves the binding with no
        // lifecycle to observe.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return FilterCategoryOptionViewHolder(binding)
    }

    private fun bindItem(holder: FilterCategoryOptionViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class FilterCategoryOptionViewHolder(
        val binding: FilterCategoryOptionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterCategoryOptionListItemUiState) {
            binding.setIsSelect(item.isSelect)
            binding.setItem(item)
        }

        // This is the partial path, so the bound item stays as it was.
        fun bindSelected(isSelected: Boolean) {
            binding.setIsSelect(isSelected)
        }
    }
}
