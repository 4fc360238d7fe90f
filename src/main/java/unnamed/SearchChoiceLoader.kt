/*
 * Loads a region's search choices and labels them with localized names from search metadata.
 * loadChoices picks a metadata source by kind and fetches the choices from ChoiceRepository. It
 * then copies nameLangDict from the first metadata entry whose searchKey matches, and returns only
 * the choices that have names.
 */
package unnamed

import com.norvitix.android.network.models.ChoiceModel
import java.util.Locale
import javax.inject.Inject

class SearchChoiceLoader @Inject constructor(
    private val metaDataSource: SearchMetaDataSource,
    private val choiceRepository: ChoiceRepository,
) {

    companion object {
        /**
         * Not a kind that loadChoices handles, so passing it returns null.
         */
        const val DEFAULT_KIND = 0
    }

    /**
     * Returns null for an unhandled kind or when the repository returns no list. A null metadata
     * list leaves names unset, so those choices are filtered out.
     */
    suspend fun loadChoices(
        regionId: Int,
        kind: Int,
        isAllowNoLocation: Boolean,
        searchCriteria: Map<String, String>?,
    ): List<ChoiceModel>? {
        return when (kind) {
            // districts
            20 -> {
                val metaDataList = metaDataSource.fetchDistricts(regionId = regionId)
                val choiceList =
                    choiceRepository.fetchChoices(
                        isAllowNoLocation = isAllowNoLocation,
                        kind = kind,
                        regionId = regionId,
                        criteria = searchCriteria,
                    )
                // Keys are lowercased with Locale.ROOT so the match does not depend on the device
                // locale. For example, "Central" matches "central". A choice with no match keeps
                // any nameLangDict it already had.
                choiceList?.forEach { choice ->
                    metaDataList?.firstOrNull { it.searchKey?.lowercase(Locale.ROOT) == choice.searchKey.lowercase(Locale.ROOT) }?.let { matchedMetaData ->
                        choice.nameLangDict = matchedMetaData.nameLangDict
                    }
                }
                // A matched entry with a null nameLangDict clears the choice's name, so that
                // choice is dropped here.
                choiceList?.filter { it.nameLangDict != null }
            }
            // cuisines or dishes, falling back to cuisine groups when no match is found
            21 -> {
                val cuisineGroupMetaDataList = metaDataSource.fetchCuisineGroups(regionId = regionId)
                val cuisineMetaDataList = metaDataSource.fetchCuisineOrDishes(regionId = regionId)
                val choiceList =
                    choiceRepository.fetchChoices(
                        isAllowNoLocation = isAllowNoLocation,
                        kind = kind,
                        regionId = regionId,
                        criteria = searchCriteria,
                    )

                choiceList?.forEach { choice ->
                    cuisineMetaDataList?.firstOrNull { it.searchKey?.lowercase(Locale.ROOT) == choice.searchKey.lowercase(Locale.ROOT) }?.let {
                        choice.nameLangDict = it.nameLangDict
                    }
                        ?: cuisineGroupMetaDataList?.firstOrNull { it.searchKey?.lowercase(Locale.ROOT) == choice.searchKey.lowercase(Locale.ROOT) }?.let {
                            choice.nameLangDict = it.nameLangDict
                        }
                }
                choiceList?.filter { it.nameLangDict != null }
            }
            // landmarks
            22 -> {
                val metaDataList = metaDataSource.fetchLandmarks(regionId = regionId)
                val choiceList =
                    choiceRepository.fetchChoices(
                        isAllowNoLocation = isAllowNoLocation,
                        kind = kind,
                        regionId = regionId,
                        criteria = searchCriteria,
                    )
                choiceList?.forEach { choice ->
                    metaDataList?.firstOrNull { it.searchKey?.lowercase(Locale.ROOT) == choice.searchKey.lowercase(Locale.ROOT) }?.let { matchedMetaData ->
                        choice.nameLangDict = matchedMetaData.nameLangDict
                    }
                }
                choiceList?.filter { it.nameLangDict != null }
            }
            else -> return null
        }
    }
}
