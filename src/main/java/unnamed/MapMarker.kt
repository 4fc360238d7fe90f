/*
 * Reads and changes a marker that is already on the map, exposing far more state than
 * MapMarkerOptions. Its getters carry no get prefix, and title, snippet, tag and the icon passed
 * to setIcon accept null.
 */
package unnamed

/**
 * A marker added to the map (MarkerWrapper).
 */
interface MapMarker {
    fun remove()
    fun id(): String
    fun position(): LatLngPoint
    fun setPosition(point: LatLngPoint)
    fun zIndex(): Float
    fun setZIndex(index: Float)
    fun setIcon(descriptor: MapBitmapDescriptor?)
    fun setAnchor(u: Float, v: Float)
    fun setInfoWindowAnchor(u: Float, v: Float)
    fun title(): String?
    fun setTitle(title: String?)
    fun snippet(): String?
    fun setSnippet(snippet: String?)
    fun isDraggable(): Boolean
    fun setDraggable(draggable: Boolean)
    fun showInfoWindow()
    fun hideInfoWindow()
    /**
     * Read-only, unlike the getter and setter method pairs around it.
     */
    val isInfoWindowShown: Boolean
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun isFlat(): Boolean
    fun setFlat(flat: Boolean)
    fun rotation(): Float
    fun setRotation(rotation: Float)
    fun alpha(): Float
    fun setAlpha(alpha: Float)
    fun tag(): Any?
    fun setTag(tag: Any?)
}
