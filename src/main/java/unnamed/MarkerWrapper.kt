/*
 * Adapts a Maps SDK Marker to the MapMarker interface by forwarding each call to the held marker.
 * Positions are converted between LatLngPoint and LatLng, and icons go through
 * unwrapBitmapDescriptor. The wrapper holds no state besides the marker reference, so each getter
 * reads the live marker and each setter takes effect on it at once. Instances come from
 * Marker.wrapMarker.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

/**
 * The marker is private, so callers reach the SDK object only through MapMarker.
 */
internal class MarkerWrapper(private val marker: Marker) : MapMarker {
    public override fun remove() {
        marker.remove()
    }

    public override fun id(): String {
        return marker.getId()
    }

    public override fun position(): LatLngPoint {
        // If the position or its conversion is null, this returns the point (0.0, 0.0) instead of
        // null.
        return marker.getPosition()?.toLatLngPoint() ?: LatLngPoint(0.0, 0.0)
    }

    public override fun setPosition(point: LatLngPoint) {
        marker.setPosition(point.toLatLng())
    }

    public override fun zIndex(): Float {
        return marker.getZIndex()
    }

    public override fun setZIndex(index: Float) {
        marker.setZIndex(index)
    }

    public override fun setIcon(descriptor: MapBitmapDescriptor?) {
        // A null descriptor is passed straight through as null and is not unwrapped.
        marker.setIcon(if (descriptor != null) unwrapBitmapDescriptor(descriptor) else null)
    }

    /**
     * u and v are fractions of the icon's width and height; for example (0.5, 1.0) places the
     * anchor at the bottom centre.
     */
    public override fun setAnchor(u: Float, v: Float) {
        marker.setAnchor(u, v)
    }

    public override fun setInfoWindowAnchor(u: Float, v: Float) {
        marker.setInfoWindowAnchor(u, v)
    }

    public override fun title(): String? {
        return marker.getTitle()
    }

    public override fun setTitle(title: String?) {
        marker.setTitle(title)
    }

    public override fun snippet(): String? {
        return marker.getSnippet()
    }

    public override fun setSnippet(snippet: String?) {
        marker.setSnippet(snippet)
    }

    public override fun isDraggable(): Boolean {
        return marker.isDraggable()
    }

    public override fun setDraggable(draggable: Boolean) {
        marker.setDraggable(draggable)
    }

    public override fun showInfoWindow() {
        marker.showInfoWindow()
    }

    public override fun hideInfoWindow() {
        marker.hideInfoWindow()
    }

    /**
     * This is declared as a property, unlike the other getters, and it reads the marker on every
     * access.
     */
    public override val isInfoWindowShown: Boolean
        get() = marker.isInfoWindowShown()

    public override fun isVisible(): Boolean {
        return marker.isVisible()
    }

    public override fun setVisible(visible: Boolean) {
        marker.setVisible(visible)
    }

    public override fun isFlat(): Boolean {
        return marker.isFlat()
    }

    public override fun setFlat(flat: Boolean) {
        marker.setFlat(flat)
    }

    /**
     * Rotation is in degrees clockwise around the anchor point.
     */
    public override fun rotation(): Float {
        return marker.getRotation()
    }

    public override fun setRotation(rotation: Float) {
        marker.setRotation(rotation)
    }

    public override fun alpha(): Float {
        return marker.getAlpha()
    }

    public override fun setAlpha(alpha: Float) {
        marker.setAlpha(alpha)
    }

    /**
     * The tag lives on the SDK marker, so every wrapper built for the same marker sees the same
     * tag.
     */
    public override fun tag(): Any? {
        return marker.getTag()
    }

    public override fun setTag(tag: Any?) {
        marker.setTag(tag)
    }
}
