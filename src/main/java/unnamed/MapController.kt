/*
 * Declares the map operations callers use. These cover reading and moving the camera, adding
 * markers, shapes and overlays, switching layers such as traffic, indoor, buildings and
 * my-location, and registering one listener for each kind of event. Camera moves take a
 * MapCameraUpdate, and the current camera comes back as a MapCameraPosition. Each add method takes
 * an options object and returns a nullable result, so callers must handle null. Every listener
 * setter and setInfoWindowAdapter accept null.
 */
package unnamed

import android.graphics.Bitmap
import android.location.Location

interface MapController {

    fun getMaxZoomLevel(): Float

    fun isBuildingsEnabled(): Boolean

    fun getCameraPosition(): MapCameraPosition

    fun getMinZoomLevel(): Float

    fun clear()

    fun getMyLocation(): Location?

    fun snapshot(callback: MapSnapshotCallback, bitmap: Bitmap?)

    fun isIndoorEnabled(): Boolean

    /**
     * Null while no indoor building is in focus.
     */
    fun getFocusedBuilding(): MapIndoorBuilding?

    fun addMarker(options: MapMarkerOptions): MapMarker?

    fun addCircle(options: MapCircleOptions): MapCircle?

    fun addPolygon(options: MapPolygonOptions): MapPolygon?

    fun setOnCameraIdleListener(listener: CameraIdleListener?)

    fun setOnCameraMoveCanceledListener(listener: CameraMoveCanceledListener?)

    fun setOnCameraMoveListener(listener: CameraMoveListener?)

    fun setBuildingsEnabled(enabled: Boolean)

    fun stopAnimation()

    fun setOnCameraMoveStartedListener(listener: CameraMoveStartedListener?)

    /**
     * Moves the camera with no animation; the three animateCamera overloads below take the same
     * MapCameraUpdate.
     */
    fun moveCamera(update: MapCameraUpdate)

    fun setOnCircleClickListener(listener: CircleClickListener?)

    fun setOnGroundOverlayClickListener(listener: GroundOverlayClickListener?)

    @Deprecated("Deprecated. DO NOT use.")
    fun setOnMyLocationChangeListener(listener: MyLocationChangeListener?)

    fun getMapType(): Int

    fun addPolyline(options: MapPolylineOptions): MapPolyline?

    fun setMinZoomPreference(zoom: Float)

    fun setMapType(type: Int)

    fun setOnIndoorStateChangeListener(listener: IndoorStateChangeListener?)

    fun setOnInfoWindowClickListener(listener: InfoWindowClickListener?)

    fun setOnInfoWindowCloseListener(listener: InfoWindowCloseListener?)

    fun setOnInfoWindowLongClickListener(listener: InfoWindowLongClickListener?)

    fun animateCamera(update: MapCameraUpdate)

    /**
     * This overload adds a duration in milliseconds to the callback that the overload further down
     * also takes.
     */
    fun animateCamera(update: MapCameraUpdate, durationMs: Int, callback: CameraAnimationCallback?)

    fun setOnMapClickListener(listener: MapClickListener?)

    fun setContentDescription(description: String?)

    fun setOnMapLoadedCallback(callback: MapLoadedCallback?)

    fun setMyLocationEnabled(enabled: Boolean)

    fun isMyLocationEnabled(): Boolean

    fun getProjection(): MapProjection

    fun addGroundOverlay(options: MapGroundOverlayOptions): MapGroundOverlay?

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setOnMapLongClickListener(listener: MapLongClickListener?)

    fun setOnMarkerClickListener(listener: MarkerClickListener?)

    fun setOnMarkerDragListener(listener: MarkerDragListener?)

    fun setOnMyLocationButtonClickListener(listener: MyLocationButtonClickListener?)

    fun animateCamera(update: MapCameraUpdate, callback: CameraAnimationCallback?)

    fun setOnMyLocationClickListener(listener: MyLocationClickListener?)

    @Deprecated("Deprecated. DO NOT use. Use OnCameraMoveStartedListener, OnCameraMoveListener and OnCameraIdleListener instead.")
    fun setOnCameraChangeListener(listener: CameraChangeListener?)

    /**
     * The Boolean result is returned to the caller, which must check it because the style may not
     * have been set.
     */
    fun setMapStyle(style: MapStyle?): Boolean

    fun setIndoorEnabled(enabled: Boolean): Boolean

    /**
     * Pairs with setMinZoomPreference and setMaxZoomPreference, which are the calls that set the
     * limits this resets.
     */
    fun resetMinMaxZoomPreference()

    fun isTrafficEnabled(): Boolean

    /**
     * Returned as the VisibilityState type, under the name getUiSettings.
     */
    fun getUiSettings(): VisibilityState

    fun addTileOverlay(options: MapTileOverlayOptions): MapTileOverlay?

    fun setMaxZoomPreference(zoom: Float)

    fun setOnPoiClickListener(listener: PoiClickListener?)

    fun setOnPolygonClickListener(listener: PolygonClickListener?)

    fun setOnPolylineClickListener(listener: PolylineClickListener?)

    fun setInfoWindowAdapter(adapter: MapInfoWindowAdapter?)

    fun setLocationSource(source: MapLocationSource?)

    /**
     * The one-argument form of snapshot; the other form also takes a nullable Bitmap.
     */
    fun snapshot(callback: MapSnapshotCallback)

    fun setLatLngBoundsForCameraTarget(bounds: MapLatLngBounds)

    fun setTrafficEnabled(enabled: Boolean)

    /**
     * Plain Int values 0 to 4; nothing in this interface takes or returns them.
     */
    companion object {
        const val STATE_NONE = 0
        const val STATE_ONE = 1
        const val STATE_TWO = 2
        const val STATE_THREE = 3
        const val STATE_FOUR = 4
    }
}
