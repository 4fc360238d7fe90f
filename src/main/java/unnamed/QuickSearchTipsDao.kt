package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

/**
 * The stored quick-search tips (QuickSearchTipsDb), one section (quickSearchTipType) per list of
 * the holder, as QuickSearchTipsLocalRepository reads and writes them. The generated queries of
 * the first commit are lost (QuickSearchTipsDb_Impl builds them under the name hideTextToolbar);
 * the holder-wide reads and writes are QuickSearchTipsLoaderExt's.
 */
interface QuickSearchTipsDao {
    /** The tips of one section of a region, keyword and entry point. */
    suspend fun loadSection(regionId: Int, keyword: String, type: Int, apiEntryPoint: Int): List<QuickSearchTipModel>?

    /** Clears one section of a region and keyword before it is written again. */
    suspend fun emitSection(regionId: Int, keyword: String, type: Int)

    suspend fun emitList(tips: List<QuickSearchTipModel>)

    suspend fun fetchTips(regionId: Int, keyword: String, apiEntryPoint: Int): QuickSearchTipsHolderModel =
        fetchHolder(regionId, keyword, apiEntryPoint)

    suspend fun storeTips(regionId: Int, keyword: String, holder: QuickSearchTipsHolderModel) =
        emitTips(regionId, keyword, holder)

    suspend fun saveTips(tips: List<QuickSearchTipModel>) = emitList(tips)

    suspend fun loadTips(regionId: Int, keyword: String, type: Int, limit: Int): List<QuickSearchTipModel>? =
        loadSection(regionId, keyword, type, limit)

    suspend fun deleteTips(regionId: Int, keyword: String, type: Int) = emitSection(regionId, keyword, type)
}

/** QuickSearchTipsLoaderExt's name for the tips DAO. */
typealias QuickSearchTipsLoader = QuickSearchTipsDao
