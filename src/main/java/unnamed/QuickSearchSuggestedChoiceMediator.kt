package unnamed

import com.norvitix.android.network.models.ChoiceModel

/**
 * The suggested choices of a region and type, refreshed from the server first when sync is set
 * (QuickSearchSuggestedChoiceMediatorImpl).
 */
interface QuickSearchSuggestedChoiceMediator {
    suspend fun loadChoices(sync: Boolean, type: Int, id: Int, params: MutableMap<String, String>?): List<ChoiceModel>?
}
