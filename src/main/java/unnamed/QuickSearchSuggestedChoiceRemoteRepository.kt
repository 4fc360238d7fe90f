/*
 * Fetches a region's suggested choices from the server on the given dispatcher and turns each
 * failure into null. A missing service, a thrown exception, or a body that is absent or not a list
 * all give null, while a list body is copied with toList.
 */
package unnamed

import com.norvitix.android.network.models.ChoiceModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class QuickSearchSuggestedChoiceRemoteRepository(
    val quickSearchSuggestedChoiceApi: QuickSearchSuggestedChoiceApi?,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : QuickSearchSuggestedChoiceRepository {

    override suspend fun getChoices(
        groupId: Int,
        type: Int,
        params: Map<String, String>?
    ): List<ChoiceModel>? = withContext(coroutineDispatcher) {
        try {
            // Without a service the result is null, not an empty list.
            val apiService = quickSearchSuggestedChoiceApi ?: return@withContext null
            // Type 22 is served by its own endpoint
            val response = if (type == 22) {
                // A null params map is sent as an empty map, so the request has no query
                // parameters.
                apiService.suggestedChoice(params.orEmpty())
            } else {
                apiService.bookmarkedAndSuggestedChoice(params.orEmpty())
            }
            (response as? Response<*>)?.body() as? List<ChoiceModel>
        } catch (e: Exception) {
            null
        }?.toList()
    }

    override suspend fun saveChoices(groupId: Int, type: Int, choices: List<ChoiceModel>) {
    }

}
