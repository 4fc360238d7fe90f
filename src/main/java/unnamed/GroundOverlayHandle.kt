/*
 * Adapts a Google Maps GroundOverlay to the MapGroundOverlay interface. Every call goes straight
 * to the wrapped overlay, and position and bounds types are converted on the way through:
 * toLatLngPoint and toLatLng convert positions, and bounds read out are wrapped in BoundsHolder.
 * The image and bounds setters change nothing when their argument cannot be converted to a Maps
 * type.
 */
package unnamed

import com.google.android.gms.maps.model.GroundOverlay

/**
 * Adapter for GroundOverlay.
 */
class GroundOverlayHandle(private val groundOverlay: GroundOverlay) : MapGroundOverlay {

    override fun remove() {
        groundOverlay.remove()
    }

    override fun getId(): String = groundOverlay.id

    override fun getPosition(): LatLngPoint {
        return groundOverlay.position.toLatLngPoint()
    }

    override fun setPosition(position: LatLngPoint) {
        groundOverlay.position = position.toLatLng()
    }

    override fun setImage(image: MapBitmapDescriptor) {
        // If unwrapBitmapDescriptor gives null, the call does nothing and the current image stays.
        unwrapBitmapDescriptor(image)?.let { descriptor ->
            groundOverlay.setImage(descriptor)
        }
    }

    /**
     * With only a width, Maps derives the height from the image's aspect ratio.
     */
    override fun setSize(width: Float) {
        groundOverlay.setDimensions(width)
    }

    override fun setSize(width: Float, height: Float) {
        groundOverlay.setDimensions(width, height)
    }

    override fun getWidth(): Float = groundOverlay.width

    override fun getHeight(): Float = groundOverlay.height

    /**
     * The bounds are read at call time, and a new BoundsHolder wraps them on each call.
     */
    override fun getBounds(): MapLatLngBounds =
        BoundsHolder(groundOverlay.bounds)

    override fun setBounds(bounds: MapLatLngBounds) {
        // A null from toLatLngBounds makes this a no-op, leaving position and size as they were.
        bounds.toLatLngBounds()?.let { newBounds ->
            groundOverlay.setPositionFromBounds(newBounds)
        }
    }

    override fun getBearing(): Float = groundOverlay.bearing

    override fun setBearing(bearing: Float) {
        groundOverlay.bearing = bearing
    }

    override fun getZIndex(): Float = groundOverlay.zIndex

    override fun setZIndex(zIndex: Float) {
        groundOverlay.zIndex = zIndex
    }

    override fun isVisible(): Boolean = groundOverlay.isVisible

    override fun setVisible(visible: Boolean) {
        groundOverlay.isVisible = visible
    }

    override fun isClickable(): Boolean = groundOverlay.isClickable

    override fun setClickable(clickable: Boolean) {
        groundOverlay.isClickable = clickable
    }

    override fun getTransparency(): Float = groundOverlay.transparency

    /**
     * Maps takes values from 0 (opaque) to 1 (fully transparent).
     */
    override fun setTransparency(transparency: Float) {
        groundOverlay.transparency = transparency
    }

    override fun getTag(): Any? = groundOverlay.tag

    override fun setTag(tag: Any?) {
        groundOverlay.tag = tag
    }
}
