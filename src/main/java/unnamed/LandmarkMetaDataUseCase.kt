/*
 * Looks up landmark metadata whose search key equals the given text, running on the injected
 * dispatcher, which defaults to IO. The fetched list is cached in a field and reused by every
 * later call on the same instance. Two type aliases expose the use case and its repository under
 * other names.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

// 地標搜尋：清單只在第一次查詢時載入，之後以搜尋關鍵字比對（不分大小寫）
class LandmarkMetaDataUseCase @Inject constructor(
    private val searchLandmarkRespository: LandmarkRepository,
    private val coroutineContext: CoroutineDispatcher = Dispatchers.IO
) {

    private var landmarkMetaDataModel: List<SearchLandmarkMetaDataModel>? = null

    suspend fun getLandmarkMetaData(
        text: String,
        landmarkFetchCount: Int
    ): SearchLandmarkMetaDataModel? = withContext(coroutineContext) {
        if (landmarkMetaDataModel == null) {
            // If the fetch returns null, the next call fetches again; landmarkFetchCount has no
            // effect once a list is cached.
            landmarkMetaDataModel = searchLandmarkRespository.fetchLandmarks(landmarkFetchCount)
        }

        // Locale.ROOT keeps the comparison independent of the device locale; entries with a null
        // key never match, and no match yields null.
        val data = landmarkMetaDataModel?.firstOrNull {
            it.searchKey?.lowercase(
                Locale.ROOT
            ) == text.lowercase(Locale.ROOT)
        }

        return@withContext data
    }
}

/** The names the filter screen and the SR1 filter bar give this use case. */
typealias KeyLoader = LandmarkMetaDataUseCase

/** The landmark use case reads the search metadata repository. */
typealias LandmarkRepository = SearchMetaDataRepository
