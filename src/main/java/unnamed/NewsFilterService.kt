package unnamed

import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel

interface NewsFilterService {
    suspend fun refresh(isNewsSubType: Int, categoryId: String)

    /**
     * This takes a map of option strings and may return null.
     */
    suspend fun fetchResults(offset: Int, options: Map<String, String>): NewsFilterResultModel?

    suspend fun saveResults(results: NewsFilterResultModel?, offset: Int, filter: String)
}
