/*
 * Asks the search service for the number of news results matching the queries, after
 * prepareQueries transforms them, and returns -1 whenever no count can be obtained.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.PaginationResultModelHolder
import javax.inject.Inject

class NewsCountRepository @Inject constructor(private val service: SearchService?) : SearchCountRepository {
    override suspend fun fetchCount(queries: Map<String, String>): Int {
        val api: SearchService = service ?: return -1
        val response = try {
            api.fetch("/api/v7/search/news/count", prepareQueries(queries))
        } catch (e: Exception) {
            return -1
        }
        // A body that is not a PaginationResultModelHolder, or one with no count, also gives -1,
        // so -1 covers both failure and a missing count.
        return try {
            (response?.body() as? PaginationResultModelHolder?)?.paginationResult?.count
        } catch (e: Exception) {
            null
        } ?: -1
    }
}
