/*
 * Shows one point of interest on an embedded map and lets the user cycle the camera with a
 * floating button. The modes go Normal, then Two_Point (fit user and point), then Compass (follow
 * the user, tilted and turned by sensor bearing), then back to Normal. GPS fixes arrive through
 * onLocationReceived and sensor readings through onSensorChanged, and both drive updateCamera
 * through the shared mode, location, bearing and animation-flag fields. Sensors and a one-shot
 * location request start in onResume and stop in onPause, and map lifecycle calls are forwarded to
 * the map view. Side buttons copy the name and address, open a nearby search, request a ride or
 * hand directions to an external maps app.
 */
package com.norvitix.android.ui.activity.sr2.overview.map;

import unnamed.GpsOpener;
import unnamed.LocationCallbackBase;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.maps.NorviTixMapView;
import com.belritec.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.CameraAnimationCallback;
import unnamed.GmsCameraStateBuilder;
import unnamed.CameraUpdates;
import unnamed.GoogleGpsManager;
import unnamed.GpsPermissionCallback;
import unnamed.MapCameraPosition;
import unnamed.GoogleMapLatLngBoundsBuilder;
import unnamed.MapController;
import unnamed.BitmapDescriptorSources;
import unnamed.OptionsMarker;
import unnamed.SearchKeyHelper;
import unnamed.PointUtils;
import unnamed.ScreenUtils;
import unnamed.StringUtils;
import unnamed.UberHelper;
import unnamed.VisibilityState;
import unnamed.LatLngPoint;
import unnamed.MapBinder;

public class Sr2MapFragment extends NorviTixSuperFragment implements MapBinder, GpsManagerBase.LocationCallback, SensorEventListener {

    public static final String TAG = "Sr2MapFragment";
    /**
     * Made visible while a location is being fetched for the mode button; onLocationReceived
     * treats its visibility as the sign that the button click should be replayed.
     */
    View loadingView;
    private NorviTixMapView mapView;
    private FloatingActionButton floatingMapBtn;
    private ImageView floatingMapBtnImage;
    private TextView addressView;
    private PoiModel poi;
    private MapMode mapMode;
    /**
     * Last fix from the GPS manager; null until the first fix after a resume or a fetch.
     */
    private NorviTixLocation userLocation;
    /**
     * Built only in bind, so it stays null until the map is bound with a POI present.
     */
    private NorviTixLocation poiLocation;
    /**
     * Set by bind; updateCamera and moveCameraToBounds return early while it is null.
     */
    private MapController mapHandle;

    private SensorManager sensorManager;
    /**
     * Latest gravity-type and magnetometer readings; onSensorChanged nulls both after each use so
     * the next matrix needs a fresh pair.
     */
    private float[] gravity;
    private float[] geomagnetic;
    private Sensor rotationSensor;

    /**
     * Reused output buffers for SensorManager.getRotationMatrix and getOrientation, so no arrays
     * are allocated per event.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] inclinationMatrix = new float[9];
    private final float[] orientation = new float[3];

    /**
     * Smoothed compass bearing in degrees, updated on every reading pair whatever the mode, so
     * Compass mode starts from a current value.
     */
    private float bearing = 0f;
    /**
     * True while a non-forced camera animation is running; cleared by the animation callbacks or
     * by a forced update.
     */
    private boolean cameraAnimating = false;

