package unnamed

import com.google.android.gms.maps.model.MarkerOptions

/**
 * Marker options for the Google map: each setter writes straight into the wrapped MarkerOptions.
 */
class OptionsMarker(val markerOptions: MarkerOptions = MarkerOptions()) : MapMarkerOptions {
    override fun setPosition(position: LatLngPoint) {
        markerOptions.position(position.toLatLng())
    }

    override fun setIcon(icon: MapBitmapDescriptor) {
        markerOptions.icon(unwrapBitmapDescriptor(icon))
    }

    override fun setTitle(title: String?) {
        markerOptions.title(title)
    }

    override fun setDraggable(draggable: Boolean) {
        markerOptions.draggable(draggable)
    }
}
