/*
 * Exposes a polyline as properties: id is read-only, and only pattern and tag are nullable, so
 * startCap and endCap always hold a MapCap.
 */
package unnamed

/**
 * A polyline added to the map (PolylineWrapper).
 */
interface MapPolyline {
    fun remove()
    var clickable: Boolean
    var color: Int
    var endCap: MapCap
    var geodesic: Boolean
    var jointType: Int
    val id: String
    var pattern: List<MapPatternItem>?
    var points: List<LatLngPoint>
    var startCap: MapCap
    var tag: Any?
    var visible: Boolean
    var width: Float
    var zIndex: Float
}
