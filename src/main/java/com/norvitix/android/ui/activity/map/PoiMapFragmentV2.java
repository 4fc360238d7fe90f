/*
 * Shows points of interest on a Google map inside a child map fragment, with markers grouped by
 * exact coordinate and one group highlighted as selected. initView groups the cached POIs and
 * requests the map. onMapReady installs the listeners, and the first camera idle sets mapIdle;
 * after that, updateMarkers and refreshMarkers draw the pins, fit the camera and recompute
 * mapCenter and radius. Location fixes, the accelerometer or gravity and magnetic sensors, and
 * toggleMapMode drive three camera modes: Normal, a two-point view fitting the user and a place,
 * and a compass view following the device heading. Camera changes are reported to the parent
 * fragment when it implements CoordinateCallback, and each lifecycle step is forwarded by hand to
 * the map fragment.
 */
package com.norvitix.android.ui.activity.map;

import unnamed.DateTextUtils;
import unnamed.DensityUtils;
import unnamed.LocationCallbackBase;
import unnamed.GpsOpener;
import unnamed.GoogleGpsManager;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.sr2.overview.map.MapWrapperLayout;
import com.norvitix.android.ui.maps.NorviTixMapFragment;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap.CancelableCallback;
import unnamed.CoordinateCallback;
import com.google.android.gms.maps.GoogleMap;
import unnamed.GpsPermissionCallback;
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener;
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import unnamed.PoiFilterCache;
import com.google.android.gms.maps.Projection;
import unnamed.StringUtils;
import com.google.android.gms.maps.UiSettings;

/**
 * The same instance serves as map-ready callback, location callback and sensor listener, so it is
 * what getMapAsync, the GPS manager and the sensor manager receive.
 */
public class PoiMapFragmentV2 extends PoiMapBaseFragment implements OnMapReadyCallback, GpsManagerBase.LocationCallback, SensorEventListener {

    /**
     * Child map fragment found in the layout; it is nulled in onDestroy, and every lifecycle
     * forward checks it for null first.
     */
    private NorviTixMapFragment mapFragment;

    /**
     * Null until onMapReady; updateMarkers and refreshMarkers rely on mapIdle, which only the
     * map's idle listener sets, to know it exists.
     */
    private GoogleMap googleMap;
    /**
     * Camera target last recorded by refreshMarkers or the camera listeners; getMapLocation
     * returns it, and onLocationReceived moves the camera only while it is still null.
     */
    private LatLng mapCenter;
    private MapMode mapMode;
    /**
     * True while an animation started by moveCameraTo runs; its callback clears it on finish or
     * cancel.
     */
    private boolean isAnimating = false;
    /**
     * Distance in meters from mapCenter to the left edge of the visible map area, set by
     * updateRadius.
     */
    private float radius;

    /**
     * Latest fix from onLocationReceived or from the GPS prompt in toggleMapMode; used as the
     * user's position in the two-point and compass modes.
     */
    private NorviTixLocation lastLocation;

    /**
     * Set only when the parent fragment implements CoordinateCallback; every report checks it for
     * null.
     */
    private CoordinateCallback coordinateCallback;

    private boolean isMovingCamera;
    private SensorManager sensorManager;
    private Sensor rotationSensor;
    /**
     * Three by three matrices filled by SensorManager.getRotationMatrix, hence nine floats each.
     */
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    /**
     * Latest gravity-type and magnetic readings; a heading is computed only when both are present,
     * and both are cleared afterwards.
     */
    private float[] gravityValues;
    private float[] geomagneticValues;

    /**
     * Azimuth, pitch and roll in radians from SensorManager.getOrientation; only index 0 is read.
     */
    private float[] orientation = new float[3];
    /**
     * Smoothed device heading in degrees, kept from -180 up to but not including 180 by
     * normalizeAngle.
     */
    private float azimuth = 0.0f;

    private int pinBrResId = R.drawable.map_poi_pin_br;
    private int pinBrPlusResId = R.drawable.map_poi_pin_br_plus;
    private int pinOrResId = R.drawable.map_poi_pin_or;
    private int pinOrPlusResId = R.drawable.map_poi_pin_or_plus;
    private int offerPinResId = R.drawable.map_offer_pin_03;

