/*
 * Saves each non-empty option list from a filter result through the repository, in the order
 * highlights, recent, keywords, themes. Null or empty lists are skipped, and restaurantId and
 * keyword are never read.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel

suspend fun applyFilterOptions(
    filterRepository: FilterRepository,
    filterResult: NewsFilterResultModel,
    restaurantId: Int,
    keyword: String?
) {
    filterResult.highlights?.takeIf { it.isNotEmpty() }
        ?.let { filterRepository.saveOptions(it) }
    filterResult.recent?.takeIf { it.isNotEmpty() }
        ?.let { filterRepository.saveOptions(it) }
    filterResult.keywords?.takeIf { it.isNotEmpty() }
        ?.let { filterRepository.saveOptions(it) }
    filterResult.themes?.takeIf { it.isNotEmpty() }
        ?.let { filterRepository.saveOptions(it) }
}
