package unnamed

/**
 * Options for a marker to add to the map (OptionsMarker holds the Google ones).
 */
interface MapMarkerOptions {
    fun setPosition(position: LatLngPoint)
    fun setIcon(icon: MapBitmapDescriptor)
    fun setTitle(title: String?)
    fun setDraggable(draggable: Boolean)
}