    /**
     * Marker of the highlighted group, drawn with the pinOr icons and z-index 100; null when
     * nothing is highlighted.
     */
    private Marker selectedMarker;
    /**
     * POIs grouped by identical map coordinates; the first entry of each group supplies the marker
     * position and the number on its pin.
     */
    private ArrayList<ArrayList<PoiModel>> poiGroups = new ArrayList<ArrayList<PoiModel>>();
    /**
     * Markers currently on the map, used to fit the camera in refreshMarkers and to find the
     * marker to replace in selectMarkerAt.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    private boolean isHomeActivity;

    /**
     * Set by the drag listener and cleared by a marker click or the next camera idle, so only a
     * drag makes that idle report a changed coordinate.
     */
    private boolean userTouchedMap = false;
    /**
     * Set on the first camera idle; updateMarkers and refreshMarkers return at once before it.
     */
    private boolean mapIdle = false;
    private boolean markersUpdating = false;
    /**
     * Counts camera move starts since onMapReady; only the start seen at count 1 updates the
     * center and radius.
     */
    private int cameraChangeCount = 0;

    /**
     * Zoom for the first positioning and for compass mode; replaced by the zoom argument in
     * initView.
     */
    private float defaultZoom = 18.0f;
    private boolean firstGroupPending = true; //Whether the first group is still to be shown with the default zoom

    /**
     * Stores the zoom as a double, which initView reads back and narrows to float; the presence of
     * these arguments is also what lets initView group the cached POIs.
     */
    public static PoiMapFragmentV2 newInstance(double zoom) {
        PoiMapFragmentV2 f = new PoiMapFragmentV2();

        Bundle args = new Bundle();
        args.putDouble("zoom", zoom);

        f.setArguments(args);
        return f;
    }

    @Override
    public void onLocationFailed(GpsManagerBase gpsBase) {
    }

