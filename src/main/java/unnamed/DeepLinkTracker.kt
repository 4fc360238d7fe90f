package unnamed

import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum

/**
 * Logs a deep link that opens a POI's SR2 page, in the form Sr2Activity logs DEEPLINKTOSR2
 * (written from DeepLinkRouter's one call; the label follows DeepLinkHandler's "CityID/POIID").
 */
object DeepLinkTracker {

    @JvmStatic
    fun track(model: DeepLinkModel) {
        AnalyticsTracker.getInstance().trackEvent(
            AppContextHolder.getContext(),
            GAActionGroupEnum.SR2source.getGaTagName(),
            GAActionNameEnum.DEEPLINKTOSR2.getGaTagName(),
            "CityID:" + model.regionId + ";POIID:" + model.id
        )
    }
}
