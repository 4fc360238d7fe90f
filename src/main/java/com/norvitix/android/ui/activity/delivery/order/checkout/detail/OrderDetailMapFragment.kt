/*
 * Shows a map with a user marker and a destination marker and fits the camera around both points.
 * A caller first stores the points, title and icon with setMarkerData. initView then reuses or
 * adds the child map fragment and asks for the map asynchronously. onMapReady keeps the map, turns
 * off most controls and draws markers from the stored data. Later, updateLocation can add a new
 * destination marker and refit the camera. Until onMapReady runs, googleMap is null, so marker and
 * camera calls before that do nothing.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.maps.NorviTixMapFragment
import com.belritec.util.Log

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.OnMapReadyCallback

class OrderDetailMapFragment : NorviTixSuperFragment(), OnMapReadyCallback {
    private var mapFragment: NorviTixMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var currentLocation: Location? = null
    private var destinationLocation: Location? = null
    private var markerTitle: String = ""
    /**
     * Stays -1 until setMarkerData supplies a drawable resource id, which showMarker uses for the
     * marker icon.
     */
    private var markerIconRes: Int = -1
    /**
     * Holds the latest marker added by showMarker. A map click reopens its info window.
     */
    private var marker: Marker? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_order_detail_map
    }

    override fun loadData() {
    }

    /**
     * Only stores values. They are drawn in onMapReady, so this must run before the map is ready
     * for them to appear there.
     */
    fun setMarkerData(current: Location, destination: Location?, title: String, iconRes: Int) {
        currentLocation = current
        destinationLocation = destination
        markerTitle = title
        markerIconRes = iconRes
    }

    /**
     * A null location adds no marker, but the camera still moves if currentLocation is set,
     * fitting bounds around that one point.
     */
    fun updateLocation(location: Location?, title: String, iconRes: Int) {
        location?.let {
            showMarker(
                latitude = it.latitude,
                longitude = it.longitude,
                title = title,
                iconRes = iconRes
            )
        }
        currentLocation?.let {
            moveCameraToBounds(it, location)
        }
    }

    override fun initView() {
        // After recreation the child fragment may already exist. Reusing it avoids stacking a
        // second map in the container.
        var mapFragment = childFragmentManager.findFragmentById(R.id.fragment_map) as? NorviTixMapFragment
        if (mapFragment != null) {
            mapFragment.getMapAsync(this)
        } else {
            mapFragment = NorviTixMapFragment.newInstance()
            mapFragment.getMapAsync(this)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_map, mapFragment)
            // Allowing state loss lets the commit go through even if the host state has already
            // been saved.
            transaction.commitAllowingStateLoss()
        }

        this.mapFragment = mapFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops references so later calls become no-ops instead of touching a destroyed map.
        googleMap = null
        mapFragment = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setInfoWindowAdapter(MarkerInfoWindowAdapter())
        // A tap on the map normally closes the open info window. This reopens the latest marker's
        // window, so the title stays visible.
        googleMap.setOnMapClickListener(object : OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                marker?.showInfoWindow()
            }
        })

        googleMap.setTrafficEnabled(false)

        // Exceptions from this call are caught and logged, so map setup goes on to the UI
        // settings.
        try {
            googleMap.setMyLocationEnabled(false)
        } catch (e: Exception) {
            Log.e("Error", e)
        }

        val uiSettings = googleMap.getUiSettings()
        uiSettings.setCompassEnabled(false)
        uiSettings.setMyLocationButtonEnabled(false)
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setMapToolbarEnabled(false)

        currentLocation?.let { location ->
            addUserLocationMarker(location.latitude, location.longitude)
        }
        // Goes through updateLocation, so the destination marker is added and the camera fitted in
        // one step.
        destinationLocation?.let { location ->
            updateLocation(location, markerTitle, markerIconRes)
        }
    }

    private fun showMarker(latitude: Double, longitude: Double, title: String, iconRes: Int) {
        // Closes the previous marker's info window. The marker itself stays on the map.
        marker?.hideInfoWindow()

        marker = googleMap?.addMarker(
            MarkerOptions().apply {
                position(LatLng(latitude, longitude))
                icon(BitmapDescriptorFactory.fromResource(iconRes))
                title(title)
            }
        )?.also {
            // Opens the new marker's info window at once, so its title shows without a tap.
            it.showInfoWindow()
        }
    }

    // Fits both locations in view, padded by an eighth of the shorter screen side.
    private fun moveCameraToBounds(current: Location, destination: Location?) {
        try {
            // For example, a 1080 by 2340 px screen gives min 1080 × 0.125 = 135 px of padding.
            val padding: Int = (Math.min(
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
            ) * 0.125).toInt()

            googleMap?.let { map ->
                val builder = LatLngBounds.Builder()
                // The current point is always included, so build() has at least one point even
                // when the destination is null.
                builder.include(LatLng(current.latitude, current.longitude))

                destination?.let {
                    builder.include(LatLng(it.latitude, it.longitude))
                }
                // If this bounds update throws, the catch below runs.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
            }
        } catch (e: Exception) {
            // Failures of the camera update are logged and retried once the map has loaded.
            Log.e("Error on move map camera", e)
            // The same arguments are replayed when the map finishes loading.
            googleMap?.setOnMapLoadedCallback { moveCameraToBounds(current, destination) }
        }
    }

    private fun addUserLocationMarker(latitude: Double, longitude: Double) {
        googleMap?.addMarker(
            MarkerOptions().apply {
                position(LatLng(latitude, longitude))
                icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pointer_user))
            }
        )
    }

    private inner class MarkerInfoWindowAdapter : InfoWindowAdapter {
        /**
         * getInfoWindow returns null, so the map draws its default window frame around the view
         * built here.
         */
        override fun getInfoContents(marker: Marker): View? {
            val layoutInflater = LayoutInflater.from(activity)
            // The view is inflated without a parent.
            val infoWindowView = layoutInflater.inflate(R.layout.layout_order_detail_map_info_window, null)
            val titleView = infoWindowView.findViewById<View>(R.id.title)

            // The title is set only when the view with that id is a TextView. Otherwise the layout
            // is shown unchanged.
            if (titleView is TextView)
                titleView.text = marker.title

            return infoWindowView
        }

        override fun getInfoWindow(marker: Marker): View? {
            return null
        }
    }

    companion object {
        const val MAP_ID: Int = 8
    }
}
