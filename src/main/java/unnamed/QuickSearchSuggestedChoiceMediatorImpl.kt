/*
 * The caller's list always comes from the local read. With sync off, or when the server gives
 * null, the choices stored last are returned unchanged; an empty server list clears them.
 */
package unnamed

import com.norvitix.android.network.models.ChoiceModel

/**
 * When syncing, refreshes the local source from the remote one, then reads from the local source.
 */
internal class QuickSearchSuggestedChoiceMediatorImpl constructor(
  private val remoteSuggestedChoiceRepository: QuickSearchSuggestedChoiceRepository,
  private val localSuggestedChoiceRepository: QuickSearchSuggestedChoiceRepository
) : QuickSearchSuggestedChoiceMediator {


  override suspend fun loadChoices(
    sync: Boolean,
    type: Int,
    id: Int,
    params: MutableMap<String, String>?
  ): List<ChoiceModel>? {
    if (sync) {
      val list = remoteSuggestedChoiceRepository.getChoices(id, type, params)
      list?.apply {
        // Stamping position, type and region lets the local query, which filters on region and
        // type and sorts by indexInResponse, return them in server order. For example, three
        // choices for region 5 and type 21 get indexes 0, 1 and 2.
        forEachIndexed { index, choiceModel ->
          choiceModel.indexInResponse = index
          choiceModel.type = type
          choiceModel.regionId = id
        }
        localSuggestedChoiceRepository.saveChoices(id, type, list)
      }
    }
    return localSuggestedChoiceRepository.getChoices(id, type, params)
  }
}
