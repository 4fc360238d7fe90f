@file:JvmName("QuickSearchBoostDaoDefaults")

package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel

// Removes the stored categories, then the stored boosts, for the given id.
suspend fun deleteCategoriesAndBoostsImpl(dao: QuickSearchBoostDao, id: Int) {
    dao.deleteCategories(id)
    dao.deleteBoosts(id)
}

// Replaces the stored boosts for the given id and stores the categories they carry, if any.
suspend fun replaceBoostsImpl(dao: QuickSearchBoostDao, id: Int, boosts: List<QuickSearchBoostModel>) {
    // Runs before the insert, so stored boosts for this id are replaced, not merged.
    dao.clear(id)
    dao.insertBoosts(boosts)
    // Categories from every boost are inserted in one call; no call is made when none carry any
    // (two boosts, one null, one with 2 → one insert of 2).
    boosts.filter { it.categories != null }
        .flatMap { it.categories!! }
        .takeIf { it.isNotEmpty() }
        ?.let { dao.insertCategories(it) }
}

// Loads the stored boosts for the given id, each with its categories looked up by POI id.
suspend fun getBoostsWithCategoriesImpl(dao: QuickSearchBoostDao, id: Int): List<QuickSearchBoostModel>? {
    // A null result is passed on as null, not an empty list.
    val boosts = dao.getBoosts(id) ?: return null
    // One getCategories call per boost, keyed by its poiId.
    return boosts.map { it.copy(categories = dao.getCategories(it.poiId)) }
}

suspend fun replaceBoosts(dao: QuickSearchBoostDao, id: Int, boosts: List<QuickSearchBoostModel>) =
    replaceBoostsImpl(dao, id, boosts)

suspend fun getBoostsWithCategories(dao: QuickSearchBoostDao, id: Int): List<QuickSearchBoostModel>? =
    getBoostsWithCategoriesImpl(dao, id)

suspend fun deleteCategoriesAndBoosts(dao: QuickSearchBoostDao, id: Int) =
    deleteCategoriesAndBoostsImpl(dao, id)
