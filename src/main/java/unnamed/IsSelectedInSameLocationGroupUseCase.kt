package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import javax.inject.Inject

/**
 * Whether the district of the landmark searchKey is already in the selection, through the district
 * itself or another of its landmarks, so that choosing it adds no group to the selection limit.
 * Keys compare without case.
 */
class IsSelectedInSameLocationGroupUseCase @Inject constructor() {

    operator fun invoke(
        locationMeta: List<SearchLandmarkMetaDataModel?>,
        filterItems: List<SearchKeyInfo>,
        currentSearchKey: String,
    ): Boolean {
        val byKey = locationMeta.filterNotNull().filter { it.searchKey != null }.associateBy { it.searchKey!!.lowercase() }
        val current = byKey[currentSearchKey.lowercase()] ?: return false
        return filterItems.any { item ->
            item.isSelect && !item.searchKey.equals(currentSearchKey, ignoreCase = true) &&
                (item.searchKey.equals("districtId=${current.districtId}", ignoreCase = true) ||
                    byKey[item.searchKey.lowercase()]?.districtId == current.districtId)
        }
    }

    fun isSelectedInSameLocationGroup(
        locationMeta: List<SearchLandmarkMetaDataModel?>,
        filterItems: List<SearchKeyInfo>,
        currentSearchKey: String,
    ): Boolean = invoke(locationMeta, filterItems, currentSearchKey)
}
