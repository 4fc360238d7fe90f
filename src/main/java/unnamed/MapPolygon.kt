/*
 * Reads and changes a polygon that is already on the map. Its outline is a list of points and its
 * holes are a list of point lists; setPoints and setHoles each replace the whole list.
 */
package unnamed

/**
 * A polygon added to the map (PolygonWrapper).
 */
interface MapPolygon {
    fun remove()
    fun id(): String
    fun points(): List<LatLngPoint>
    fun setPoints(points: List<LatLngPoint>)
    fun holes(): List<List<LatLngPoint>>
    fun setHoles(holes: List<List<LatLngPoint>>)
    fun strokeWidth(): Float
    fun setStrokeWidth(width: Float)
    fun strokeColor(): Int
    fun setStrokeColor(color: Int)
    fun strokeJointType(): Int
    fun setStrokeJointType(jointType: Int)
    /**
     * Both the list and its entries are nullable here, unlike MapPolygonOptions, whose pattern
     * entries are non-null.
     */
    fun strokePattern(): List<MapPatternItem?>?
    fun setStrokePattern(pattern: List<MapPatternItem?>?)
    fun fillColor(): Int
    fun setFillColor(color: Int)
    fun zIndex(): Float
    fun setZIndex(index: Float)
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun isGeodesic(): Boolean
    fun setGeodesic(geodesic: Boolean)
    fun isClickable(): Boolean
    fun setClickable(clickable: Boolean)
    fun tag(): Any?
    fun setTag(tag: Any?)
}
