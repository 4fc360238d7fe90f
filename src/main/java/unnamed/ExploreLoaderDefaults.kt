/*
 * Top-level suspend functions drive an ExploreLoader in two ways: one fetches a page's sections in
 * a fixed order, the other pushes parts of a HomeExploreEatWhereModel into the loader's show
 * methods. The calls run one after another in the calling coroutine. The load overloads only
 * forward to these two.
 */
package unnamed

import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel

/**
 * The same page and key go to all five fetch calls, header first and details last.
 */
suspend fun loadPage(loader: ExploreLoader, page: Int, key: String) {
    loader.fetchHeader(page, key)
    loader.fetchBody(page, key)
    loader.fetchFooter(page, key)
    loader.fetchSidebar(page, key)
    loader.fetchDetails(page, key)
}

suspend fun loadExploreResults(loader: ExploreLoader, model: HomeExploreEatWhereModel, page: Int, key: String) {
    // 1. filter bar options, then their nested options two levels down
    model.filterBarOptions?.let { loader.showFilterOptions(it) }
    // Null options lists are dropped by mapNotNull, and a null filterBarOptions skips the call
    // entirely.
    model.filterBarOptions?.mapNotNull { it.options }?.flatten()?.let { loader.showFilterOptions(it) }
    // Goes one level deeper than the line above, to the options of each option.
    model.filterBarOptions?.mapNotNull { it.options }
        ?.flatten()?.mapNotNull { it.options }
        ?.flatten()?.let { loader.showFilterOptions(it) }

    // 2. hide and selected search options
    model.hideAndSelectedSearchOptions?.let { loader.showHideAndSelectedOptions(it) }

    // 3. results, then their photos, videos, labels and sub-labels
    model.paginationResult?.results?.let { loader.showResults(it) }
    // Photos and videos go to showMedia in two separate calls, not one merged list.
    model.paginationResult?.results?.mapNotNull { it.explorePhotos }?.flatten()?.let { loader.showMedia(it) }
    model.paginationResult?.results?.mapNotNull { it.exploreVideos }?.flatten()?.let { loader.showMedia(it) }
    model.paginationResult?.results?.mapNotNull { it.exploreLabels }?.flatten()?.let { loader.showLabels(it) }
    // Sub-labels reuse showLabels.
    model.paginationResult?.results?.mapNotNull { it.exploreSubLabels }?.flatten()?.let { loader.showLabels(it) }
}

suspend fun load(loader: ExploreLoader, page: Int, key: String) {
    loadPage(loader, page, key)
}

suspend fun load(loader: ExploreLoader, model: HomeExploreEatWhereModel, page: Int, key: String) {
    loadExploreResults(loader, model, page, key)
}
