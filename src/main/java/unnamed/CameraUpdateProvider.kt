/*
 * Declares a factory for map camera moves. Each method turns a zoom, scroll, position, point or
 * bounds into a MapCameraUpdate, such as CameraUpdateWrapper, which holds a Google Maps
 * CameraUpdate. Every return type is nullable, so callers have to check the result before applying
 * it.
 */
package unnamed

import android.graphics.Point

/**
 * Makes camera moves for MapController (CameraUpdates).
 */
interface CameraUpdateProvider {
    /**
     * zoomIn and zoomOut take no amount, so the step size is chosen by the implementation.
     */
    fun zoomIn(): MapCameraUpdate?
    fun zoomOut(): MapCameraUpdate?
    fun scrollBy(x: Float, y: Float): MapCameraUpdate?
    fun zoomTo(zoom: Float): MapCameraUpdate?
    fun zoomBy(amount: Float): MapCameraUpdate?
    fun zoomByAt(amount: Float, focus: Point): MapCameraUpdate?
    fun newCameraPosition(cameraPosition: MapCameraPosition): MapCameraUpdate?
    fun newLatLng(latLng: LatLngPoint): MapCameraUpdate?
    fun newLatLngZoom(latLng: LatLngPoint, zoom: Float): MapCameraUpdate?
    fun newLatLngBounds(bounds: MapLatLngBounds, padding: Int): MapCameraUpdate?
    fun newLatLngBoundsSized(bounds: MapLatLngBounds, width: Int, height: Int, padding: Int): MapCameraUpdate?
}
