package unnamed

import com.norvitix.android.network.models.ChoiceModel

/**
 * The stored suggested choices of QuickSearchSuggestedChoiceDb (table choiceModel), by region and
 * type, as QuickSearchSuggestedChoiceLocalRepository reads and replaces them. The generated
 * queries did not survive.
 */
interface QuickSearchSuggestedChoiceDao {
    suspend fun getChoices(regionId: Int, type: Int): List<ChoiceModel>?

    suspend fun deleteChoices(regionId: Int, type: Int)

    suspend fun insertChoices(choices: List<ChoiceModel>)
}
