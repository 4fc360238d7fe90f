/*
 * Connects a map view to data binding. It draws markers for a list of models, points the camera at
 * the selected marker or fits all markers, and reports marker taps to a listener. The first
 * binding on a view creates a MapReadyListener, stores it on the view under a tag id and requests
 * the map asynchronously. Later bindings find that listener and pass it the new values. Both
 * onMapReady and update lock on the listener, so values bound before the map is ready are stored
 * and drawn once onMapReady runs.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import com.norvitix.android.R
import com.norvitix.android.network.models.GeoModel
import com.norvitix.android.ui.maps.NorviTixMapView
import com.belritec.util.Log
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * Holds no state itself: all per-view state lives in the MapReadyListener tracked on each view.
 */
object MapBindingAdapter : DiscoverReaderConfiguration {

    /**
     * One marker: its position plus three drawable ids. The first is the normal icon, the second
     * is used while the model is the bound selection, and the third is shown after a tap.
     * Coordinates default to 0.0.
     */
    data class MapMarkerModel(
        val id: Int,
        val latitude: Double = 0.toDouble(),
        val longitude: Double = 0.toDouble(),
        @DrawableRes val markerIconRes: Int,
        @DrawableRes val pointedMarkerIconRes: Int,
        @DrawableRes val selectedMarkerIconRes: Int
    )

    /**
     * Called with the tapped marker's model, after that marker's icon has been switched to its
     * pointed icon.
     */
    interface MarkerClickListener {
        fun onMarkerClick(model: MapMarkerModel)
    }

    @JvmStatic
    @BindingAdapter(
        "initMapLocation",
        "mapMarkerModels",
        "selectedMarkerId",
        "onMarkerClick",
        requireAll = false
    )
    /**
     * With requireAll = false, any of the four attributes may be unbound and arrive as null. The
     * first call on a view creates, tracks and registers a listener. A later call, say with a new
     * list, finds it through the tag and calls update, so each view gets one listener and one
     * getMapAsync request.
     */
    fun NorviTixMapView.setMarkers(
        model: GeoModel?,
        modelList: List<MapMarkerModel>?,
        selectedId: Int?,
        clickListener: MarkerClickListener?
    ) {
        Log.d("setMarkers: ${modelList?.size?.toString()}")
        // A GONE view returns before creating the listener, so no map is requested until a binding
        // runs while the view is visible.
        if (visibility == View.GONE) {
            Log.d("Map is gone. Do nothing")
            return
        }
        // The listener stored under R.id.map_ready_callback is what links repeated bindings on
        // this view to the same map state.
        val currentCallback = ListenerUtil.getListener<MapReadyListener>(this, R.id.map_ready_callback)
        if (currentCallback != null) {
            currentCallback.update(model, modelList, selectedId, clickListener)
        } else {
            Log.d("getMapAsync - $this")
            val newCallback =
                MapReadyListener(WeakReference(context), model, modelList, selectedId, clickListener)
            // Tracking happens before getMapAsync, so a binding that arrives before the map is
            // ready finds this listener and updates its fields instead of starting a second
            // request.
            ListenerUtil.trackListener<MapReadyListener>(this, newCallback, R.id.map_ready_callback)
            this.getMapAsync(newCallback)
        }
    }

    /**
     * Keeps the latest bound values and, once ready, the map and the markers last drawn. The
     * context is held weakly; once it has been cleared, neither onMapReady nor update draws
     * markers.
     */
    private class MapReadyListener(
        private val contextRef: WeakReference<Context>,
        private var model: GeoModel?,
        private var modelList: List<MapMarkerModel>?,
        private var selectedId: Int?,
        private var clickListener: MarkerClickListener?
    ) : OnMapReadyCallback {

        private var googleMap: GoogleMap? = null

        /**
         * Markers from the last draw, kept so the next draw can remove them and the click handler
         * can reset their icons.
         */
        private var markers : List<Marker>? = null

        /**
         * Takes the same lock as update, so the map setup and a concurrent update cannot
         * interleave.
         */
        override fun onMapReady(googleMap: GoogleMap): Unit = synchronized(this) {
            this.googleMap = googleMap

            with(googleMap) {
                isIndoorEnabled = true
                try {
                    // Enabling the my-location layer throws SecurityException without location
                    // permission; the catch logs it and the rest of the setup continues.
                    isMyLocationEnabled = true
                } catch (e: Exception) {
                    Log.e("Error", e)
                }
                isTrafficEnabled = false
                mapType = 1

                uiSettings.apply {
                    isZoomControlsEnabled = true
                    isMyLocationButtonEnabled = true
                    isCompassEnabled = false
                    isMapToolbarEnabled = false
                }

            }

            // With no marker list bound, the camera centers on the bound location at zoom 14.
            if (modelList == null) {
                Log.d("Map move to $model")
                model?.run {
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(latitude, longitude),
                            14f
                        )
                    )
                }
            }

