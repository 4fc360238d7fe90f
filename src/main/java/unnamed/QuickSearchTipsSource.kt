/*
 * Declares suspend operations for quick search tips: clearing tips, fetching a list of tip models,
 * fetching a holder model and merging tips into a new list. Every member suspends, so callers need
 * a coroutine.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

/**
 * QuickSearchTipsSource
 * Provide anything for Search Tips View.
 */
interface QuickSearchTipsSource {

    suspend fun clearTips(token: Boolean, limit: Int)

    suspend fun fetchTips(
        token: Int,
        keyword: Boolean,
        type: Int
    ): List<QuickSearchTipModel>

    suspend fun fetchTipsHolder(token: Boolean, limit: Int, key: String, value: Int?): QuickSearchTipsHolderModel

    suspend fun mergeTips(
        cursor: Int,
        next: Boolean,
        nextCursor: List<QuickSearchTipModel>,
        hasNext: Int
    ): List<QuickSearchTipModel>

}
