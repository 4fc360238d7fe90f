package unnamed

import javax.inject.Inject

/** The what/where search history of a region. */
interface SearchHistoryRepository {
    suspend fun clearHistory(regionId: Int, isSelectMode: Boolean)
}

/**
 * Clears the history on the server (QuickSearchTipsApi) and the cached history tips; a screen
 * opened to pick (select mode) keeps the server's.
 */
class QuickSearchHistoryRepository @Inject constructor(
    private val api: QuickSearchTipsApi?,
    private val tipRepository: QuickSearchTipRepository,
) : SearchHistoryRepository {
    override suspend fun clearHistory(regionId: Int, isSelectMode: Boolean) {
        if (!isSelectMode) {
            api?.deleteSearchHistory(regionId)
        }
        tipRepository.clearTips(!isSelectMode, regionId)
    }
}
