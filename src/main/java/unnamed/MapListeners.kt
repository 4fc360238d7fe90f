/*
 * Declares the callback types that MapController's setters and animateCamera overloads accept.
 * Most are fun interfaces, so a Kotlin lambda can be passed; the four types with two or three
 * methods are plain interfaces and need an object expression.
 */
package unnamed

import android.graphics.Bitmap
import android.location.Location
import android.view.View

// The map's event listeners and callbacks, as MapController takes them (GoogleMapController
// forwards the Google map's events to them).

interface CameraAnimationCallback {
    fun onFinish()
    fun onCancel()
}

/**
 * Taken by the deprecated MapController.setOnCameraChangeListener, which names the move-started,
 * move and idle listeners below as its replacements.
 */
fun interface CameraChangeListener {
    fun onCameraChange(position: MapCameraPosition)
}

fun interface CameraMoveStartedListener {
    fun onCameraMoveStarted(reason: Int)
}

fun interface CameraMoveListener {
    fun onCameraMove()
}

fun interface CameraMoveCanceledListener {
    fun onCameraMoveCanceled()
}

fun interface CameraIdleListener {
    fun onCameraIdle()
}

fun interface MapClickListener {
    fun onMapClick(point: LatLngPoint)
}

fun interface MapLongClickListener {
    fun onMapLongClick(point: LatLngPoint)
}

/**
 * Only this listener and MyLocationButtonClickListener return a value, so a lambda's last
 * expression must be a Boolean.
 */
fun interface MarkerClickListener {
    fun onMarkerClick(marker: MapMarker): Boolean
}

interface MarkerDragListener {
    fun onMarkerDragStart(marker: MapMarker)
    fun onMarkerDrag(marker: MapMarker)
    fun onMarkerDragEnd(marker: MapMarker)
}

fun interface InfoWindowClickListener {
    fun onInfoWindowClick(marker: MapMarker)
}

fun interface InfoWindowLongClickListener {
    fun onInfoWindowLongClick(marker: MapMarker)
}

fun interface InfoWindowCloseListener {
    fun onInfoWindowClose(marker: MapMarker)
}

/**
 * Both methods have nullable returns, so an implementation can supply a view for either, both or
 * neither.
 */
interface MapInfoWindowAdapter {
    fun getInfoWindow(marker: MapMarker): View?
    fun getInfoContents(marker: MapMarker): View?
}

fun interface MyLocationChangeListener {
    fun onMyLocationChange(location: Location)
}

fun interface MyLocationButtonClickListener {
    fun onMyLocationButtonClick(): Boolean
}

fun interface MyLocationClickListener {
    fun onMyLocationClick(location: Location)
}

fun interface MapLoadedCallback {
    fun onMapLoaded()
}

fun interface GroundOverlayClickListener {
    fun onGroundOverlayClick(overlay: MapGroundOverlay)
}

fun interface CircleClickListener {
    fun onCircleClick(circle: MapCircle)
}

fun interface PolygonClickListener {
    fun onPolygonClick(polygon: MapPolygon)
}

fun interface PolylineClickListener {
    fun onPolylineClick(polyline: MapPolyline)
}

/**
 * The snapshot parameter is nullable, so the callback must handle receiving no bitmap.
 */
fun interface MapSnapshotCallback {
    fun onSnapshotReady(snapshot: Bitmap?)
}

fun interface PoiClickListener {
    fun onPoiClick(poi: MapPointOfInterest)
}

/**
 * onIndoorBuildingFocused gets no argument; the focused building can be read through
 * MapController.getFocusedBuilding, which may return null.
 */
interface IndoorStateChangeListener {
    fun onIndoorBuildingFocused()
    fun onIndoorLevelActivated(building: MapIndoorBuilding)
}
