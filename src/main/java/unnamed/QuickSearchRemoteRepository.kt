/*
 * Network QuickSearchRepository: loadBoosts calls boostPoi on the given dispatcher and returns the
 * results as a new, possibly empty list, never null; a missing API object also gives an empty
 * list.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class QuickSearchRemoteRepository(private val quickSearchApi: QuickSearchApi?, private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) :
    QuickSearchRepository {

    override suspend fun loadBoosts(start: Int, count: Int) = withContext(coroutineDispatcher) {
        var result1: List<QuickSearchBoostModel>? = null
        var result2: List<QuickSearchBoostModel>? = null
        awaitAll(
            async {
                // Any failure of the request leaves the result empty
                result1 = try {
                    // start goes out as the regionId query and count as the entryPoint query.
                    quickSearchApi?.boostPoi(start, count)?.body()?.results?.toList()
                } catch (e: Exception) {
                    null
                }
            }
        )

        // Only non-empty results are merged, so an empty list means nothing was returned or the
        // request failed.
        var temp = mutableListOf<QuickSearchBoostModel>()
        if (!result1.isNullOrEmpty()) {
            temp.addAll(result1!!)
        }

        if (!result2.isNullOrEmpty()) {
            temp.addAll(result2!!)
        }

        temp.toList()
    }

    override suspend fun saveBoosts(
        position: Int,
        models: List<QuickSearchBoostModel>
    ) {

    }
}
