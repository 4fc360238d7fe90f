/*
 * Adapts a Google Maps Polyline to MapPolyline by forwarding every property to the wrapped
 * polyline, with no cached state. Caps, pattern items and points are converted on each access:
 * getters wrap the library values, and setters unwrap them and skip or drop any values the unwrap
 * helpers reject.
 */
package unnamed

import com.google.android.gms.maps.model.Polyline

class PolylineWrapper(
    val polyline: Polyline
) : MapPolyline {

    override fun remove() {
        polyline.remove()
    }

    override var clickable: Boolean
        get() = polyline.isClickable
        set(value) { polyline.isClickable = value }

    override var color: Int
        get() = polyline.color
        set(value) { polyline.color = value }

    // Caps that cannot be unwrapped leave the current cap unchanged.
    override var endCap: MapCap
        get() = wrapCap(polyline.endCap)
        set(value) { unwrapCap(value)?.let { polyline.endCap = it } }

    override var geodesic: Boolean
        get() = polyline.isGeodesic
        set(value) { polyline.isGeodesic = value }

    override var jointType: Int
        get() = polyline.jointType
        set(value) { polyline.jointType= value }

    override val id: String
        get() = polyline.id

    override var pattern: List<MapPatternItem>?
        get() = polyline.pattern?.map { wrapPatternItem(it) }
        set(value) {
            // Foreign items are dropped instead of causing a failure, so the stored pattern can be
            // shorter than the list that was given.
            polyline.pattern = value?.mapNotNull { unwrapPatternItem(it) }
        }

    /**
     * Each read builds a new list, so changes reach the map only when points is assigned again.
     */
    override var points: List<LatLngPoint>
        get() = polyline.points.mapNotNull { it.toLatLngPoint() }
        set(value) {
            polyline.points = value.map { it.toLatLng() }
        }

    /**
     * Follows the same rule as endCap: a cap that unwrapCap rejects is ignored.
     */
    override var startCap: MapCap
        get() = wrapCap(polyline.startCap)
        set(value) { unwrapCap(value)?.let { polyline.startCap = it } }

    override var tag: Any?
        get() = polyline.tag
        set(value) { polyline.tag = value }

    override var visible: Boolean
        get() = polyline.isVisible
        set(value) { polyline.isVisible = value }

    override var width: Float
        get() = polyline.width
        set(value) { polyline.width = value }

    override var zIndex: Float
        get() = polyline.zIndex
        set(value) { polyline.zIndex = value }

}
