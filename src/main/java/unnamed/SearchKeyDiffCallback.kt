/*
 * Tells DiffUtil how keyword items compare. The search key, ignoring case, identifies an item,
 * while its contents are the key plus its selection. A change in selection alone becomes a Boolean
 * payload.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterKeywordListItemUiState

class SearchKeyDiffCallback : DiffUtil.ItemCallback<NewsFilterKeywordListItemUiState>() {

    override fun areItemsTheSame(
        oldItem: NewsFilterKeywordListItemUiState,
        newItem: NewsFilterKeywordListItemUiState
    ): Boolean {
        // Because case is ignored, "Abc" and "abc" count as one item, so a case change updates
        // that row in place.
        return oldItem.searchKey.equals(newItem.searchKey, ignoreCase = true)
    }

    override fun areContentsTheSame(
        oldItem: NewsFilterKeywordListItemUiState,
        newItem: NewsFilterKeywordListItemUiState
    ): Boolean =
        oldItem.isSelected == newItem.isSelected && oldItem.searchKey == newItem.searchKey


    /**
     * Returns the new selection when the keys match exactly. A change in key case alone returns
     * null, so the adapter rebinds the row fully.
     */
    override fun getChangePayload(
        oldItem: NewsFilterKeywordListItemUiState,
        newItem: NewsFilterKeywordListItemUiState
    ): Any? =
        if (oldItem.searchKey == newItem.searchKey) newItem.isSelected else null
}
