/*
 * Declares suspending operations that save, update and fetch ChoiceModel records by integer ids.
 */
package unnamed

import com.norvitix.android.network.models.ChoiceModel

interface ChoiceRepository {
    suspend fun saveChoices(choices: List<ChoiceModel>)
    suspend fun updateChoice(choiceId: Int, memberId: Int)
    suspend fun getChoices(choiceId: Int, count: Int) : List<ChoiceModel>
}