            // Reads the fields rather than the constructor arguments, so values passed to update
            // before the map was ready are the ones drawn.
            contextRef.get()?.let { context ->
                updateMarkers(context, googleMap, modelList, selectedId, clickListener)
            }
        }

        /**
         * Stores the new values only while the context is alive; with no map yet it only logs, and
         * onMapReady later draws from these fields.
         */
        fun update(
            model: GeoModel?,
            modelList: List<MapMarkerModel>?,
            selectedId: Int?,
            clickListener: MarkerClickListener?
        ): Unit = synchronized(this) {
            Log.d("updateMarkers: ${modelList?.size?.toString()}")
            contextRef.get()?.let { context ->
                this.model = model
                this.modelList = modelList
                this.selectedId = selectedId
                this.clickListener = clickListener

                googleMap?.let { map ->
                    updateMarkers(context, map, modelList, selectedId, clickListener)
                } ?: Log.d("No Map")
            }
        }

        private fun updateMarkers(
            context: Context,
            googleMap: GoogleMap,
            modelList: List<MapMarkerModel>?,
            selectedId: Int?,
            clickListener: MarkerClickListener?
        ) {
            // Removing the previous markers first keeps each draw from stacking new markers on top
            // of old ones.
            markers?.forEach { it.remove() }
            markers = null

            // An empty list is handled like a null one: no markers, and the camera moves to the
            // bound location if there is one.
            if (modelList.isNullOrEmpty()) {
                Log.d("Map move to $model")
                model?.run {
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(latitude, longitude),
                            14f
                        )
                    )
                }
                return
            }

            modelList.let { list ->
                Log.d("updateMarkers: ${list.size}")
                // Padding around all markers: an eighth of the shorter screen side
                val pixel =
                    (min(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels) * .125).toInt()
                // A null selectedId, or one that matches no model, leaves selectedModel null, so
                // the camera fits all markers. For example, on a 1080x1920 screen the padding is
                // 135 px.
                val selectedModel = list.firstOrNull { it.id == selectedId }
                // newLatLngBounds with padding can throw while the map view has no size yet; the
                // error is logged and markers are still added.
                try {
                    googleMap.animateCamera(
                        selectedModel?.let {
                            Log.d("Animate to selected marker: $selectedModel")
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(it.latitude, it.longitude),
                                14f
                            )
                        } ?: run {
                            Log.d("Animate to all markers: ${list.size}")
                            // Despite its name, this builds the bounding box of all marker
                            // positions rather than a center point.
                            val centroid = LatLngBounds.Builder()
                            list.forEach { model ->
                                centroid.include(LatLng(model.latitude, model.longitude))
                            }
                            CameraUpdateFactory.newLatLngBounds(centroid.build(), pixel)
                        }
                    )
                } catch (e: Exception) {
                    Log.e("Error on move map camera", e)
                }

                // If building an icon throws, or addMarker returns null, that model gets no marker
                // and mapNotNull drops it, so markers can be shorter than the list. Each marker's
                // tag holds its model for the click handler.
                val markers =
                    list.map {
                        try {
                            run {
                                val iconRes =
                                    if (selectedId == null || it.id != selectedId) {
                                        it.markerIconRes
                                    } else {
                                        it.selectedMarkerIconRes
                                    }

                                BitmapDescriptorFactory.fromResource(iconRes)
                            }
                        } catch (e: Exception) {
                            null
                        }?.let { descriptor ->
                            googleMap.addMarker(
                                MarkerOptions().apply {
                                    visible(true)
                                    position(LatLng(it.latitude, it.longitude))
                                    icon(descriptor)
                                }
                            )?.apply { tag = it }
                        }
                    }.mapNotNull { it }

                this.markers = markers

                // Replaces any earlier click listener on the map, so taps use the selectedId and
                // clickListener from the latest draw.
                googleMap.setOnMarkerClickListener(object: GoogleMap.OnMarkerClickListener {
                    override fun onMarkerClick(marker: Marker): Boolean {

                        Log.d("Marker on click ${marker.title}")

                        // Resets every other marker to its normal or selected icon, so only the
                        // tapped marker shows its pointed icon.
                        this@MapReadyListener.markers?.forEach { e ->
                            if (marker != e) {
                                (e.tag as? MapMarkerModel)?.let {
                                    val iconRes =
                                        if (selectedId == null || it.id != selectedId) {
                                            it.markerIconRes
                                        } else {
                                            it.selectedMarkerIconRes
                                        }
                                    e.setIcon(BitmapDescriptorFactory.fromResource(iconRes))
                                }
                            }
                        }

                        // Returning true consumes the tap, which skips the map's default centering
                        // and info window; a marker without a model tag returns false and gets the
                        // default handling.
                        return (marker.tag as? MapMarkerModel)?.let {
                            Log.d("MapMarkerModel on click: ${it.id}")
                            marker.setIcon(BitmapDescriptorFactory.fromResource(it.pointedMarkerIconRes))
                            clickListener?.onMarkerClick(it)
                            true
                        } ?: false
                    }
                })
            }
        }
    }
}
