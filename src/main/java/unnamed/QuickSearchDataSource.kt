/*
 * Declares suspending operations that read categories and boosts by page number, save whole lists
 * of either, and remove, reset or replace entries by integer index; where the data lives is left
 * to implementations.
 */
package unnamed

import com.norvitix.android.network.models.CategoryModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel

interface QuickSearchDataSource {

    suspend fun fetchCategories(page: Int): List<CategoryModel>

    suspend fun loadBoosts(page: Int): List<QuickSearchBoostModel>

    suspend fun fetchBoosts(page: Int): List<QuickSearchBoostModel>

    suspend fun saveBoosts(boosts: List<QuickSearchBoostModel>)

    suspend fun saveCategories(categories: List<CategoryModel>)

    suspend fun removeBoost(index: Int)

    suspend fun removeCategory(index: Int)

    suspend fun resetBoosts(index: Int)

    suspend fun replaceBoostAt(index: Int, newBoosts: List<QuickSearchBoostModel>)
}
