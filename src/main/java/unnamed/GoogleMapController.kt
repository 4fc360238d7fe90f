/*
 * Wraps one GoogleMap so the rest of the app can drive it through MapController, turning the app's
 * option, camera and listener types into Google Maps types going in and wrapping Google Maps
 * results going out. Calls that change or read the map pass straight through to the held map, and
 * the class keeps no state of its own. Each add call and camera move first converts its argument;
 * if that conversion yields null, the call does nothing and the add returns null. Each listener
 * setter either clears the map's listener for null or installs a lambda that hands the event to a
 * private companion helper, which wraps the Google object before calling the app's listener.
 */
package unnamed

import android.graphics.Bitmap
import android.location.Location
import android.view.View
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.IndoorBuilding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PointOfInterest
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions

/**
 * Adapts a [GoogleMap] to [MapController], converting between the app's own map types
 * and the Google Maps ones.
 */
class GoogleMapController(private val map: GoogleMap) : MapController {

    /**
     * A new CameraPositionWrapper is built on every call, so two reads of the same camera give
     * different wrapper objects; compare their contents, not their identity.
     */
    override fun getCameraPosition(): MapCameraPosition {
        val cameraPosition: CameraPosition = this.map.cameraPosition
        return CameraPositionWrapper(cameraPosition)
    }

    override fun getMaxZoomLevel(): Float {
        return this.map.maxZoomLevel
    }

    override fun getMinZoomLevel(): Float {
        return this.map.minZoomLevel
    }

    /**
     * When toCameraUpdate returns null the move is dropped silently: the camera stays put and the
     * caller gets no error.
     */
    override fun moveCamera(cameraUpdate: MapCameraUpdate) {
        val update: CameraUpdate? = cameraUpdate.toCameraUpdate()
        if (update != null) {
            this.map.moveCamera(update)
        }
    }

    /**
     * Same null rule as moveCamera: an update that cannot be converted starts no animation.
     */
    override fun animateCamera(cameraUpdate: MapCameraUpdate) {
        val update: CameraUpdate? = cameraUpdate.toCameraUpdate()
        if (update != null) {
            this.map.animateCamera(update)
        }
    }

