package unnamed

import com.norvitix.android.network.models.PoiModel

/**
 * The premium menu page's logo: the full-size url of the restaurant's premium menu logo photo
 * (the page's thumbnail reads the same photo's thumbnail url).
 */
object DevicePortUtil {
    @JvmStatic
    fun getLogoUrl(poi: PoiModel): String? = poi.premiumMenuLogoPhoto?.urls?.full
}
