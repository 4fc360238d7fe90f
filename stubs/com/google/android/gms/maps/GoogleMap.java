// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps the camera and the markers; camera moves finish at once and report to the listeners. */
public final class GoogleMap {
    /**
     * Keeps the camera, markers and shapes in fields; every camera update runs synchronously
     * through move(), which calls the listeners before returning, and taps come only from the
     * perform methods. Unlike Play services, nothing animates or draws, and many listener setters
     * drop their listener.
     */
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    @Deprecated
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnIndoorStateChangeListener {
        void onIndoorBuildingFocused();

        void onIndoorLevelActivated(IndoorBuilding building);
    }

    @Deprecated
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }

    public interface OnGroundOverlayClickListener {
        void onGroundOverlayClick(GroundOverlay overlay);
    }

    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    /** Circles, polygons, polylines, ground and tile overlays, in the order they were added. */
    private final List<Object> shapes = new ArrayList<>();
    private final Marker.Owner owner = new Marker.Owner() {
        @Override
        public void removeMarker(Marker marker) {
            markers.remove(marker);
            if (marker == infoWindowMarker) {
                infoWindowMarker = null;
            }
        }

        @Override
        public void showInfoWindow(Marker marker) {
            infoWindowMarker = marker;
            // Only getInfoWindow is called, and its view is dropped; Play services would fall back
            // to getInfoContents when it returns null.
            if (infoWindowAdapter != null) {
                infoWindowAdapter.getInfoWindow(marker);
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker == infoWindowMarker) {
                infoWindowMarker = null;
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker == infoWindowMarker;
        }
    };
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int nextMarkerId;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean indoorEnabled = true;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private float minZoom = MIN_ZOOM;
    private float maxZoom = MAX_ZOOM;
    private Marker infoWindowMarker;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private LocationSource locationSource;
    private Location myLocation;
    private LatLngBounds cameraTargetBounds;

    GoogleMap(View view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
    }

    public void resetMinMaxZoomPreference() {
        minZoom = MIN_ZOOM;
        maxZoom = MAX_ZOOM;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /**
     * Ignores durationMs; where Play services animates over that time, the move here finishes
     * before returning.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    public void stopAnimation() {
        // Moves finish at once: there is never an animation to stop.
    }

    /**
     * Calls the listeners in this order on the caller's thread: move started, move, onFinish,
     * change, idle; move started fires even when the camera ends unchanged.
     */
    private void move(CameraUpdate update, int reason, CancelableCallback callback) {
        CameraPosition next = update.step.apply(camera, view.getWidth(), view.getHeight());
        // Clamps zoom to the current preferences: with the defaults, zoomBy(5) from zoom 19 gives
        // 24, which is kept at 21.
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        LatLng target = next.target;
        // Clamps each coordinate separately: with bounds from (10, 20) to (30, 40), a target of
        // (50, 15) becomes (30, 20).
        if (cameraTargetBounds != null && !cameraTargetBounds.contains(target)) {
            LatLng sw = cameraTargetBounds.southwest;
            LatLng ne = cameraTargetBounds.northeast;
            target = new LatLng(Math.max(sw.latitude, Math.min(ne.latitude, target.latitude)),
                    Math.max(sw.longitude, Math.min(ne.longitude, target.longitude)));
        }
        camera = new CameraPosition(target, zoom, next.tilt, next.bearing);
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        if (callback != null) {
            callback.onFinish();
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, owner, options);
        markers.add(marker);
        return marker;
    }

    /** Stand-in only: a tap on a marker, as the user would make it. */
    public void performMarkerClick(Marker marker) {
        // Only shows the info window when no listener consumes the tap; Play services would also
        // move the camera to the marker, which this stub does not.
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    /** Stand-in only: a tap on the map, as the user would make it. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    public Circle addCircle(CircleOptions options) {
        return addShape(remove -> new Circle("ci" + nextMarkerId++, options, remove));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return addShape(remove -> new Polygon("pg" + nextMarkerId++, options, remove));
    }

    public Polyline addPolyline(PolylineOptions options) {
        return addShape(remove -> new Polyline("pl" + nextMarkerId++, options, remove));
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        return addShape(remove -> new GroundOverlay("go" + nextMarkerId++, options, remove));
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return addShape(remove -> new TileOverlay("to" + nextMarkerId++, options, remove));
    }

    /** Adds a shape whose remove() takes it off this map again. */
    private <T> T addShape(java.util.function.Function<Runnable, T> make) {
        Object[] added = new Object[1];
        // The one-element array lets the remove action refer to the shape before make has returned
        // it.
        T shape = make.apply(() -> shapes.remove(added[0]));
        added[0] = shape;
        shapes.add(shape);
        return shape;
    }

    /** Stand-in only: the shapes on the map, for tests. */
    public List<Object> getShapes() {
        return shapes;
    }

    /** Stand-in only: the markers on the map, for tests. */
    public List<Marker> getMarkers() {
        return markers;
    }

    public void clear() {
        shapes.clear();
        markers.clear();
        infoWindowMarker = null;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    /**
     * Always reports true, where Play services reports whether indoor maps could be enabled.
     */
    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    /**
     * Ignored in this stub; Play services shifts the projection and camera centre by the padding.
     */
    public void setPadding(int left, int top, int right, int bottom) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    @Deprecated
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            // Posted to the view, so the callback runs later on the view's thread, never inside
            // this call.
            view.post(callback::onMapLoaded);
        }
    }

    public IndoorBuilding getFocusedBuilding() {
        // No buildings are modelled.
        return null;
    }

    public void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) {
    }

    public Location getMyLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (source != null) {
            source.activate(location -> {
                myLocation = location;
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
                }
            });
        }
    }

    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
    }

    @Deprecated
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
    }

    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
    }

    public void setOnPoiClickListener(OnPoiClickListener listener) {
    }

    public void snapshot(SnapshotReadyCallback callback) {
        snapshot(callback, null);
    }

    /** Nothing is drawn, so the snapshot is a blank bitmap of the map's size (or the one given). */
    public void snapshot(SnapshotReadyCallback callback, Bitmap bitmap) {
        Bitmap out = bitmap != null ? bitmap
                : Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.post(() -> callback.onSnapshotReady(out));
    }

    public void setContentDescription(String description) {
        view.setContentDescription(description);
    }

    /**
     * Always true without reading the style, where Play services returns false for a style it
     * cannot parse.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        cameraTargetBounds = bounds;
    }
}
