package unnamed

import com.norvitix.android.network.models.CategoryModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel

/**
 * The stored quick-search boosts of QuickSearchBoostDb and the categories they carry. The bodies of
 * its default methods are QuickSearchBoostDaoDefaults'; QuickSearchBoostDao_Impl, the generated
 * queries, did not survive.
 */
interface QuickSearchBoostDao {
    suspend fun getBoosts(id: Int): List<QuickSearchBoostModel>?

    suspend fun getCategories(poiId: Int): List<CategoryModel>?

    suspend fun clear(id: Int)

    suspend fun insertBoosts(boosts: List<QuickSearchBoostModel>)

    suspend fun insertCategories(categories: List<CategoryModel>)

    suspend fun deleteCategories(id: Int)

    suspend fun deleteBoosts(id: Int)

    /** The stored boosts of the id, each with its categories. */
    suspend fun queryBoosts(id: Int): List<QuickSearchBoostModel>? = getBoostsWithCategoriesImpl(this, id)

    suspend fun replaceBoosts(id: Int, boosts: List<QuickSearchBoostModel>) = replaceBoostsImpl(this, id, boosts)
}
