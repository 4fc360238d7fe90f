package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import javax.inject.Inject

/**
 * Whether another selected key lies in the same cuisine group as searchKey, so that choosing it
 * adds no group to the selection limit. Keys compare without case.
 */
class IsSelectedInSameFoodGroupUseCase @Inject constructor() {

    operator fun invoke(
        foodMeta: List<SearchCuisineOrDishMetaDataModel?>,
        filterItems: List<SearchKeyInfo>,
        currentSearchKey: String,
    ): Boolean {
        val byKey = foodMeta.filterNotNull().filter { it.searchKey != null }.associateBy { it.searchKey!!.lowercase() }
        val current = byKey[currentSearchKey.lowercase()] ?: return false
        return filterItems.any { item ->
            item.isSelect && !item.searchKey.equals(currentSearchKey, ignoreCase = true) &&
                byKey[item.searchKey.lowercase()]?.categoryGroupId == current.categoryGroupId
        }
    }

    fun isSelectedInSameGroup(
        foodMeta: List<SearchCuisineOrDishMetaDataModel?>,
        filterItems: List<SearchKeyInfo>,
        currentSearchKey: String,
    ): Boolean = invoke(foodMeta, filterItems, currentSearchKey)
}
