/*
 * Lets the user pick a restaurant address on a map by dragging a single marker or typing an
 * address, and keeps the marker, its title and the text field in step. initView reads an optional
 * starting address and text from the arguments. Without a starting address, it asks the GPS
 * manager for one fix, or falls back to the region's country position when GPS or fine-location
 * permission is missing. Each new marker position (GPS fix, fallback, drag end) is
 * reverse-geocoded by FetchAddressIntentService, and a search action in the text field is
 * forward-geocoded. AddressResultReceiver applies the results, and getAddress hands back the
 * chosen address. The map may be bound before or after the marker options exist, so both bind and
 * the location paths add the marker when the other side is ready.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import unnamed.GoogleGpsManager;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.maps.NorviTixMapFragment;
import com.belritec.util.Log;

import unnamed.BitmapDescriptorSources;
import unnamed.CameraUpdates;
import unnamed.LatLngPoint;
import unnamed.MapMarker;
import unnamed.MarkerDragListener;
import unnamed.MapController;
import unnamed.MapBinder;
import unnamed.OptionsMarker;
import com.google.android.gms.maps.model.LatLng;
import unnamed.VisibilityState;

public class RestaurantRegistrationFragment extends NorviTixSuperFragment implements MapBinder, GpsManagerBase.LocationCallback {

    /**
     * Child map fragment; its lifecycle is forwarded from this fragment's callbacks and the
     * reference is dropped in onDestroy.
     */
    private NorviTixMapFragment mapFragment;

    /**
     * Text passed in the arguments; it prefills the address field, and when non-empty, bind clears
     * the marker snippet.
     */
    private String infoContent;

    /**
     * Address passed in the arguments; when present, no GPS fix is requested and the marker starts
     * there without geocoding.
     */
    private Address initialAddress;

    /**
     * Latest address from the geocoding service; getAddress prefers it over initialAddress.
     */
    private Address resultAddress;
    private String resultText;
    /**
     * Marker currently on the map; replaced whenever the map is cleared and the options are
     * re-added, and null until first added.
     */
    private MapMarker addressMarker;

    /**
     * Only the first successful reverse-geocode result zooms to ZOOM_LEVEL; later ones just pan to
     * the marker.
     */
    private boolean shouldZoom = true;

    private MapController map;
    /**
     * Options the map marker is built from; markerPosition() reads its position, so drags and
     * geocode results must be copied back into it.
     */
    private OptionsMarker marker;

    /**
     * Reset on every permission result and set again by enableMyLocation when fine location is
     * granted.
     */
    private boolean locationPermissionGranted;
    private static final int ZOOM_LEVEL = 16;

    // Last location received from the GPS manager
    private LatLngPoint currentLatLng;

    /**
     * Receiver for data sent from FetchAddressIntentService.
     */
    private AddressResultReceiver resultReceiver;

    private EditText addressInput;

    @Override
    public void loadData() {
    }

    @Override
    public void onLocationReceived(final GpsManagerBase manager, NorviTixLocation location) {

        // Fixes that arrive after the fragment stops being active are dropped.
        if (!this.isActive()) {
            return;
        }

        currentLatLng = new LatLngPoint(location.getLatitude(), location.getLongitude());

        // With a starting address, the fix is only stored in currentLatLng and the marker is left
        // alone.
        if (initialAddress == null) {
            // Options are built once with the pointer icon and draggable flag; later fixes only
            // move them.
            if (marker == null) {
                marker = new OptionsMarker();
                marker.setPosition(currentLatLng);
                marker.setIcon(BitmapDescriptorSources.fromResource( R.drawable.p_map_pointer));
                marker.setDraggable(true);
            } else {
                marker.setPosition(new LatLngPoint(location.getLatitude(), location.getLongitude()));
            }

            // Reverse-geocodes the new position; the result sets the marker title and the address
            // field text.
            fetchAddress(8, markerPosition(), null);

            // Before bind the map is null; bind then adds the marker from these options.
            if (map != null) {
                map.clear();
                addressMarker = map.addMarker(marker);
                map.moveCamera(CameraUpdates.newLatLngZoom(currentLatLng, ZOOM_LEVEL));
            }
        }
    }

    @Override
    public void onLocationFailed(final GpsManagerBase manager) {
        // A failed fix changes nothing; the marker keeps its current or fallback position.
        if (!this.isActive()) {
            return;
        }
    }

    // type 8 looks up the address of a position, type 9 looks up the typed address text
    private void fetchAddress(int type, LatLngPoint latLng, String addressString) {
        // The receiver travels in the intent so the service can report back, and the receiver
        // reads the request type from the result bundle to decide how to apply it.
        Intent intent = new Intent(getActivity(), FetchAddressIntentService.class);
        intent.putExtra("ResultReceiver", resultReceiver);
        intent.putExtra("OR.REQUEST_TYPE", type);
        // A type-8 request with a null position carries no location extra; other types carry no
        // data extra.
        if (type == 8 && latLng != null) {
            intent.putExtra("OR.LOCATION_DATA_EXTRA", new LatLngPoint(latLng.getLatitude(), latLng.getLongitude()));
        } else if (type == 9) {
            intent.putExtra("OR.INFO_DATA_EXTRA", addressString);
        }
        getActivity().startService(intent);

        // The receiver hides the loading view again when it applies a result.
        showLoadingView(View.VISIBLE);
    }

    /**
     * Created in initView with a null handler, so onReceiveResult runs on whatever thread sends
     * the result; all view and map work is therefore posted with runOnUiThread.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (!isActive()) return;

            // On failure, keep the message sent from the intent service
            // and re-center the map on the current marker.
            if (resultCode != 0) {
                // On failure the marker stays where it is; only the message from the bundle is
                // kept.
                if (resultData != null) {
                    resultText = resultData.getString("OR.RESULT_DATA_KEY");
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingView(View.GONE);
                        if (addressMarker != null) {
                            addressMarker.setSnippet((String) null);
                            map.animateCamera(CameraUpdates.newLatLngZoom(markerPosition(), ZOOM_LEVEL));
                            addressMarker.showInfoWindow();
                        }
                    }
                });
            }
            // If the address was successfully fetched, display the formatted
            // address on the marker.
            else {
                // On success the bundle is used without a null check.
                resultAddress = resultData.getParcelable("OR.RESULT_ADDRESS");
                resultText = resultData.getString("OR.RESULT_DATA_KEY");
                // Type 8 keeps the marker's position and fills in its title and the field text;
                // any other type moves the marker to the geocoded coordinates.
                int requestType = resultData.getInt("OR.REQUEST_TYPE");
                if (resultAddress != null) {
                    if (requestType == 8) {
                        // Writing the title into the options too keeps it when the marker is later
                        // rebuilt from them after map.clear().
                        marker.setTitle(formatAddress(resultAddress));
                        marker.getMarkerOptions().snippet(null);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingView(View.GONE);
                                // The field is overwritten with the result text, replacing
                                // anything the user had typed.
                                addressInput.setText(resultText);
                                // If the marker is not on the map yet, only the options were
                                // updated; bind adds it with that title.
                                if (addressMarker == null) return;
                                addressMarker.setTitle(formatAddress(resultAddress));
                                addressMarker.setSnippet((String) null);
                                if (shouldZoom) {
                                    map.animateCamera(CameraUpdates.newLatLngZoom(markerPosition(), ZOOM_LEVEL));
                                    shouldZoom = false;
                                } else {
                                    map.animateCamera(CameraUpdates.newLatLng(markerPosition()));
                                }
                                addressMarker.showInfoWindow();
                            }
                        });
                    } else {
                        // For a typed search, the marker jumps to the found address, e.g. a result
                        // at 48.2, 16.3 puts the marker there. The field text is not changed on
                        // this path.
                        marker.setPosition(new LatLngPoint(resultAddress.getLatitude(), resultAddress.getLongitude()));

                        marker.setTitle(formatAddress(resultAddress));
                        marker.getMarkerOptions().snippet(null);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingView(View.GONE);
                                map.clear();
                                addressMarker = map.addMarker(marker);
                                addressMarker.setTitle(formatAddress(resultAddress));
                                addressMarker.setSnippet((String) null);
                                map.animateCamera(CameraUpdates.newLatLngZoom(markerPosition(), ZOOM_LEVEL));
                                addressMarker.showInfoWindow();
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void bind(MapController map) {
        this.map = map;
        map.setOnMarkerDragListener(new MarkerDragListener() {

            @Override
            public void onMarkerDragEnd(MapMarker marker) {
                // Copying the dragged position into the options keeps markerPosition() and later
                // rebuilds in step with the map.
                RestaurantRegistrationFragment.this.marker.setPosition(marker.position());
                RestaurantRegistrationFragment.this.map.animateCamera(CameraUpdates.newLatLng(marker.position()));
                marker.showInfoWindow();
                fetchAddress(8, marker.position(), null);
            }

            @Override
            public void onMarkerDragStart(MapMarker marker) {
                // The info window is hidden while dragging and shown again at drag end.
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                }
            }

            @Override
            public void onMarkerDrag(MapMarker marker) {

            }
        });

        map.setTrafficEnabled(false);

        // Enabling the my-location layer can throw, for example without location permission; the
        // error is logged and setup continues.
        try {
            map.setMyLocationEnabled(true);
        } catch (Exception e) {
            Log.e("Error on checking enabled location", e);
        }

        final VisibilityState uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // A starting address replaces any options built earlier, with its formatted lines as the
        // title.
        if (initialAddress != null) {
            final OptionsMarker markerOption = new OptionsMarker();
            markerOption.setPosition(new LatLngPoint(initialAddress.getLatitude(), initialAddress.getLongitude()));
            markerOption.setIcon(BitmapDescriptorSources.fromResource( R.drawable.p_map_pointer));
            markerOption.setTitle(formatAddress(initialAddress));
            markerOption.setDraggable(true);
            marker = markerOption;
        }

        if (marker != null) {
            addressMarker = map.addMarker(marker);
            if (!TextUtils.isEmpty(infoContent)) {
                addressMarker.setSnippet((String) null);
            }
            // The camera jumps without animation for this first placement.
            map.moveCamera(CameraUpdates.newLatLngZoom(addressMarker.position(), ZOOM_LEVEL));
            addressMarker.showInfoWindow();
        }
    }

    public Address getAddress() {
        if (addressInput.getText().length() > 0) {
            if (resultAddress != null) {
                resultAddress.setAddressLine(0, addressInput.getText().toString());
            } else if (initialAddress != null) {
                initialAddress.setAddressLine(0, addressInput.getText().toString());
            }
        }
        return resultAddress != null ? resultAddress : initialAddress;
    }

    /**
     * The marker options' position as a LatLngPoint (the options keep it as a Google LatLng).
     */
    private LatLngPoint markerPosition() {
        // Requires marker to be set; the options store a Google LatLng, which is converted here.
        LatLng position = marker.getMarkerOptions().getPosition();
        return new LatLngPoint(position.latitude, position.longitude);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_map_registration;
    }

    @Override
    public void initView() {

        if (getArguments() != null) {
            initialAddress = getArguments().getParcelable("mInfoAddress");
            infoContent = getArguments().getString("mInfoContent");
        }

        // A single GPS fix is requested only when no starting address was given.
        if (initialAddress == null) {
            GoogleGpsManager.getInstance(getActivity()).requestLocationOnce(this, false);
        }

        // bindMap leads to bind(), which may run before or after the rest of initView.
        mapFragment = (NorviTixMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
        mapFragment.bindMap(this);

        resultReceiver = new AddressResultReceiver(null);

        if (initialAddress == null) {
            // Without GPS or fine-location permission, the marker starts at the map position of
            // the region's country, if one is found.
            if (!GoogleGpsManager.getInstance(getActivity()).isGpsAvailable() || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                CountryModel theCountry = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
                if (theCountry != null) {
                    if (marker == null) {
                        final OptionsMarker markerOption = new OptionsMarker();
                        markerOption.setPosition(new LatLngPoint(theCountry.mapLatitude, theCountry.mapLongitude));
                        markerOption.setIcon(BitmapDescriptorSources.fromResource( R.drawable.p_map_pointer));
                        markerOption.setDraggable(true);
                        marker = markerOption;
                    } else
                        marker.setPosition(new LatLngPoint(theCountry.mapLatitude, theCountry.mapLongitude));
                }

                // If the map is already bound, the fallback marker is shown right away; otherwise
                // bind adds it.
                if (map != null && marker != null) {
                    map.clear();
                    addressMarker = map.addMarker(marker);
                    map.moveCamera(CameraUpdates.newLatLngZoom(addressMarker.position(), ZOOM_LEVEL));
                    addressMarker.showInfoWindow();
                }

                // Reverse-geocodes the fallback position so the field shows an address.
                if (marker != null) {
                    fetchAddress(8, markerPosition(), null);
                }
            }
        }

        addressInput = (EditText) rootView.findViewById(R.id.et_address_input);
        addressInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with at least two characters triggers a forward geocode;
                // shorter text is ignored. Returning false leaves the default editor handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.getText().length() >= 2) {
                        fetchAddress(9, null, v.getText().toString());
                    }
                }
                return false;
            }
        });

        // Runs after the listener is set; a later reverse-geocode result overwrites this text.
        if (!TextUtils.isEmpty(infoContent)) {
            addressInput.setText(infoContent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child map fragment receives each lifecycle callback from here, guarded because it is
        // null after onDestroy.
        if (mapFragment != null) {
            mapFragment.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapFragment != null) {
            mapFragment.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapFragment != null) {
            mapFragment.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates from the shared GPS manager whenever the fragment pauses.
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
    public void onDestroyView() {
        super.onDestroyView();
        if (mapFragment != null) {
            mapFragment.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapFragment != null) {
            mapFragment.onDestroy();
        }
        // Cleared so later lifecycle callbacks do not reach a destroyed map fragment.
        mapFragment = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Any other request code leaves the flag false; enableMyLocation then checks the
        // permission again anyway.
        locationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true;
                }
            }
        }
        enableMyLocation();
    }

    /**
     * Does nothing until the map is bound. Without fine location it requests fine and coarse
     * location and turns the my-location layer and button off; the permission result calls back
     * into this method.
     */
    private void enableMyLocation() {
        if (map == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_REQUEST_CODE);
        }

        if (locationPermissionGranted) {
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);

        } else {
            map.setMyLocationEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    private String formatAddress(Address address) {
        String formattedAddress = "";
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            formattedAddress += address.getAddressLine(i);
        }
        return formattedAddress;
    }

    /**
     * Request code matched in onRequestPermissionsResult for the location permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
}