    @Override
    public void initView() {
        // Without an activity nothing below runs and every view field stays null.
        NorviTixSuperActivity mActivity = getNorviTixSuperActivity();
        if (mActivity == null)
            return;
        mapMode = MapMode.Normal;
        sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        // A failed lookup leaves mapView null, and every lifecycle forward and the map binding
        // check for that.
        try {
            mapView = rootView.findViewById(R.id.fragment_map);
        } catch (Exception e) {
            Log.e("error", e);
        }
        addressView = rootView.findViewById(R.id.text_view_poi_address);

        Button uberBtn = rootView.findViewById(R.id.uber_btn);
        loadingView = rootView.findViewById(R.id.loading_my_location);

        CountryModel countryModel = RegionManager.getInstance(mActivity).getCountryModel(mRegionID);
        boolean uberEnabled = countryModel != null && countryModel.isUberEnabled;
        uberBtn.setVisibility(uberEnabled ? View.VISIBLE : View.GONE);
        // Shifting right by one halves the screen width, so on a 1080 px screen the button grows
        // to at most 540 px.
        uberBtn.setMaxWidth(ScreenUtils.getScreenWidth(getContext()) >> 1);

        uberBtn.setOnClickListener(v -> {
                AnalyticsTracker.getInstance().trackEvent(mActivity,
                        GAActionGroupEnum.UserRelated.getGaTagName(),
                        GAActionNameEnum.USERUBERGET.getGaTagName(),
                        "CityID:" + mRegionID + "; Sr:" + "Map");
                // With location services off only the dialog is shown; otherwise a fix is fetched
                // and passed to requestUberRide on success.
                if (!GoogleGpsManager.getInstance(mActivity)
                        .isGpsAvailable()) {
                    mActivity.showLocationServiceDialog();
                    return;
                }
                GpsOpener.INSTANCE.fetchGps(mActivity, new LocationCallbackBase(mActivity) {
                    @Override
                    public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                        requestUberRide(location);
                    }
                });
        });
        FloatingActionButton floatingGoogleMapBtn =
                rootView.findViewById(R.id.floatingGoogleMapBtn);
        floatingMapBtn = rootView.findViewById(R.id.floatingMapBtn);
        floatingMapBtnImage = rootView.findViewById(R.id.floatingMapBtnImage);

