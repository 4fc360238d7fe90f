/*
 * Creates and fills the row view for a filter category heading in a RecyclerView list. create
 * inflates the data-binding layout and wraps it in a holder, and bind shows the category title for
 * each position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterListItemUiState

class FilterCategoryViewHolder(val binding: LayoutFilterCategoryListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: FilterListItemUiState.FilterCategoryListItemUiState?) {
        // A null item sets the text to null, which clears any title left from a recycled row.
        binding.categoryName.text = data?.title
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): FilterCategoryViewHolder {
            val binding = LayoutFilterCategoryListItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            // The safe cast gives null when the context is not a LifecycleOwner, so the binding
            // then has no lifecycle owner.
            binding.lifecycleOwner =
                parent.context as? LifecycleOwner
            return FilterCategoryViewHolder(binding)
        }
    }
}
