/*
 * Declares the tip source's suspend calls. loadQuickSearchTips forwards its arguments unchanged to
 * refreshTips, so an implementation need only provide the four abstract calls.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

/** Quick-search tips of a region, as QuickSearchTipRepositoryImpl serves them (remote, then cache). */
interface QuickSearchTipRepository {
    suspend fun getQuickSearchTips(remote: Boolean, regionId: Int, keyword: String, apiEntryPoint: Int?): QuickSearchTipsHolderModel
    suspend fun getCachedTips(regionId: Int, online: Boolean, watchUpdate: Int): MutableList<QuickSearchTipModel>
    suspend fun refreshTips(regionId: Int, online: Boolean, response: List<QuickSearchTipModel>, watchUpdate: Int): MutableList<QuickSearchTipModel>
    /**
     * Unlike the other calls, this one takes online before regionId.
     */
    suspend fun clearTips(online: Boolean, regionId: Int)

    /** Quick search's name for refreshTips. */
    suspend fun loadQuickSearchTips(regionId: Int, online: Boolean, response: List<QuickSearchTipModel>, watchUpdate: Int) =
        refreshTips(regionId, online, response, watchUpdate)
}