        rootView.findViewById(R.id.button_copy_poi).setOnClickListener(v -> {
            try {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                AnalyticsTracker.getInstance().trackEvent(activity,
                        GAActionGroupEnum.SR2related.getGaTagName(),
                        GAActionNameEnum.POIMAPCOPY.getGaTagName(),
                        "CityID:" + mRegionID + ";POIID:" + poi.poiId);

                // Falls back from name to the other-language name and then to an empty string.
                String title = StringUtils.isNullOrEmpty(poi.name) ?
                        StringUtils.isNullOrEmpty(poi.nameOtherLang) ? "" : poi.nameOtherLang
                        : poi.name;
                ClipboardManager clipboard = (ClipboardManager) activity
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Label and text are the same: title, a newline, then whatever the address view
                // shows, which is empty if no address was set.
                ClipData clip = ClipData.newPlainText(title + "\n" + addressView.getText(), title + "\n" + addressView.getText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }
        });

        Button nearbyBtn = rootView.findViewById(R.id.nearby_btn);
        nearbyBtn.setOnClickListener(v -> {
            if (poi == null) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            AnalyticsTracker.getInstance().trackEvent(activity,
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIMAPNEARBY.getGaTagName(),
                    "CityID:" + mRegionID + ";POIID:" + poi.poiId);
            Intent intent = new Intent(activity, Sr1ListActivity.class);
            Bundle bundle = new Bundle();

            ArrayList params = new ArrayList<>();
            // Searches around the POI's coordinates, within 0.5 formatted by PointUtils as the
            // label, excludes this POI and sorts results by distance.
            SearchKeyHelper.putSearchKey(params, "geo", String.format("%S,%2S", poi.mapLatitude + "", poi.mapLongitude + ""), true, "");
            SearchKeyHelper.putSearchKey(params, "withinDistance", "0.5", true, PointUtils.formatDistance(0.5f));
            SearchKeyHelper.putSearchKey(params, "excludedPoiId", poi.poiId + "", true, "");
            SearchKeyHelper.putSearchKey(params, "poiName", poi.name, true, "");
            SearchKeyHelper.putSearchKey(params, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
            bundle.putParcelableArrayList("searchKey", params);

            intent.putExtras(bundle);
            activity.startActivity(intent);
        });

        // bind reads poi to build poiLocation and the marker, so poi is assigned before bindMap
        // runs below.
        poi = mActivity.getPoiModel();
        if (poi != null) {
            String address = "";
            String format = getString(R.string.sr2_address_format);
            // The localized format is used only when it contains a comma and both parts are
            // non-empty, filling the address first and the district second; for example "1 Main
            // St" and "Central".
            if (format.contains(",") && poi.district != null
                    && !StringUtils.isNullOrEmpty(poi.district.getName())
                    && !StringUtils.isNullOrEmpty(poi.address)) {
                address = String.format(format, poi.address, poi.district.getName());
            } else {
                // Fallback joins the district name and address with no separator, skipping null
                // parts.
                if (poi.district != null && poi.district.getName() != null) {
                    address += poi.district.getName();
                }
                if (poi.address != null) {
                    address += poi.address;
                }
            }
            // The address view keeps its layout visibility when no address could be built.
            if (!StringUtils.isNullOrEmpty(address)) {
                addressView.setText(address);
                addressView.setVisibility(View.VISIBLE);
            }
        }

        if (mapView != null) {
            // Any drag drops back to Normal, which stops location and sensor updates from moving
            // the camera, since those only act in Two_Point or Compass.
            mapView.setOnDragListener((v, event) -> {
                if (mapMode != MapMode.Normal) {
                    mapMode = MapMode.Normal;
                    floatingMapBtnImage.setImageResource(R.drawable.map_btn_currentlocation);
                }
                return true;
            });
            mapView.bindMap(this);
        }

        floatingMapBtn.setOnClickListener(v -> {
            if (mapMode == MapMode.Normal) {
                // Two_Point needs both points. Otherwise a fix is fetched and the loading view
                // shown; onLocationReceived then hides it and clicks this button again, which now
                // enters Two_Point.
                if (userLocation != null && poiLocation != null) {
                    mapMode = MapMode.Two_Point;
                    floatingMapBtnImage.setImageResource(R.drawable.map_btn_currentlocation_on);
                    moveCameraToBounds(userLocation, poiLocation);
                } else {
                    NorviTixSuperActivity activity = getNorviTixSuperActivity();
                    if (activity == null) {
                        Log.w("No Activity");
                        return;
                    }
                    GpsOpener.INSTANCE.fetchGps(activity, new LocationCallbackBase(activity) {
                        @Override
                        public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } else if (mapMode == MapMode.Two_Point) {
                mapMode = MapMode.Compass;
                floatingMapBtnImage.setImageResource(R.drawable.map_btn_direction_on);
                // userLocation is set here because Two_Point is entered only when both locations
                // exist; the forced update starts the animation even if another is running.
                updateCamera(bearing, userLocation, true);
            } else if (mapMode == MapMode.Compass) {
                mapMode = MapMode.Normal;
                floatingMapBtnImage.setImageResource(R.drawable.map_btn_currentlocation);
                // Returns north-up to the POI at its own zoom; skipped if the map was never bound
                // with a POI.
                if (poiLocation != null) {
                    updateCamera(0f, poiLocation, true);
                }
            }
        });

        floatingGoogleMapBtn.setOnClickListener(v -> {
            // Destination is the POI and the source the user when known, for example
            // daddr=lat,lng&saddr=lat,lng; missing parts are simply left out.
            String url = "http://maps.google.com/maps?daddr=";
            if (poiLocation != null) {
                url = url + poiLocation.getLatitude() + "," + poiLocation.getLongitude();
            }
            if (userLocation != null) {
                url = url + "&saddr=" + userLocation.getLatitude() + "," + userLocation.getLongitude();
            }
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.google.android.apps.maps");
            // The maps app package is tried first; on failure the package is cleared so any
            // handler of the URL opens it, and a second failure is not caught.
            try {
                startActivity(intent);
            } catch (Exception e) {
                Log.w("Failed to open google map app");
                intent.setPackage(null);
                startActivity(intent);
            }
        });
    }

    /**
     * Without a fix the pickup latitude and longitude are empty strings, and nothing is requested
     * when poi is null.
     */
    public void requestUberRide(NorviTixLocation location) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String lat = "";
        String lon = "";
        if (location != null) {
            lat = location.getLatitude() + "";
            lon = location.getLongitude() + "";
        }
        if (poi != null) {
            String fromLoc = "From";
            String toLoc = "To";
            try {
                // Both names are URL-encoded as UTF-8, keeping "From" or "To" if encoding throws.
                fromLoc = URLEncoder.encode(getString(R.string.uber_your_location), "utf-8");
            } catch (Exception e) {
                Log.e("Error on your location decode", e);
            }
            try {
                toLoc = URLEncoder.encode(poi.name, "utf-8");
            } catch (Exception e) {
                Log.e("Error on POI name decode", e);
            }
            UberHelper.getInstance()
                    .requestRide(activity, fromLoc, toLoc, lat, lon, poi.mapLatitude + "", poi.mapLongitude + "");
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_map_sr2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Sensors are registered and one location fix is requested with this fragment as callback;
        // onPause undoes both.
        registerSensors();
        GoogleGpsManager.getInstance(activity).requestLocationOnce(this, false);
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Unregisters both the gravity-type and magnetic sensors registered in registerSensors.
        sensorManager.unregisterListener(this);
        GoogleGpsManager.getInstance(activity).stopLocationUpdates();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Stores the controller for later camera moves, and turns off the built-in location layer and
     * rotate gestures, since bearing is set only by Compass mode.
     */
    @Override
    public void bind(MapController googleMap) {
        mapHandle = googleMap;
        googleMap.setMyLocationEnabled(false);
        try {
            // Indoor maps are optional, so a failure here is logged and the rest of the setup
            // still runs.
            googleMap.setIndoorEnabled(true);
        } catch (Exception e) {
            Log.e("Error", e);
        }
        VisibilityState uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // poiLocation is created only here, so Two_Point and the return to the POI depend on the
        // map being bound with a POI.
        if (poi != null) {
            Location location = new Location("");
            location.setLatitude(poi.mapLatitude);
            location.setLongitude(poi.mapLongitude);
            poiLocation = new NorviTixLocation(location);

            LatLngPoint poiLatLng = new LatLngPoint(poi.mapLatitude, poi.mapLongitude);
            OptionsMarker marker = new OptionsMarker();
            marker.setPosition(poiLatLng);
            marker.setIcon(BitmapDescriptorSources.fromResource(R.drawable.p_map_pointer));
            googleMap.addMarker(marker);
            // The camera starts on the marker at the zoom stored with the POI.
            googleMap.moveCamera(CameraUpdates.newLatLngZoom(poiLatLng, poi.mapZoom));
        }
    }

    /**
     * The loop keeps the last gravity sensor matching the vendor and version 3, but an
     * accelerometer, when present, replaces that choice; the chosen sensor and the magnetometer
     * are registered at normal delay.
     */
    protected void registerSensors() {
        Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
            List<Sensor> listSensors = sensorManager.getSensorList(Sensor.TYPE_GRAVITY);
            for (int i = 0; i < listSensors.size(); i++) {
                if (listSensors.get(i).getVendor().contains("Google Inc.") &&
                        listSensors.get(i).getVersion() == 3) {
                    rotationSensor = listSensors.get(i);
                }
            }
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }


    /**
     * Zoom comes from the POI unless in Compass mode, which uses zoom 18 and a 67.5 degree tilt;
     * the target is the given location, not the POI.
     */
    private void updateCamera(float bearing, Location location, boolean forceUpdate) {
        if (poi == null) {
            return;
        }
        MapController map = mapHandle;
        if (map == null) {
            return;
        }
        float zoom = poi.mapZoom;
        float tilt = 0;
        if (mapMode == MapMode.Compass) {
            zoom = 18;
            tilt = 67.5f;
        }
        MapCameraPosition oldPos = new GmsCameraStateBuilder(new LatLngPoint(location.getLatitude(), location.getLongitude()))
                .zoom(zoom)
                .bearing(bearing)
                .tilt(tilt)
                .build();

        // A forced update clears the map, puts the POI marker back and resets the flag so the new
        // animation always starts at once.
        if (forceUpdate) {
            // Clearing the map removes the POI marker too, so it is added again straight after.
            map.clear();
            OptionsMarker marker = new OptionsMarker();
            marker.setPosition(new LatLngPoint(poi.mapLatitude, poi.mapLongitude));
            marker.setIcon(BitmapDescriptorSources.fromResource(R.drawable.p_map_pointer));
            map.addMarker(marker);
            cameraAnimating = false;
        }
        // Non-forced updates arriving during an animation are dropped rather than queued, which
        // keeps frequent sensor events from stacking animations.
        if (!cameraAnimating) {
            map.animateCamera(CameraUpdates.newCameraPosition(oldPos), new CameraAnimationCallback() {
                @Override
                public void onFinish() {
                    cameraAnimating = false;
                }

                @Override
                public void onCancel() {
                    cameraAnimating = false;
                }
            });
            cameraAnimating = true;
        }
    }

    /**
     * Both points are just included in the bounds, so neither is really centred; the camera fits
     * both.
     */
    private void moveCameraToBounds(Location centerLocation, Location locationAtEdge) {
        try {
            MapController map = mapHandle;
            if (map == null) {
                return;
            }
            GoogleMapLatLngBoundsBuilder boundBuilder = new GoogleMapLatLngBoundsBuilder();
            boundBuilder.include(new LatLngPoint(centerLocation.getLatitude(), centerLocation.getLongitude()));
            boundBuilder.include(new LatLngPoint(locationAtEdge.getLatitude(), locationAtEdge.getLongitude()));

            // Padding is one eighth of the shorter screen side, for example 135 px on a 1080×2340
            // display.
            map.moveCamera(CameraUpdates.newLatLngBounds(boundBuilder.build(),
                    (int) (Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 0.125)));
        } catch (Exception ex) {
            Log.e("Error on move map camera", ex);
        }
    }

    /**
     * Every fix is stored, even when the fragment is inactive or the mode is Normal.
     */
    @Override
    public void onLocationReceived(GpsManagerBase gpsManager, NorviTixLocation location) {
        userLocation = location;
        View loadingView = this.loadingView;
        // A visible loading view means the mode button asked for this fix, so the click is
        // replayed once and camera follow is skipped for this fix.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            if (super.isActive() && floatingMapBtn != null) {
                floatingMapBtn.callOnClick();
                return;
            }
        }

        // Two_Point recentres on the user north-up at the POI zoom; Compass also turns the map to
        // the smoothed bearing; Normal leaves the camera alone.
        if (super.isActive()) {
            if (mapHandle != null) {
                float currentBearing = 0;
                if (mapMode == MapMode.Compass) {
                    currentBearing = bearing;
                }
                if (mapMode != MapMode.Normal) {
                    updateCamera(currentBearing, location, false);
                }
            }
        }
    }

    @Override
    public void onLocationFailed(GpsManagerBase gpsManager) {

    }

    /**
     * Moves 30% of the shortest signed turn toward the new reading. For example old 170 and new
     * -170 give diff -340, normalized to 20, so the result is 176.
     */
    private float smoothBearing(float newBearing, float oldBearing) {
        float diff = normalizeAngle(newBearing - oldBearing);
        float result = oldBearing + diff * 0.3f;
        result = normalizeAngle(result);
        return result;
    }

    /**
     * Accelerometer and gravity readings both fill the gravity slot, matching whichever sensor
     * registerSensors chose.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER || event.sensor.getType() == Sensor.TYPE_GRAVITY)
            gravity = event.values;
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            geomagnetic = event.values;

        // A rotation matrix is computed only once a reading of each kind has arrived since the
        // last attempt.
        if (gravity != null && geomagnetic != null) {
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);

            if (success) {
                SensorManager.getOrientation(rotationMatrix, orientation);
                // orientation[0] is the azimuth in radians; in degrees it lies between -180 and
                // 180, the range normalizeAngle keeps.
                float compassDirection = (float) Math.toDegrees(orientation[0]);
                bearing = smoothBearing(compassDirection, bearing);
                // The bearing is smoothed in every mode, but the camera turns only in Compass mode
                // once both the map and a fix exist.
                if (mapHandle != null && userLocation != null) {
                    if (mapMode == MapMode.Compass) {
                        updateCamera(bearing, userLocation, false);
                    }
                }
            }
            gravity = null;
            geomagnetic = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //empty method
    }

    /**
     * The floating button cycles Normal to Two_Point to Compass and back to Normal; a drag on the
     * map returns to Normal from any mode.
     */
    public enum MapMode {
        Normal,
        Two_Point,
        Compass
    }

    /**
     * Brings the angle into [-180, 180); for example 190 becomes -170 and -540 becomes -180.
     */
    private float normalizeAngle(float angle) {
        while (angle >= 180f)
            angle -= 360f;
        while (angle < -180f)
            angle += 360f;
        return angle;
    }
}
