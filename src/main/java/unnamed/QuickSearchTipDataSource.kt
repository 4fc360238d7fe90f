package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel

/**
 * Tips are loaded and saved per user and region; all calls suspend.
 */
interface QuickSearchTipDataSource {
    suspend fun loadTips(userId: Int, regionId: String, devicePlatform: Int, bussinessType: Int): List<QuickSearchTipModel>
    suspend fun cacheTips(tips: List<QuickSearchTipModel>)
    suspend fun saveTip(userId: Int, regionId: String, type: Int)
}
