/*
 * Declares suspending storage for quick-search tips keyed by type, keyword and page: saving tips,
 * reading them paged, clearing one page, and saving or reading a holder model.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

interface QuickSearchTipsDataSource {
    suspend fun saveTips(tips: List<QuickSearchTipModel>)

    /**
     * The holder is read with a page but saved by type and keyword only.
     */
    suspend fun getTipsHolder(type: Int, keyword: String, page: Int): QuickSearchTipsHolderModel

    suspend fun getTips(type: Int, keyword: String, page: Int, pageSize: Int): List<QuickSearchTipModel>

    suspend fun clearTips(type: Int, keyword: String, page: Int)

    suspend fun saveTipsHolder(type: Int, keyword: String, holder: QuickSearchTipsHolderModel)
}
