package unnamed

import androidx.fragment.app.Fragment
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum

/**
 * Impressions of the eat-where POIs (written from DebouncedPoiCollector, its only caller): each
 * POI the page reports goes to GA with its position and page, under the photo-search or the
 * explore event as the eat-where view model's impression callback chooses them.
 */
object PoiTracker {

    @JvmStatic
    fun trackPoi(fragment: Fragment, gaSource: String, poi: PoiModel, position: Int, page: Int, sr: String, sn: String?) {
        val photoSearch = sr == "PhotoSR1"
        AnalyticsTracker.getInstance().trackEvent(
            fragment.context,
            (if (photoSearch) GAActionGroupEnum.SearchRelated else GAActionGroupEnum.ExploreRelated).gaTagName!!,
            (if (photoSearch) GAActionNameEnum.IMPRESSIONPHOTO else GAActionNameEnum.IMPRESSIONEXPLORE).gaTagName!!,
            "CityID:${poi.regionId};Sr:$sr;POIID:${poi.poiId};Position:$position;Page:$page;Source:$gaSource",
            sn
        )
    }
}
