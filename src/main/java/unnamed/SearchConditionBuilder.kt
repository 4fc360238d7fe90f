/*
 * Turns a list of search key infos into one SearchConditionObject by copying each known id type's
 * value into its matching field.
 */
package unnamed

import com.norvitix.android.network.models.SearchConditionObject
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

object SearchConditionBuilder {
fun buildSearchCondition(infoList: MutableList<SearchKeyInfo>): SearchConditionObject {
    val condition = SearchConditionObject()
    infoList.forEach {
        val id = SearchKeyInfoUtils.getIdType(it)
        val value = SearchKeyInfoUtils.getIdValue(it)
        // Entries with a null id or value, or an id type not listed, are skipped; an empty list
        // yields an untouched condition.
        if (id != null && value != null) {
            // Repeated id types overwrite: districtId 5 then 7 leaves DistID at 7.
            when (id) {
                "districtId" -> {
                    condition.DistID = value
                }
                "landmarkId" -> {
                    condition.LndID = value
                }
                "amenityId" -> {
                    condition.AmtID = value
                }
                "cuisineId" -> {
                    condition.CsnID = value
                }
                "categoryGroupId" -> {
                    condition.CategoryGroupID = value
                }
                "dishId" -> {
                    condition.DishID = value
                }
            }
        }
    }
    return condition
}
}
