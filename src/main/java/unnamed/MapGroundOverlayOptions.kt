/*
 * Collects a ground overlay's settings before MapController.addGroundOverlay adds it. The anchor,
 * position and bounds setters return the options so they can be chained, while the image, bearing,
 * z-index, transparency, visibility and clickability setters return nothing.
 */
package unnamed

import android.os.Parcelable

/**
 * Options for a ground overlay to add to the map (GroundOverlayModel).
 */
interface MapGroundOverlayOptions : Parcelable {
    /**
     * The u and v given here are read back separately through getAnchorU and getAnchorV.
     */
    fun setAnchor(u: Float, v: Float): MapGroundOverlayOptions
    fun setPosition(position: LatLngPoint, width: Float): MapGroundOverlayOptions
    fun setPosition(position: LatLngPoint, width: Float, height: Float): MapGroundOverlayOptions
    fun setBounds(bounds: MapLatLngBounds): MapGroundOverlayOptions
    fun setImage(image: MapBitmapDescriptor)
    fun getImage(): MapBitmapDescriptor
    fun getLocation(): LatLngPoint
    fun getWidth(): Float
    fun getHeight(): Float
    fun getBounds(): MapLatLngBounds
    fun setBearing(b: Float)
    fun getBearing(): Float
    fun setZIndex(z: Float)
    fun getZIndex(): Float
    fun setTransparency(t: Float)
    fun getTransparency(): Float
    fun getAnchorU(): Float
    fun getAnchorV(): Float
    fun setVisible(v: Boolean)
    fun isVisible(): Boolean
    fun setClickable(c: Boolean)
    fun isClickable(): Boolean
}
