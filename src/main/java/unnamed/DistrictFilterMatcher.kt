/*
 * Checks whether a district name is linked, through district grouping, to any selected filter,
 * comparing search keys case-insensitively. A landmark whose districtGroupId is
 * DISTRICT_GROUP_NONE acts as a group: it passes when one of its members, whose districtGroupId
 * equals its districtId, matches a selected filter. Any other landmark passes when the searchKey
 * of its group entry matches a selected filter.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import javax.inject.Inject

@ComponentScope
internal class DistrictFilterMatcher @Inject constructor() {
    companion object {
        const val DISTRICT_GROUP_NONE = 0
    }

    fun matchesDistrict(
        favDistrictList: List<SearchLandmarkMetaDataModel>,
        appliedFilterList: List<SearchKeyInfo>,
        districtName: String
    ): Boolean {
        val landmarkModel = favDistrictList.find { it.searchKey?.lowercase() == districtName.lowercase() }
        // If no landmark matches the name, landmarkModel is null, so neither branch runs and the
        // result is false.
        if (landmarkModel?.districtGroupId == DISTRICT_GROUP_NONE) {
            val districtList = favDistrictList.filter { it.districtGroupId == landmarkModel.districtId }
            if (districtList.isEmpty()) {
                return false
            }

            for (model in districtList) {
                val selectedFilters = appliedFilterList.filter { it.isSelect }
                if (selectedFilters.isEmpty()) {
                    continue
                }
                for (filter in selectedFilters) {
                    if (filter.searchKey.lowercase() == model.searchKey?.lowercase()) {
                        return true
                    }
                }
            }
            return false
        } else if (landmarkModel?.districtGroupId != null) {
            // With no such group entry the comparison is against null, which a non-null filter key
            // never equals.
            val nDistrictGroupModel =
                favDistrictList.find { it.districtGroupId == DISTRICT_GROUP_NONE && it.districtId == landmarkModel.districtGroupId }
            val nSelectedFilters = appliedFilterList.filter { it.isSelect }
            if (nSelectedFilters.isNotEmpty()) {
                for (filter in nSelectedFilters) {
                    if (filter.searchKey.lowercase() == nDistrictGroupModel?.searchKey?.lowercase()) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
