package unnamed

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.mms.MmsActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/**
 * Opens a new result list for the filter bar's keys (Sr1FilterBarBaseFragment.applySearchKeys):
 * the MMS list from an MMS host, the SR1 pager otherwise, through Navigator.startSearch. listMode
 * is the host's current tab, which the pager reads back as EXTRA_POS. No screen reads a
 * valid-search or from-filter-bar extra, so those two flags go no further.
 */
object Sr1ListNavigator {

    fun openSr1List(
        activity: NorviTixSuperActivity,
        searchKeys: List<SearchKeyInfo>,
        isValidSearch: Boolean,
        fromFilterBar: Boolean,
        listMode: Int,
        regionId: Int
    ) {
        Navigator.startSearch(
            activity,
            searchKeys,
            isMms = activity is MmsActivity,
            landmarkId = listMode,
            regionId = regionId
        )
    }
}
