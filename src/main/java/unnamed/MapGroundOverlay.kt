/*
 * Reads and changes an overlay that is already on the map through getter and setter pairs.
 * Placement can be given either as a position with a width and height, or as bounds.
 */
package unnamed

/**
 * A ground overlay added to the map (GroundOverlayHandle).
 */
interface MapGroundOverlay {
    fun remove()
    fun getId(): String
    fun getPosition(): LatLngPoint
    fun setPosition(position: LatLngPoint)
    fun setImage(image: MapBitmapDescriptor)
    /**
     * This overload passes no height; the two-argument form sets width and height together.
     */
    fun setSize(width: Float)
    fun setSize(width: Float, height: Float)
    fun getWidth(): Float
    fun getHeight(): Float
    fun getBounds(): MapLatLngBounds
    fun setBounds(bounds: MapLatLngBounds)
    fun getBearing(): Float
    fun setBearing(bearing: Float)
    fun getZIndex(): Float
    fun setZIndex(zIndex: Float)
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun isClickable(): Boolean
    fun setClickable(clickable: Boolean)
    fun getTransparency(): Float
    fun setTransparency(transparency: Float)
    fun getTag(): Any?
    fun setTag(tag: Any?)
}
