package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import com.norvitix.android.ui.activity.home.HomeRecommendaionPoiItem
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import java.util.WeakHashMap

/**
 * Impressions of the OR-pay POI rows a list shows (IMPPOI, Sr:ORPaySr1). startTracking, called
 * when a drag starts, notes the rows on screen; trackVisibleItems reports the rows on screen that
 * were not, then notes them. So each row is reported when it comes into view, once per stay.
 */
object ImpressionTracker {

    private val seenPoiIds = WeakHashMap<RecyclerView, Set<Int>>()

    @JvmStatic
    fun startTracking(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        seenPoiIds[recyclerView] = visiblePois(recyclerView, adapter).map { it.poiId }.toSet()
    }

    @JvmStatic
    fun trackVisibleItems(recyclerView: RecyclerView, adapter: MultiTypeAdapter, context: Context) {
        val seen = seenPoiIds[recyclerView].orEmpty()
        val visible = visiblePois(recyclerView, adapter)
        visible.filter { it.poiId !in seen }.forEach { poi ->
            AnalyticsTracker.getInstance().trackEvent(
                context,
                GAActionGroupEnum.PromotionRelated.gaTagName,
                GAActionNameEnum.IMPPOI.gaTagName,
                "CityID:" + poi.regionId + "; POIID:" + poi.poiId + "; Type:General; Sr:ORPaySr1"
            )
        }
        seenPoiIds[recyclerView] = visible.map { it.poiId }.toSet()
    }

    /**
     * The home recommendation list (HomeRecommendationFragment, once its rows are laid out): its POI
     * rows report their own impression, each once per list through the list's ImpHelper
     * (HomeRecommendaionPoiItem.onIMP), so the rows on screen are asked to report.
     */
    @JvmStatic
    fun trackVisibleItems(recyclerView: RecyclerView, adapter: NorviTixRecyclerViewAdapter, context: Context) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        if (first < 0) return
        for (position in first..lm.findLastVisibleItemPosition()) {
            (adapter.get(position) as? HomeRecommendaionPoiItem)?.onIMP()
        }
    }

    private fun visiblePois(recyclerView: RecyclerView, adapter: MultiTypeAdapter) =
        (recyclerView.layoutManager as? LinearLayoutManager)?.let { lm ->
            val first = lm.findFirstVisibleItemPosition()
            // No rows laid out gives -1 for both ends, so the range is empty.
            (if (first < 0) IntRange.EMPTY else first..lm.findLastVisibleItemPosition())
                .mapNotNull { (adapter.getItem(it) as? SrOfferListItem)?.poi }
        }.orEmpty()
}
