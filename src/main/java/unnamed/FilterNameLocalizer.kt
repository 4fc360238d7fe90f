/*
 * Looks up a filter's names, as the map from a metadata object's nameLangDict, by asking the
 * injected metadata sources in a fixed order and returning the first non-null map, or null when
 * none of them has one.
 */
package unnamed

import android.content.res.Resources
import com.daltelor.R
import javax.inject.Inject

class FilterNameLocalizer @Inject constructor(
    private val districtSource: DistrictMetaDataSource,
    private val landmarkSource: LandmarkMetaDataSource,
    private val primaryCuisine: CuisineMetaDataSource,
    private val fallbackCuisine: FallbackCuisineMetaDataSource
) {
    suspend fun getLocalizedFilterNames(slotType: String, id: Int, resources: Resources): Map<String, String>? {
        // Slot type 6 is looked up as a district, then as a landmark; any other as a cuisine or dish
        if(SearchSlotTypes.getSlotType(slotType) == 6) {
            districtSource.getDistrictMetaData(slotType, id)?.let {
                val nameLangDict = it.nameLangDict
                // A district whose group id is 0 has each name passed as the format argument of
                // the filter_location_all string; other districts keep their names as stored.
                val localizedNames = if (it.districtGroupId == 0) {
                    nameLangDict?.mapValues {resources.getString(R.string.filter_location_all, it.value) }
                } else {
                    nameLangDict
                }
                // A district with no names does not return null here; it falls through to the
                // landmark lookup.
                if (localizedNames != null) {
                    return localizedNames
                }
            }
            return landmarkSource.getLandmarkMetaData(slotType, id)?.nameLangDict
        }
        // When both cuisine sources return null, the method ends with null; a cuisine with group
        // id 0 gets its names wrapped in filter_cuisine_all.
        val meta = primaryCuisine.getCuisineMetaData(slotType, id)
            ?: fallbackCuisine.getCuisineMetaData(slotType, id)
            ?: return null
        return if (meta.categoryGroupId == 0) {
            meta.nameLangDict?.mapValues { resources.getString(R.string.filter_cuisine_all, it.value) }
        } else {
            meta.nameLangDict
        }
    }
}
