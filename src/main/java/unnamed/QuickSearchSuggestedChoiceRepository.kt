package unnamed

import com.norvitix.android.network.models.ChoiceModel

/**
 * A source of a region's suggested choices of one type (20 districts, 21 cuisines, 22 landmarks):
 * the server (QuickSearchSuggestedChoiceRemoteRepository) or the database
 * (QuickSearchSuggestedChoiceLocalRepository).
 */
interface QuickSearchSuggestedChoiceRepository {
    suspend fun getChoices(regionId: Int, type: Int, params: Map<String, String>?): List<ChoiceModel>?

    suspend fun saveChoices(regionId: Int, type: Int, choices: List<ChoiceModel>)
}