    @Override
    public void initView() {
        // Recorded once; refreshMarkers does not follow the user location when hosted by
        // HomeActivity.
        isHomeActivity = getActivity() instanceof HomeActivity;

        mapMode = MapMode.Normal;

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        mapFragment = (NorviTixMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
        // Any drag leaves the two-point or compass mode and marks the next camera idle as
        // user-driven.
        mapFragment.setDragListener(new MapWrapperLayout.OnDragListener() {
            @Override
            public void onDrag(MotionEvent event) {
                resetMapMode();
                userTouchedMap = true;
            }
        });

        if (getArguments() != null) {
            defaultZoom = (float) getArguments().getDouble("zoom");

            List<PoiModel> pois = PoiFilterCache.getInstance().getPois();
            // divide pois into groups
            if (pois != null) {
                // Grouping compares coordinates with exact double equality and keeps groups in
                // order of first appearance. For example POIs A(1,2), B(3,4), C(1,2) give [[A, C],
                // [B]], so A's group is the one shown first and highlighted.
                for (PoiModel poi : pois) {
                    boolean piped = false;
                    // go through all previous groups, and add this pin if needed
                    for (ArrayList<PoiModel> p : poiGroups) {
                        if (poi.mapLatitude == p.get(0).mapLatitude && poi.mapLongitude == p.get(0).mapLongitude) {
                            p.add(poi);
                            piped = true;
                            break;
                        }
                    }
                    // if it's not piped, it's a new coordinate
                    if (!piped) {
                        ArrayList<PoiModel> newPois = new ArrayList<PoiModel>();
                        newPois.add(poi);

                        poiGroups.add(newPois);
                    }
                }
            }
        }

        // The map arrives asynchronously in onMapReady, where all setup that needs googleMap
        // begins.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child map fragment receives each lifecycle call explicitly from this fragment's
        // matching method.
        if (mapFragment != null) {
            mapFragment.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_nearby_map;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onStart() {
        super.onStart();

        if (mapFragment != null) {
            mapFragment.onStart();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // When the parent does not implement CoordinateCallback the field stays null and no
        // coordinates are reported.
        if (getParentFragment() instanceof CoordinateCallback) {
            coordinateCallback = (CoordinateCallback) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        coordinateCallback = null;
    }

    @Override
    public void onDestroyView() {
        // The camera change and move-started listeners are detached before the view is destroyed;
        // the idle and marker-click listeners stay set.
        if (googleMap != null) {
            googleMap.setOnCameraChangeListener(null);
            googleMap.setOnCameraMoveStartedListener(null);
        }
        super.onDestroyView();

        if (mapFragment != null) {
            mapFragment.onDestroyView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sensors are registered here and unregistered in onPause, so heading updates arrive only
        // while the fragment is resumed.
        registerSensors();

        // Asks for a single fix, which comes back through onLocationReceived or onLocationFailed.
        GoogleGpsManager.getInstance(getActivity()).requestLocationOnce(this, false);

        if (googleMap != null) {
            // A center with a latitude or longitude of exactly 0 counts as unset and skips the
            // move.
            if (mapCenter != null && mapCenter.latitude != 0 && mapCenter.longitude != 0) {
                // move map to mapCenter to trigger refresh
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mapCenter, googleMap.getCameraPosition().zoom));
            }
        }

        if (mapFragment != null) {
            mapFragment.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes this listener from every sensor registered in registerSensors.
        sensorManager.unregisterListener(this);

        // Stops the GPS updates begun by the request in onResume.
        GoogleGpsManager.getInstance(getActivity()).stopLocationUpdates();

        if (mapFragment != null) {
            mapFragment.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mapFragment != null) {
            mapFragment.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mapFragment != null) {
            mapFragment.onDestroy();
        }
        mapFragment = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Info windows use the layout from NoInfoWindowAdapter, so showInfoWindow on the selected
        // marker shows that layout.
        googleMap.setInfoWindowAdapter(new NoInfoWindowAdapter());
        googleMap.setIndoorEnabled(false);

        // setMyLocationEnabled throws when location permission is missing; the error is logged and
        // the map runs without the location layer.
        try {
            googleMap.setMyLocationEnabled(true);
        } catch (Exception e) {
            Log.e("Error", e);
        }

        final UiSettings mSettings = googleMap.getUiSettings();
        // Zoom and rotate gestures are off, so zoom changes only through camera updates in this
        // class and bearing only through the compass mode.
        mSettings.setZoomGesturesEnabled(false);
        mSettings.setTiltGesturesEnabled(true);
        mSettings.setRotateGesturesEnabled(false);
        mSettings.setCompassEnabled(false);
        mSettings.setMapToolbarEnabled(false);

        // Returning true consumes the click, so the map's own centering and info window are
        // skipped and selectMarkerAt does both. The reported coordinate is that of the new
        // selected marker, or of the clicked one when no selected marker was made.
        googleMap.setOnMarkerClickListener(marker -> {
            userTouchedMap = false;
            selectMarkerAt(marker.getPosition().latitude, marker.getPosition().longitude);
            if (coordinateCallback != null) {
                if (selectedMarker != null) {
                    coordinateCallback.onCoordinateSelected(selectedMarker.getPosition().latitude, selectedMarker.getPosition().longitude);
                } else {
                    coordinateCallback.onCoordinateSelected(marker.getPosition().latitude, marker.getPosition().longitude);
                }
            }
            return true;
        });

        googleMap.setOnCameraMoveStartedListener(new OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {
                CameraPosition cameraPosition = googleMap.getCameraPosition();
                // Counting from 0, only the second move start records the target and radius; later
                // starts just raise the count, which is never reset.
                if (cameraChangeCount == 1) {
                    if (coordinateCallback != null) {
                        mapCenter = cameraPosition.target;
                        updateRadius();
                    }
                }
                cameraChangeCount++;
            }
        });
        googleMap.setOnCameraIdleListener(new OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The flag is cleared before reporting, so one drag produces one coordinate
                // change.
                if (userTouchedMap) {
                    userTouchedMap = false;
                    if (coordinateCallback != null) {
                        mapCenter = googleMap.getCameraPosition().target;
                        // isMovingCamera is true only while moveCameraToTwoPoints calls
                        // moveCamera. A move from there updates the center and radius but
                        // reports no selected coordinate.
                        if (!isMovingCamera) {
                            coordinateCallback.onCoordinateChanged(mapCenter.latitude, mapCenter.longitude);
                        }
                        updateRadius();
                    }
                }
                // Marking the map idle unlocks updateMarkers; the redraw here runs only while
                // markersUpdating is unset, and updateMarkers sets it once it passes its own idle
                // check.
                mapIdle = true;
                if (!markersUpdating) {
                    updateMarkers(poiGroups, true);
                }
            }
        });

        // initial display
        if (poiGroups.size() > 0) {
            // onMapReady runs before any camera idle, so the updateMarkers and refreshMarkers
            // calls below return at once and the idle listener draws the markers later. The camera
            // starts on the first POI of the first group at the default zoom.
            PoiModel poi = poiGroups.get(0).get(0);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poi.mapLatitude, poi.mapLongitude), defaultZoom));
            updateMarkers(poiGroups, true);
            refreshMarkers();
        } else {
            // Without POIs the camera goes to a country's coordinates or to the best known
            // location.
            RegionManager.getInstance(FacebookSdk.getApplicationContext()).getRegion(new RegionManager.RegionCallback() {
                @Override
                public void onRegion(String name, int ID) {
                    // When the reported region differs from mRegionID the camera goes to the
                    // country stored for mRegionID; when they match it goes to the best known
                    // location. If that country or location is missing the camera stays where it
                    // is.
                    if (mRegionID != ID) {
                        CountryModel country = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
                        if (country != null) {
                            LatLng latLng = new LatLng(country.mapLatitude, country.mapLongitude);
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom));
                        }
                    } else {
                        NorviTixLocation loc = GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation();
                        if (loc != null) {
                            LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom));
                        }
                    }
                    updateMarkers(poiGroups, true);
                    refreshMarkers();
                }
            });
        }
    }

    /*
     * Returns the camera to normal mode.
     * Called when the user touches the map or selects a marker.
     */
    public void resetMapMode() {
        if (mapMode != MapMode.Normal) {
            try {
                // Only compass mode with a known user location animates back to a north-up,
                // untilted view at that location and the current zoom; two-point mode just
                // switches the mode. An exception is logged and leaves mapMode unchanged.
                if (mapMode == MapMode.Compass && lastLocation != null) {
                    CameraPosition camPos =
                            new CameraPosition.Builder().target(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())).zoom
                                    (googleMap.getCameraPosition().zoom).bearing(0).tilt(0).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));
                }
                mapMode = MapMode.Normal;

            } catch (Exception e) {
                Log.e("Error on set normal mode", e);
            }

        }
    }

    /**
     * Gets the location of the marker currently selected
     *
     * @return Location - the location of the currently selected marker
     */
    public Location getMarkerLocation() {
        // Without a selected marker the returned Location keeps the default latitude and longitude
        // of 0; it is never null.
        Location loc = new Location("");
        if (selectedMarker != null) {
            loc.setLatitude(selectedMarker.getPosition().latitude);
            loc.setLongitude(selectedMarker.getPosition().longitude);
        }
        return loc;
    }

    @Override
    public LatLng getLatLngAt(Point point) {
        if (googleMap == null) {
            return null;
        }

        // Converts a screen pixel to map coordinates with the current projection.
        Projection projection = googleMap.getProjection();
        return projection.fromScreenLocation(point);
    }

    @Override
    public void toggleMapMode() {
        if (googleMap == null) {
            return;
        }

        // The place side of the two-point view is the selected marker, or the user location itself
        // when nothing is selected.
        Location poiLocation;
        if (selectedMarker != null) {
            poiLocation = new Location("");
            LatLng poi = selectedMarker.getPosition();
            if (poi != null) {
                poiLocation.setLatitude(poi.latitude);
                poiLocation.setLongitude(poi.longitude);
            }

        } else {
            poiLocation = lastLocation;
        }

        // Each call advances the mode from Normal to Two_Point to Compass and back to Normal.
        if (mapMode == MapMode.Normal) {
            if (lastLocation != null && poiLocation != null) {
                mapMode = MapMode.Two_Point;

                moveCameraToTwoPoints(lastLocation, poiLocation);
            } else {
                // Without a user fix or place, the GPS is fetched asynchronously, and two-point
                // mode starts only if the fix and the place from before are both present;
                // otherwise the mode stays Normal.
                NorviTixSuperActivity activity = getNorviTixSuperActivity();
                if (activity == null) {
                    Log.w("No Activity");
                    return;
                }
                final Location fallback = poiLocation;
                GpsOpener.INSTANCE.fetchGps(activity, new LocationCallbackBase(activity) {
                    @Override
                    public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                        if (location != null && fallback != null) {
                            lastLocation = location;
                            mapMode = MapMode.Two_Point;
                            moveCameraToTwoPoints(location, fallback);
                        }
                    }


                });
            }
        } else if (mapMode == MapMode.Two_Point) {
            // The mode is set before moveCameraTo, so the compass view uses defaultZoom and the
            // current heading, centered on the user.
            mapMode = MapMode.Compass;
            moveCameraTo(azimuth, lastLocation, true);
        } else if (mapMode == MapMode.Compass) {
            // The mode is Normal before the move here, so the camera keeps its zoom, turns
            // north-up and centers on the place.
            mapMode = MapMode.Normal;
            moveCameraTo(0, poiLocation, true);
        }
    }

    @Override
    public void updateMarkers(ArrayList<ArrayList<PoiModel>> poiGroups, boolean shouldMove) {
        // Calls before the first camera idle are dropped; the idle listener calls again with the
        // stored groups.
        if (!mapIdle) {
            return;
        }
        markersUpdating = true;

        // Clearing the map removes every marker, including the previous selection, so all pins are
        // rebuilt from the groups.
        googleMap.clear();

        markers.clear();

        // The passed groups replace the stored ones, so later selection changes and idle redraws
        // use them.
        this.poiGroups = poiGroups;

        boolean firstMarker = true;

        for (ArrayList<PoiModel> pois : poiGroups) {
            PoiModel poi = pois.get(0);
            LatLng latLng = new LatLng(poi.mapLatitude, poi.mapLongitude);

            // add marker
            MarkerOptions marker = new MarkerOptions();
            marker.position(latLng);

            // The first group is drawn as the selection: a plus pin for several POIs, or a pin
            // numbered with the POI's mId. If that bitmap cannot be made, nothing is selected.
            if (firstMarker) {
                if (pois.size() > 1) {
                    marker.title("multiple");
                    marker.icon(BitmapDescriptorFactory.fromResource(pinOrPlusResId));
                    selectedMarker = googleMap.addMarker(marker);
                } else {
                    Bitmap bmp = createPinBitmap(pinOrResId, poi.mId);
                    if (bmp != null) {
                        marker.title("single");
                        marker.icon(BitmapDescriptorFactory.fromBitmap(bmp));
                        selectedMarker = googleMap.addMarker(marker);
                    } else {
                        selectedMarker = null;
                    }
                }

                if (selectedMarker != null) {
                    this.markers.add(selectedMarker);
                    selectedMarker.setZIndex(100);

                    selectedMarker.showInfoWindow();
                }

                // Only the first move uses defaultZoom; later moves keep the current zoom.
                if (shouldMove) {
                    if (firstGroupPending) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom));
                        firstGroupPending = false;
                    } else {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, googleMap.getCameraPosition().zoom));
                    }
                }

                firstMarker = false;
            } else {
                // other groups get a plus pin, an offer pin or a numbered pin
                if (pois.size() > 1) {
                    marker.position(latLng);
                    marker.title("multiple");
                    marker.icon(BitmapDescriptorFactory.fromResource(pinBrPlusResId));

                    this.markers.add(googleMap.addMarker(marker));
                } else {
                    // Coupons are checked before booking offers, and either gives the offer pin; a
                    // booking offer counts only if its first entry has a non-empty title.
                    if (poi.coupons != null && poi.coupons.size() > 0) {
                        marker.position(latLng);
                        marker.title("offer");
                        marker.icon(BitmapDescriptorFactory.fromResource(offerPinResId));

                        this.markers.add(googleMap.addMarker(marker));
                    } else if (poi.tmBookingWidget != null && poi.tmBookingWidget.availableOffers != null && !poi.tmBookingWidget.availableOffers.isEmpty() && poi.tmBookingWidget.availableOffers.get(0) != null && !StringUtils.isNullOrEmpty(poi.tmBookingWidget.availableOffers.get(0).getTitle())) {
                        marker.position(latLng);
                        marker.title("offer");
                        marker.icon(BitmapDescriptorFactory.fromResource(offerPinResId));

                        this.markers.add(googleMap.addMarker(marker));
                    } else {
                        // A single POI whose numbered pin cannot be made gets no marker.
                        Bitmap bmp = createPinBitmap(pinBrResId, poi.mId);
                        if (bmp != null) {
                            marker.position(latLng);
                            marker.title("single");
                            marker.icon(BitmapDescriptorFactory.fromBitmap(bmp));

                            this.markers.add(googleMap.addMarker(marker));
                        }
                    }
                }
            }
        }

        // refreshMarkers then refits the camera around every marker drawn.
        if (shouldMove) {
            refreshMarkers();
        }
    }

    @Override
    public Location getMapLocation() {
        Location location;
        // Null until a center has been recorded.
        if (mapCenter != null) {
            location = new Location("");
            location.setLatitude(mapCenter.latitude);
            location.setLongitude(mapCenter.longitude);
        } else {
            location = null;
        }
        return location;
    }

    @Override
    public PoiMapBaseFragment.MapMode getMapMode() {
        return mapMode;
    }


    /**
     * Checks whether a coordinate's screen point lies inside the screen width, at or below the
     * status bar and at or above a 100 dp band at the bottom. Without an activity it returns
     * false.
     */
    private boolean isWithinBounds(LatLng latLng) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }


        Projection projection = googleMap.getProjection();

        int screenWidth = DeviceUtil.getScreenWidth(activity);
        int screenHeight = DeviceUtil.getScreenHeight(activity);

        int statusBarHeight = DateTextUtils.getStatusBarHeight(activity);
        int toolbarHeight = DensityUtils.dpToPx(getResources(), 100.0f);

        Point point = projection.toScreenLocation(latLng);

        if ((point.x >= 0 && point.x <= screenWidth) && (point.y >= statusBarHeight && point.y <= screenHeight -
                toolbarHeight)) {
            return true;
        } else {
            return false;
        }
    }

    protected void registerSensors() {
        Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // The last listed Google version 3 gravity sensor is picked, but an available
        // accelerometer then replaces it; the picked sensor and the magnetic sensor are both
        // registered at normal rate.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
            List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_GRAVITY);

            for (int i = 0; i < deviceSensors.size(); i++) {
                if ((deviceSensors.get(i).getVendor().contains("Google Inc.")) &&
                        (deviceSensors.get(i).getVersion() == 3)) {
                    // Use the version 3 gravity sensor.
                    rotationSensor = deviceSensors.get(i);
                }
            }
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void moveCameraToTwoPoints(Location location1, Location location2) {
        try {
            // The bounds cover whichever locations are non-null; with none, build throws and the
            // error is logged.
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            if (location1 != null) {
                bounds.include(new LatLng(location1.getLatitude(), location1.getLongitude()));
            }
            if (location2 != null) {
                bounds.include(new LatLng(location2.getLatitude(), location2.getLongitude()));
            }
            // Padding is one eighth of the smaller display side, e.g. min(1080, 2340) * 0.125 =
            // 135 pixels.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(
                    bounds.build(), (int) (Math.min(getResources().getDisplayMetrics().widthPixels, getResources()
                            .getDisplayMetrics().heightPixels) * 0.125));
            isMovingCamera = true;
            googleMap.moveCamera(cu);
            isMovingCamera = false;
        } catch (Exception e) {
            Log.e("Error on move map camera", e);
        }

    }

    private void moveCameraTo(float bearing, Location location, boolean animate) {
        // Compass mode always uses defaultZoom; the other modes keep the current zoom.
        float newZoom = googleMap.getCameraPosition().zoom;
        if (mapMode == MapMode.Compass) {
            newZoom = defaultZoom;
        }
        CameraPosition mCameraPosition =
                new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom
                        (newZoom).bearing(bearing).tilt(0).build();

        // An explicit move cancels any running animation and starts at once; sensor-driven calls
        // pass false and are skipped while an animation runs, so heading updates never cut one
        // short.
        if (animate) {
            googleMap.stopAnimation();
            isAnimating = false;
        }

        if (!isAnimating) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition),
                    new CancelableCallback() {
                        @Override
                        public void onCancel() {
                            isAnimating = false;
                        }

                        @Override
                        public void onFinish() {
                            isAnimating = false;
                        }
                    });
            isAnimating = true;
        }
    }

    @Override
    public void onLocationReceived(GpsManagerBase gpsBase, NorviTixLocation location) {
        this.lastLocation = location;
        // The camera is moved only while no map center has been recorded; afterwards a fix just
        // updates lastLocation.
        if (googleMap != null && mapCenter == null) {
            // Compass mode uses the smoothed heading and two-point mode recenters north-up on the
            // user; Normal mode does not move the camera.
            float azimuth = 0;
            if (mapMode == MapMode.Compass) {
                azimuth = this.azimuth;
            }
            if (mapMode != MapMode.Normal) {
                moveCameraTo(azimuth, location, false);
            }
            refreshMarkers();
        }
    }

    private void refreshMarkers() {
        if (!mapIdle) {
            return;
        }
        if (!isActive()) {
            return;
        }

        // Fits every marker into a box of the screen width by a fixed 1080 pixels, padded by one
        // eighth of the smaller of the two; on a 720-pixel-wide screen that is 90 pixels.
        if (markers.size() > 0) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (Marker m : markers) {
                bounds.include(m.getPosition());
            }
            LatLngBounds latLngBounds = bounds.build();
            int screenWidth = DeviceUtil.getScreenWidth(getActivity());

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, screenWidth,
                    1080, (int) (Math.min(screenWidth, 1080) * 0.125));
            googleMap.moveCamera(cu);
        } else if (!isHomeActivity && lastLocation != null) {  // no pin to fit on map, follow user location
            LatLng userLoc = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLoc, defaultZoom));

            if (coordinateCallback != null) {
                coordinateCallback.onCoordinateChanged(userLoc.latitude, userLoc.longitude);
            }
        }

        // Center and radius are read from the camera right after the update is issued.
        mapCenter = googleMap.getCameraPosition().target;
        updateRadius();
    }

    private void updateRadius() {
        int screenWidth = DeviceUtil.getScreenWidth(getActivity());
        int screenHeight = DeviceUtil.getScreenHeight(getActivity());

        int statusBarHeight = DateTextUtils.getStatusBarHeight(getActivity());
        int toolbarHeight = DensityUtils.dpToPx(getResources(), 100.0f);
        int center_x = screenWidth / 2;

        // radius
        Point rightCenter = new Point(center_x, screenHeight - DensityUtils.dpToPx(getResources(), 100.0f));
        // The radius is measured to the left screen edge, halfway down the area between the status
        // bar and a 100 dp bottom band. For a 2000-pixel screen, a 60-pixel status bar and a
        // 300-pixel band, y = (2000 - 60 - 300) / 2 + 60 = 880.
        Point leftCenter = new Point(0, (screenHeight - statusBarHeight - toolbarHeight) / 2 + statusBarHeight);
        radius = distanceBetween(mapCenter, googleMap.getProjection().fromScreenLocation(leftCenter));
        Log.d("RR", "Radius = " + radius);
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public NorviTixLocation getCurrentLocation() {
        return lastLocation;
    }

    /**
     * Twice the radius, in meters.
     */
    public float getDiameter() {
        return 2 * radius;
    }

    /**
     * Moves the old angle 30 percent of the shortest way toward the new one. From 170 to -170 the
     * difference -340 normalizes to 20, giving 170 + 6 = 176, so the heading crosses 180 without
     * swinging the long way round.
     */
    private float smoothAngle(float newAngle, float oldAngle) {
        float smoothFactor = 0.3f;
        newAngle = normalizeAngle(newAngle - oldAngle) * smoothFactor + oldAngle;
        return normalizeAngle(newAngle);
    }

    /**
     * Wraps into the range from -180 up to 180; 190 becomes -170 and 180 becomes -180.
     */
    private float normalizeAngle(float newAngle) {
        while (newAngle >= 180) {
            newAngle -= 360;
        }
        while (newAngle < -180) {
            newAngle += 360;
        }
        return newAngle;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Accelerometer and gravity readings both serve as gravity input.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ||
                event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            gravityValues = event.values;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagneticValues = event.values;
        }

        // A heading needs one reading of each kind; both are cleared afterwards so the next
        // heading waits for a fresh pair, even when getRotationMatrix fails.
        if (gravityValues != null && geomagneticValues != null) {
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravityValues, geomagneticValues)) {
                SensorManager.getOrientation(rotationMatrix, orientation);
                // orientation[0] is the azimuth in radians; it is converted to degrees and blended
                // into azimuth.
                azimuth = smoothAngle((float) Math.toDegrees(orientation[0]), azimuth);
                if (googleMap != null && lastLocation != null) {
                    // In compass mode the camera follows the heading without interrupting a
                    // running animation.
                    if (mapMode == MapMode.Compass) {
                        moveCameraTo(azimuth, lastLocation, false);
                    }
                }
            }
            gravityValues = null;
            geomagneticValues = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void selectMarkerAt(double latitude, double longitude) {
        resetMapMode();

        if (googleMap == null) {
            return;
        }

        LatLng clickedLatLng = new LatLng(latitude, longitude);

        // The highlight changes only when a marker is already selected; otherwise the camera just
        // moves to the coordinate at the end.
        if (selectedMarker != null) {
            LatLng oldPos = new LatLng(
                    selectedMarker.getPosition().latitude,
                    selectedMarker.getPosition().longitude);

            // The old selected marker is replaced by its unselected form, chosen as for the
            // non-first groups in updateMarkers.
            selectedMarker.remove();
            markers.remove(selectedMarker);
            selectedMarker = null;

            // find which pois are on this pos
            boolean oldGroupFound = false;
            for (ArrayList<PoiModel> pois : poiGroups) {
                // Groups are matched to the old position by exact coordinate equality.
                if (pois.size() > 0 && pois.get(0).mapLatitude == oldPos.latitude && pois.get(0).mapLongitude ==
                        oldPos.longitude) {
                    if (pois.size() > 1) {
                        MarkerOptions marker = new MarkerOptions();
                        marker.position(oldPos);
                        marker.title("multiple");
                        marker.icon(BitmapDescriptorFactory.fromResource(pinBrPlusResId));

                        markers.add(googleMap.addMarker(marker));
                    } else if (pois.get(0).coupons != null && pois.get(0).coupons.size() > 0) {
                        MarkerOptions marker = new MarkerOptions();
                        marker.position(oldPos);
                        marker.title("single");
                        marker.icon(BitmapDescriptorFactory.fromResource(offerPinResId));

                        markers.add(googleMap.addMarker(marker));
                    } else if (pois.get(0).tmBookingWidget != null && pois.get(0).tmBookingWidget.availableOffers != null && !pois.get(0).tmBookingWidget.availableOffers.isEmpty() && pois.get(0).tmBookingWidget.availableOffers.get(0) != null && !StringUtils.isNullOrEmpty(pois.get(0).tmBookingWidget.availableOffers.get(0).getTitle())) {
                        MarkerOptions marker = new MarkerOptions();
                        marker.position(oldPos);
                        marker.title("single");
                        marker.icon(BitmapDescriptorFactory.fromResource(offerPinResId));

                        markers.add(googleMap.addMarker(marker));
                    } else {
                        Bitmap bmp = createPinBitmap(pinBrResId, pois.get(0).mId);
                        if (bmp != null) {
                            MarkerOptions marker = new MarkerOptions();
                            marker.position(oldPos);
                            marker.title("single");
                            marker.icon(BitmapDescriptorFactory.fromBitmap(bmp));

                            markers.add(googleMap.addMarker(marker));
                        }
                    }
                    oldGroupFound = true;
                    break;
                }
            }

            // without a group at the old position, only move the camera
            if (!oldGroupFound) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(clickedLatLng, googleMap.getCameraPosition().zoom));
                return;
            }

            // The unselected marker at the clicked coordinates is removed so the selected form can
            // replace it; breaking right after removal stops the for-each from continuing over the
            // changed list.
            for (Marker marker : markers) {
                if (marker == null) {
                    continue;
                }
                LatLng position = marker.getPosition();

                if (position.latitude == latitude && position.longitude == longitude) {
                    marker.remove();
                    markers.remove(marker);
                    break;
                }
            }

            // The clicked group is redrawn with the pinOr icons on top; if its numbered bitmap
            // fails, nothing stays selected.
            for (ArrayList<PoiModel> pois : poiGroups) {
                if (pois.size() > 0 && pois.get(0).mapLatitude == latitude && pois.get(0).mapLongitude == longitude) {
                    if (pois.size() > 1) {
                        MarkerOptions marker = new MarkerOptions();
                        marker.position(clickedLatLng);
                        marker.title("multiple");
                        marker.icon(BitmapDescriptorFactory.fromResource(pinOrPlusResId));
                        selectedMarker = googleMap.addMarker(marker);
                        selectedMarker.setZIndex(100);

                        selectedMarker.showInfoWindow();
                        markers.add(selectedMarker);
                    } else {
                        Bitmap bmp = createPinBitmap(pinOrResId, pois.get(0).mId);
                        if (bmp != null) {
                            MarkerOptions marker = new MarkerOptions();
                            marker.position(clickedLatLng);
                            marker.title("single");
                            marker.icon(BitmapDescriptorFactory.fromBitmap(bmp));
                            selectedMarker = googleMap.addMarker(marker);
                            selectedMarker.setZIndex(100);

                            selectedMarker.showInfoWindow();
                            markers.add(selectedMarker);
                        }
                    }
                    break;
                }
            }
        }
        // The camera centers on the clicked coordinate at the current zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(clickedLatLng, googleMap.getCameraPosition().zoom));

    }

    /**
     * Removes every marker from the map and the list, not only the selection.
     */
    public void clearSelectedMarker() {
        if (googleMap != null) {
            googleMap.clear();
        }
        markers.clear();
        selectedMarker = null;
    }

    /**
     * Returns the ground distance in meters from Location.distanceTo, or 0 when either point is
     * missing.
     */
    private float distanceBetween(LatLng mapCenter, LatLng edgeLatLng) {
        if (mapCenter == null || edgeLatLng == null) {
            return 0;
        }
        Location center = new Location("");
        Location edge = new Location("");
        center.setLatitude(mapCenter.latitude);
        center.setLongitude(mapCenter.longitude);
        edge.setLatitude(edgeLatLng.latitude);
        edge.setLongitude(edgeLatLng.longitude);
        return center.distanceTo(edge);
    }

    /**
     * Draws num centered on the pin, in the R.color.bgy color for pinOrResId and white otherwise;
     * numbers above 99 become a dot. The text starts at half the pin width minus half the text
     * width, so a 20-pixel text on an 80-pixel pin starts at x = 30, with its baseline at
     * mid-height. On an exception it logs and returns the bitmap reached so far, possibly null.
     */
    private Bitmap createPinBitmap(int icon, int num) {
        Bitmap pinBmp = null;
        try {
            BitmapDrawable bdrawable = (BitmapDrawable) getResources().getDrawable(icon);
            pinBmp = bdrawable.getBitmap();
            // A Canvas needs a mutable bitmap, so the drawable's bitmap is copied as mutable
            // ARGB_8888 and the resource's own bitmap is left untouched.
            pinBmp = pinBmp.copy(Bitmap.Config.ARGB_8888, true);

            Canvas canvas = new Canvas(pinBmp);

            Paint paint = new Paint();
            if (icon == pinOrResId) {
                paint.setColor(getResources().getColor(R.color.bgy));
            } else {
                paint.setColor(Color.WHITE);
            }
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                    getActivity().getResources().getDisplayMetrics()));
            paint.setAntiAlias(true);

            // create string for text in pin
            String text = (num > 99) ? "." : String.valueOf(num);
            int textWidth = (int) (paint.measureText(text) / 2);
            canvas.drawText(text, (pinBmp.getWidth() / 2) - textWidth, (pinBmp.getHeight() / 2), paint);
        } catch (Exception e) {
            Log.e("Error", e);
        }
        return pinBmp;
    }

    /**
     * Returning null from getInfoWindow keeps the default window frame, whose contents come from
     * getInfoContents.
     */
    public class NoInfoWindowAdapter implements InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Without an activity or its application context nothing is inflated and null is
            // returned.
            if (getActivity() == null || getActivity().getApplicationContext() == null) {
                return null;
            }
            View view =
                    LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.no_info_window, null);
            return view;
        }
    }

}
