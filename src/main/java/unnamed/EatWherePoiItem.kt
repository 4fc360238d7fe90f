package unnamed

import com.norvitix.android.network.models.PoiLightModel

/**
 * A restaurant row of the eat-where list: the restaurant, its label chips, and whether the device
 * was online when the row was built.
 */
data class EatWherePoiItem(
    val poi: PoiLightModel,
    val labels: List<ExploreLabelItem>,
    val isConnected: Boolean,
)
