package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel

/**
 * Boosts are saved and loaded per type. Both calls suspend, so they must run inside a coroutine.
 */
interface QuickSearchRepository {

    /**
     * 获取特权列表
     *
     * @param type 类型
     * @param numberOfBoost 特权数量
     */
    suspend fun loadBoosts(type: Int, numberOfBoost: Int): List<QuickSearchBoostModel>?

    /**
     * 保存特权列表
     *
     * @param type 类型
     * @param boosts 特权实例列表
     */
    suspend fun saveBoosts(type: Int, boosts: List<QuickSearchBoostModel>)
}