    /**
     * The Google callback is always built when the update converts, even if callback is null; in
     * that case finish and cancel events reach nothing. If the update does not convert, no
     * animation runs and neither callback method is ever called, so a caller waiting on onFinish
     * or onCancel will wait forever.
     */
    override fun animateCamera(cameraUpdate: MapCameraUpdate, callback: CameraAnimationCallback?) {
        val update: CameraUpdate? = cameraUpdate.toCameraUpdate()
        if (update != null) {
            this.map.animateCamera(update, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    if (callback != null) {
                        callback.onFinish()
                    }
                }

                override fun onCancel() {
                    if (callback != null) {
                        callback.onCancel()
                    }
                }
            })
        }
    }

    /**
     * Same as the two-argument overload, but durationMs goes unchanged to the map as the animation
     * length; the null-update case again fires no callback.
     */
    override fun animateCamera(cameraUpdate: MapCameraUpdate, durationMs: Int, callback: CameraAnimationCallback?) {
        val update: CameraUpdate? = cameraUpdate.toCameraUpdate()
        if (update != null) {
            this.map.animateCamera(update, durationMs, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    if (callback != null) {
                        callback.onFinish()
                    }
                }

                override fun onCancel() {
                    if (callback != null) {
                        callback.onCancel()
                    }
                }
            })
        }
    }

    /**
     * Stopping the map's animation is what drives onCancel on any callback passed to the
     * animateCamera overloads above.
     */
    override fun stopAnimation() {
        this.map.stopAnimation()
    }

    /**
     * Each add method follows the same pattern: convert the app's options, return null without
     * touching the map if the conversion fails, otherwise add the shape and return it wrapped so
     * callers never see the Google object.
     */
    override fun addPolyline(mapOptions: MapPolylineOptions): MapPolyline? {
        val options: PolylineOptions? = mapOptions.toPolylineOptions()
        if (options != null) {
            val addPolyline: Polyline = this.map.addPolyline(options)
            return wrapPolyline(addPolyline)
        }
        return null
    }

    override fun addPolygon(mapOptions: MapPolygonOptions): MapPolygon? {
        val options: PolygonOptions? = mapOptions.toPolygonOptions()
        if (options != null) {
            val addPolygon: Polygon = this.map.addPolygon(options)
            return wrapPolygon(addPolygon)
        }
        return null
    }

    override fun addCircle(mapOptions: MapCircleOptions): MapCircle? {
        val options: CircleOptions? = mapOptions.toCircleOptions()
        if (options != null) {
            val addCircle: Circle = this.map.addCircle(options)
            return wrapCircle(addCircle)
        }
        return null
    }

    /**
     * Uses the wrapMarker extension, the same wrapping the marker listeners and info window
     * adapter below apply, so callers and listeners see markers in one app type.
     */
    override fun addMarker(mapOptions: MapMarkerOptions): MapMarker? {
        val options: MarkerOptions? = mapOptions.toMarkerOptions()
        if (options != null) {
            val addMarker: Marker = this.map.addMarker(options)
            return addMarker.wrapMarker()
        }
        return null
    }

    /**
     * Unlike the other add methods, there is no converter here: the options are used only if they
     * are a GroundOverlayModel. Any other MapGroundOverlayOptions implementation yields null with
     * nothing added.
     */
    override fun addGroundOverlay(mapOptions: MapGroundOverlayOptions): MapGroundOverlay? {
        // The safe cast makes options null both for a non-GroundOverlayModel argument and for a
        // model whose options property is null.
        val options: GroundOverlayOptions? = (mapOptions as? GroundOverlayModel)?.options
        if (options != null) {
            val addGroundOverlay: GroundOverlay = this.map.addGroundOverlay(options)
            return overlayHandle(addGroundOverlay)
        }
        return null
    }

    /**
     * The added overlay is returned through overlayListener, following the same null-options rule
     * as the other add methods.
     */
    override fun addTileOverlay(mapOptions: MapTileOverlayOptions): MapTileOverlay? {
        val options: TileOverlayOptions? = mapOptions.toTileOverlayOptions()
        if (options != null) {
            val addTileOverlay: TileOverlay = this.map.addTileOverlay(options)
            return addTileOverlay.overlayListener()
        }
        return null
    }

    /**
     * Clears everything the map has drawn, so wrappers returned earlier by the add methods refer
     * to objects no longer on the map.
     */
    override fun clear() {
        this.map.clear()
    }

    /**
     * Null when the map has no focused building; otherwise a fresh IndoorBuildingInfo is made per
     * call.
     */
    override fun getFocusedBuilding(): MapIndoorBuilding? {
        val focusedBuilding: IndoorBuilding? = this.map.focusedBuilding
        return focusedBuilding?.let { IndoorBuildingInfo(it) }
    }

    /**
     * Passing null removes the map's indoor listener. Otherwise the new anonymous listener
     * replaces whatever was set before, so only the latest listener gets events.
     */
    override fun setOnIndoorStateChangeListener(listener: IndoorStateChangeListener?) {
        if (listener == null) {
            this.map.setOnIndoorStateChangeListener(null)
        } else {
            this.map.setOnIndoorStateChangeListener(object : GoogleMap.OnIndoorStateChangeListener {
                override fun onIndoorBuildingFocused() {
                    listener.onIndoorBuildingFocused()
                }

                // The activated building is wrapped in a new IndoorBuildingInfo for each event.
                override fun onIndoorLevelActivated(indoorBuilding: IndoorBuilding) {
                    listener.onIndoorLevelActivated(IndoorBuildingInfo(indoorBuilding))
                }
            })
        }
    }

    /**
     * The int is the map's own type code, returned unchanged with no mapping to app values.
     */
    override fun getMapType(): Int {
        return this.map.mapType
    }

    /**
     * The value goes to the map unchanged, so callers must pass GoogleMap's map type constants.
     */
    override fun setMapType(mapType: Int) {
        this.map.mapType = mapType
    }

    override fun isTrafficEnabled(): Boolean {
        return this.map.isTrafficEnabled
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        this.map.isTrafficEnabled = enabled
    }

    override fun isIndoorEnabled(): Boolean {
        return this.map.isIndoorEnabled
    }

    /**
     * Returns the map's own result for the request instead of assuming the change took effect.
     */
    override fun setIndoorEnabled(enabled: Boolean): Boolean {
        return this.map.setIndoorEnabled(enabled)
    }

    override fun isBuildingsEnabled(): Boolean {
        return this.map.isBuildingsEnabled
    }

    override fun setBuildingsEnabled(enabled: Boolean) {
        this.map.isBuildingsEnabled = enabled
    }

    override fun isMyLocationEnabled(): Boolean {
        return this.map.isMyLocationEnabled
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        this.map.isMyLocationEnabled = enabled
    }

    /**
     * Returns the map's Location as is; null comes straight from the map.
     */
    override fun getMyLocation(): Location? {
        return this.map.myLocation
    }

    /**
     * A null source is passed on as null, so the map's location source is cleared rather than left
     * as it was.
     */
    override fun setLocationSource(source: MapLocationSource?) {
        val googleMap = this.map
        val locationSource = if (source != null) source.toLocationSource() else null
        googleMap.setLocationSource(locationSource)
    }

    /**
     * The UiSettings are wrapped on each call, so settings changed through the result are applied
     * to this map.
     */
    override fun getUiSettings(): VisibilityState {
        val uiSettings: UiSettings = this.map.uiSettings
        return wrapUiSettings(uiSettings)
    }

    /**
     * The projection is read anew and wrapped on each call; it reflects the camera at the time of
     * the call, so read it again after the camera moves.
     */
    override fun getProjection(): MapProjection {
        val projection: Projection = this.map.projection
        return wrapProjection(projection)
    }

    /**
     * Kept for the older camera change callback; each position is wrapped in a new
     * CameraPositionWrapper before the listener sees it.
     */
    @Deprecated(message = "Replaced by GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener and GoogleMap.OnCameraIdleListener.")
    override fun setOnCameraChangeListener(listener: CameraChangeListener?) {
        if (listener == null) {
            this.map.setOnCameraChangeListener(null)
            return
        }
        this.map.setOnCameraChangeListener { position -> forwardCameraChange(listener, position) }
    }

    override fun setOnCameraMoveStartedListener(listener: CameraMoveStartedListener?) {
        if (listener == null) {
            this.map.setOnCameraMoveStartedListener(null)
            return
        }
        // The reason int from the map is handed on unchanged, so listeners compare it with
        // GoogleMap's reason constants.
        this.map.setOnCameraMoveStartedListener { reason -> forwardCameraMoveStarted(listener, reason) }
    }

    override fun setOnCameraMoveListener(listener: CameraMoveListener?) {
        if (listener == null) {
            this.map.setOnCameraMoveListener(null)
            return
        }
        this.map.setOnCameraMoveListener { forwardCameraMove(listener) }
    }

    override fun setOnCameraMoveCanceledListener(listener: CameraMoveCanceledListener?) {
        if (listener == null) {
            this.map.setOnCameraMoveCanceledListener(null)
            return
        }
        this.map.setOnCameraMoveCanceledListener { forwardCameraMoveCanceled(listener) }
    }

    override fun setOnCameraIdleListener(listener: CameraIdleListener?) {
        if (listener == null) {
            this.map.setOnCameraIdleListener(null)
            return
        }
        this.map.setOnCameraIdleListener { forwardCameraIdle(listener) }
    }

    /**
     * The clicked LatLng is turned into the app's point type by toLatLngPoint before it reaches
     * the listener.
     */
    override fun setOnMapClickListener(listener: MapClickListener?) {
        if (listener == null) {
            this.map.setOnMapClickListener(null)
            return
        }
        this.map.setOnMapClickListener { latLng -> forwardMapClick(listener, latLng) }
    }

    override fun setOnMapLongClickListener(listener: MapLongClickListener?) {
        if (listener == null) {
            this.map.setOnMapLongClickListener(null)
            return
        }
        this.map.setOnMapLongClickListener { latLng -> forwardMapLongClick(listener, latLng) }
    }

    override fun setOnMarkerClickListener(listener: MarkerClickListener?) {
        if (listener == null) {
            this.map.setOnMarkerClickListener(null)
            return
        }
        // The listener's Boolean goes back to the map, where true marks the click as handled and
        // stops the map's default marker behaviour.
        this.map.setOnMarkerClickListener { marker -> forwardMarkerClick(listener, marker) }
    }

    /**
     * All three drag stages go to the same listener object; each marker is wrapped per event, so
     * the start, drag and end calls should be matched by marker content, not by wrapper identity.
     */
    override fun setOnMarkerDragListener(listener: MarkerDragListener?) {
        if (listener == null) {
            this.map.setOnMarkerDragListener(null)
            return
        }
        this.map.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {
                listener.onMarkerDragStart(marker.wrapMarker())
            }

            override fun onMarkerDrag(marker: Marker) {
                listener.onMarkerDrag(marker.wrapMarker())
            }

            override fun onMarkerDragEnd(marker: Marker) {
                listener.onMarkerDragEnd(marker.wrapMarker())
            }
        })
    }

    override fun setOnInfoWindowClickListener(listener: InfoWindowClickListener?) {
        if (listener == null) {
            this.map.setOnInfoWindowClickListener(null)
            return
        }
        this.map.setOnInfoWindowClickListener { marker -> forwardInfoWindowClick(listener, marker) }
    }

    override fun setOnInfoWindowLongClickListener(listener: InfoWindowLongClickListener?) {
        if (listener == null) {
            this.map.setOnInfoWindowLongClickListener(null)
            return
        }
        this.map.setOnInfoWindowLongClickListener { marker -> forwardInfoWindowLongClick(listener, marker) }
    }

    override fun setOnInfoWindowCloseListener(listener: InfoWindowCloseListener?) {
        if (listener == null) {
            this.map.setOnInfoWindowCloseListener(null)
            return
        }
        this.map.setOnInfoWindowCloseListener { marker -> forwardInfoWindowClose(listener, marker) }
    }

    override fun setInfoWindowAdapter(adapter: MapInfoWindowAdapter?) {
        if (adapter == null) {
            this.map.setInfoWindowAdapter(null)
            return
        }
        // The map asks getInfoWindow first; a null there makes it fall back to getInfoContents.
        // Both calls wrap the marker before asking the app adapter.
        this.map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                return adapter.getInfoContents(marker.wrapMarker())
            }

            override fun getInfoWindow(marker: Marker): View? {
                return adapter.getInfoWindow(marker.wrapMarker())
            }
        })
    }

    /**
     * The location reaches the listener unwrapped, as a plain Android Location.
     */
    @Deprecated(message = "Use com.google.android.gms.location.FusedLocationProviderApi instead.")
    override fun setOnMyLocationChangeListener(listener: MyLocationChangeListener?) {
        if (listener == null) {
            this.map.setOnMyLocationChangeListener(null)
            return
        }
        this.map.setOnMyLocationChangeListener { location -> forwardMyLocationChange(listener, location) }
    }

    /**
     * True from the listener tells the map the click is handled, so the map skips its default move
     * to the user's location.
     */
    override fun setOnMyLocationButtonClickListener(listener: MyLocationButtonClickListener?) {
        if (listener == null) {
            this.map.setOnMyLocationButtonClickListener(null)
            return
        }
        this.map.setOnMyLocationButtonClickListener { forwardMyLocationButtonClick(listener) }
    }

    override fun setOnMyLocationClickListener(listener: MyLocationClickListener?) {
        if (listener == null) {
            this.map.setOnMyLocationClickListener(null)
            return
        }
        this.map.setOnMyLocationClickListener { location -> forwardMyLocationClick(listener, location) }
    }

    /**
     * The callback is forwarded through forwardMapLoaded with no arguments; clearing it with null
     * drops any pending notice.
     */
    override fun setOnMapLoadedCallback(callback: MapLoadedCallback?) {
        if (callback == null) {
            this.map.setOnMapLoadedCallback(null)
            return
        }
        this.map.setOnMapLoadedCallback { forwardMapLoaded(callback) }
    }

    override fun setOnGroundOverlayClickListener(listener: GroundOverlayClickListener?) {
        if (listener == null) {
            this.map.setOnGroundOverlayClickListener(null)
            return
        }
        this.map.setOnGroundOverlayClickListener { overlay -> forwardGroundOverlayClick(listener, overlay) }
    }

    override fun setOnCircleClickListener(listener: CircleClickListener?) {
        if (listener == null) {
            this.map.setOnCircleClickListener(null)
            return
        }
        this.map.setOnCircleClickListener { circle -> forwardCircleClick(listener, circle) }
    }

    override fun setOnPolygonClickListener(listener: PolygonClickListener?) {
        if (listener == null) {
            this.map.setOnPolygonClickListener(null)
            return
        }
        this.map.setOnPolygonClickListener { polygon -> forwardPolygonClick(listener, polygon) }
    }

    override fun setOnPolylineClickListener(listener: PolylineClickListener?) {
        if (listener == null) {
            this.map.setOnPolylineClickListener(null)
            return
        }
        this.map.setOnPolylineClickListener { polyline -> forwardPolylineClick(listener, polyline) }
    }

    /**
     * The bitmap the map produces, which may be null, goes to the callback as is.
     */
    override fun snapshot(callback: MapSnapshotCallback) {
        this.map.snapshot { bitmap -> forwardSnapshot(callback, bitmap) }
    }

    /**
     * The bitmap argument goes to the map next to the callback, and the map's resulting bitmap is
     * what the callback receives.
     */
    override fun snapshot(callback: MapSnapshotCallback, bitmap: Bitmap?) {
        this.map.snapshot({ snapshotBitmap -> forwardSnapshotWithBitmap(callback, snapshotBitmap) }, bitmap)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.map.setPadding(left, top, right, bottom)
    }

    override fun setContentDescription(description: String?) {
        this.map.setContentDescription(description)
    }

    override fun setOnPoiClickListener(listener: PoiClickListener?) {
        if (listener == null) {
            this.map.setOnPoiClickListener(null)
            return
        }
        this.map.setOnPoiClickListener { pointOfInterest -> forwardPoiClick(listener, pointOfInterest) }
    }

    /**
     * A null style is sent as null, and the map's Boolean result is returned so callers can tell
     * whether the style was applied.
     */
    override fun setMapStyle(style: MapStyle?): Boolean {
        return this.map.setMapStyle(if (style != null) style.toMapStyleOptions() else null)
    }

    /**
     * Zoom preferences go to the map unchanged; the map, not this class, resolves them against its
     * own limits.
     */
    override fun setMinZoomPreference(zoom: Float) {
        this.map.setMinZoomPreference(zoom)
    }

    override fun setMaxZoomPreference(zoom: Float) {
        this.map.setMaxZoomPreference(zoom)
    }

    /**
     * Undoes both the min and max preferences set above in one call.
     */
    override fun resetMinMaxZoomPreference() {
        this.map.resetMinMaxZoomPreference()
    }

    /**
     * The bounds must not be null here; they are converted with toLatLngBounds before the map
     * limits the camera target to them.
     */
    override fun setLatLngBoundsForCameraTarget(bounds: MapLatLngBounds) {
        this.map.setLatLngBoundsForCameraTarget(bounds.toLatLngBounds())
    }

    /**
     * The private helpers below are the only targets of the listener lambdas above; each converts
     * the Google argument to the app type and calls the one matching listener method.
     */
    companion object {
        @Deprecated(message = "Use com.google.android.gms.location.FusedLocationProviderApi instead.")
        @kotlin.jvm.JvmStatic
        fun myLocationChangeListenerDeprecated() {
        }

        /**
         * Wraps the raw CameraPosition so the deprecated listener sees the same type
         * getCameraPosition returns.
         */
        @kotlin.jvm.JvmStatic
        private fun forwardCameraChange(listener: CameraChangeListener, position: CameraPosition) {
            listener.onCameraChange(CameraPositionWrapper(position))
        }

        @kotlin.jvm.JvmStatic
        private fun forwardCameraMoveStarted(listener: CameraMoveStartedListener, reason: Int) {
            listener.onCameraMoveStarted(reason)
        }

        @kotlin.jvm.JvmStatic
        private fun forwardCameraMove(listener: CameraMoveListener) {
            listener.onCameraMove()
        }

        @kotlin.jvm.JvmStatic
        private fun forwardCameraMoveCanceled(listener: CameraMoveCanceledListener) {
            listener.onCameraMoveCanceled()
        }

        @kotlin.jvm.JvmStatic
        private fun forwardCameraIdle(listener: CameraIdleListener) {
            listener.onCameraIdle()
        }

        /**
         * The map click and long click helpers share one conversion, toLatLngPoint, so both report
         * points in the same app type.
         */
        @kotlin.jvm.JvmStatic
        private fun forwardMapClick(listener: MapClickListener, latLng: LatLng) {
            listener.onMapClick(latLng.toLatLngPoint())
        }

        @kotlin.jvm.JvmStatic
        private fun forwardMapLongClick(listener: MapLongClickListener, latLng: LatLng) {
            listener.onMapLongClick(latLng.toLatLngPoint())
        }

        /**
         * Returns the listener's answer so the map lambda can give it back as the click result.
         */
        @kotlin.jvm.JvmStatic
        private fun forwardMarkerClick(listener: MarkerClickListener, marker: Marker): Boolean {
            return listener.onMarkerClick(marker.wrapMarker())
        }

        @JvmStatic
        private fun forwardInfoWindowClick(listener: InfoWindowClickListener, marker: Marker) {
            listener.onInfoWindowClick(marker.wrapMarker())
        }

        @JvmStatic
        private fun forwardInfoWindowLongClick(listener: InfoWindowLongClickListener, marker: Marker) {
            listener.onInfoWindowLongClick(marker.wrapMarker())
        }

        @JvmStatic
        private fun forwardInfoWindowClose(listener: InfoWindowCloseListener, marker: Marker) {
            listener.onInfoWindowClose(marker.wrapMarker())
        }

        /**
         * Location objects, unlike markers and shapes, pass through without wrapping.
         */
        @kotlin.jvm.JvmStatic
        private fun forwardMyLocationChange(listener: MyLocationChangeListener, location: Location) {
            listener.onMyLocationChange(location)
        }

        /**
         * The listener's Boolean is returned to the map as the button click result.
         */
        @kotlin.jvm.JvmStatic
        private fun forwardMyLocationButtonClick(listener: MyLocationButtonClickListener): Boolean {
            return listener.onMyLocationButtonClick()
        }

        @JvmStatic
        private fun forwardMyLocationClick(listener: MyLocationClickListener, location: Location) {
            listener.onMyLocationClick(location)
        }

        @JvmStatic
        private fun forwardMapLoaded(callback: MapLoadedCallback) {
            callback.onMapLoaded()
        }

        /**
         * Clicked overlays are wrapped with overlayHandle, the same call addGroundOverlay uses, so
         * listeners get the type that add returned.
         */
        @kotlin.jvm.JvmStatic
        private fun forwardGroundOverlayClick(listener: GroundOverlayClickListener, overlay: GroundOverlay) {
            listener.onGroundOverlayClick(overlayHandle(overlay))
        }

        @JvmStatic
        private fun forwardCircleClick(listener: CircleClickListener, circle: Circle) {
            listener.onCircleClick(wrapCircle(circle))
        }

        @kotlin.jvm.JvmStatic
        private fun forwardPolygonClick(listener: PolygonClickListener, polygon: Polygon) {
            listener.onPolygonClick(wrapPolygon(polygon))
        }

        @kotlin.jvm.JvmStatic
        private fun forwardPolylineClick(listener: PolylineClickListener, polyline: Polyline) {
            listener.onPolylineClick(wrapPolyline(polyline))
        }

        /**
         * Used by the one-argument snapshot; forwards the possibly null bitmap unchanged.
         */
        @kotlin.jvm.JvmStatic
        private fun forwardSnapshot(callback: MapSnapshotCallback, bitmap: Bitmap?) {
            callback.onSnapshotReady(bitmap)
        }

        /**
         * Used by the snapshot overload that takes a bitmap; it forwards the map's result exactly
         * as forwardSnapshot does.
         */
        @kotlin.jvm.JvmStatic
        private fun forwardSnapshotWithBitmap(callback: MapSnapshotCallback, bitmap: Bitmap?) {
            callback.onSnapshotReady(bitmap)
        }

        /**
         * The point of interest is wrapped by wrapPointOfInterest before the listener sees it.
         */
        @kotlin.jvm.JvmStatic
        private fun forwardPoiClick(listener: PoiClickListener, pointOfInterest: PointOfInterest) {
            listener.onPoiClick(pointOfInterest.wrapPointOfInterest())
        }
    }
}
