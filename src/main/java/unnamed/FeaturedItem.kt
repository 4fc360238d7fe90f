/*
 * Sealed set of featured entries: one PoiModel, or a nullable banner list with an optional
 * rotation time, so a when can cover both.
 */
package unnamed

import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel

sealed class FeaturedItem {

    class Poi(val poiModel: PoiModel) :
        FeaturedItem()

    class Banners(
        val banners: List<PhotoModel?>?,
        val bannerRotationTime: Long?
    ) :
        FeaturedItem()
}
