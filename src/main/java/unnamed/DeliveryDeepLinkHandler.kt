/*
 * Holds the current delivery deep link and the delivery address chosen for it, and gives the
 * shared DeepLinkHandler logic the delivery path and a POI's delivery info.
 */
package unnamed

import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.belritec.util.Log

/**
 *  Deeplink Handlers for Delivery
 */
object DeliveryDeepLinkHandler : DeepLinkHandler() {
    private var currentDeepLink: DeepLinkModel? = null
    var deliveryAddress: SupportedDeliveryAddressModel? = null
    fun setDeepLink(deepLink: DeepLinkModel) {
        // A link that compares equal to the current one returns early, so an address already set
        // for that link survives; a null current link never matches.
        if (currentDeepLink?.compareTo(deepLink) == 0) {
            Log.d("Deeplinking the same deeplink with delivery address")
            return
        }
        this.currentDeepLink = deepLink
        this.deliveryAddress = null // reset delivery address when new deep link url is set
    }

    override fun reset() {
        super.reset()
        currentDeepLink = null
        deliveryAddress = null
    }

    override fun getPath(): String {
        return "takeaway/delivery"
    }

    override fun getTakeAwayInfo(poi: PoiModel?): PoiModel.TakeAwayInfo? {
        return poi?.deliveryInfo
    }
}
