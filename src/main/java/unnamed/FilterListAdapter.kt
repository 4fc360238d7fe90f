/*
 * Shows a mixed list of filter category headers and filter child rows in a RecyclerView, with one
 * view holder type for each item subtype. ListAdapter diffs each submitted list through the item
 * callback. Items of the same subtype count as the same item, and their contents are judged by
 * title or by option selection flags. getItemViewType maps items to view types, and
 * onCreateViewHolder builds the matching holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterListItemUiState
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

class FilterListAdapter : ListAdapter<FilterListItemUiState, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<FilterListItemUiState>() {
        /**
         * Identity rests on subtype alone, so two categories with different titles are one item
         * whose contents changed, and DiffUtil reports a change rather than a remove plus insert.
         */
        override fun areItemsTheSame(oldItem: FilterListItemUiState, newItem: FilterListItemUiState): Boolean =
            when {
                oldItem is FilterListItemUiState.FilterCategoryListItemUiState
                        && newItem is FilterListItemUiState.FilterCategoryListItemUiState -> true
                oldItem is FilterListItemUiState.FilterChildListItemUiState
                        && newItem is FilterListItemUiState.FilterChildListItemUiState -> true
                else -> false
            }

        /**
         * Child rows match only when option counts are equal and the selection flags agree in
         * order: [true,false] joins to "true&false" and [false,true] to "false&true", so toggling
         * either option rebinds the row. No other option field is compared.
         */
        override fun areContentsTheSame(oldItem: FilterListItemUiState, newItem: FilterListItemUiState): Boolean =
            (oldItem is FilterListItemUiState.FilterCategoryListItemUiState
                    && newItem is FilterListItemUiState.FilterCategoryListItemUiState
                    && oldItem.title == newItem.title)
                    || (oldItem is FilterListItemUiState.FilterChildListItemUiState
                    && newItem is FilterListItemUiState.FilterChildListItemUiState
                    && oldItem.options.size == newItem.options.size
                    && oldItem.options
                .joinToString("&") { it.isSelect.toString() } == newItem.options
                .joinToString("&") { it.isSelect.toString() })
    }
) {
    override fun getItemViewType(position: Int): Int {
        // A new item subtype with no branch here throws when the list is shown.
        return when (getItem(position)) {
            is FilterListItemUiState.FilterCategoryListItemUiState -> CATEGORY_VIEW_TYPE
            is FilterListItemUiState.FilterChildListItemUiState -> CHILD_VIEW_TYPE
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each viewType comes from getItemViewType, so the else branch is reached only by a
            // value from elsewhere.
            CATEGORY_VIEW_TYPE -> FilterCategoryViewHolder.create(parent)
            CHILD_VIEW_TYPE -> FilterChildViewHolder.create(parent)
            else -> throw IllegalStateException("Unknown view holder")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe casts mean a holder given an item of the other subtype skips binding and keeps
        // whatever it showed before.
        when (holder) {
            is FilterCategoryViewHolder -> getItem(position)
                .let { it as? FilterListItemUiState.FilterCategoryListItemUiState }
                .let { filter -> filter?.let { holder.bind(it) } }
            is FilterChildViewHolder -> getItem(position)
                .let { it as? FilterListItemUiState.FilterChildListItemUiState }
                .let { filter -> filter?.let { holder.bind(it) } }
        }
    }

    companion object {
        /**
         * Shares the value 0 with CATEGORY_VIEW_TYPE, so passing it to onCreateViewHolder yields a
         * category holder.
         */
        const val DEFAULT_VIEW_TYPE = 0

        private const val CATEGORY_VIEW_TYPE = 0
        private const val CHILD_VIEW_TYPE = 1

        /**
         * SOURCE retention drops this annotation after compilation, so it has no runtime effect.
         */
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        @Retention(AnnotationRetention.SOURCE)
        annotation class FilterItemMarker
    }
}
