package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

/**
 * Tips are loaded and saved per region (and keyword); all calls suspend. QuickSearchTipRepositoryImpl
 * reads a remote and a local one.
 */
interface QuickSearchTipDataSource {
    suspend fun fetchTips(regionId: Int, keyword: String?, apiEntryPoint: Int?): QuickSearchTipsHolderModel
    suspend fun saveTips(regionId: Int, keyword: String, holder: QuickSearchTipsHolderModel)
    suspend fun getTipsByType(regionId: Int, type: Int, watchUpdate: Int): MutableList<QuickSearchTipModel>
    suspend fun saveTipList(tips: List<QuickSearchTipModel>)
    suspend fun deleteTipsByType(regionId: Int, type: Int)
}
