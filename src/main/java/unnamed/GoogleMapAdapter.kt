package unnamed

import com.google.android.gms.maps.GoogleMap

/**
 * The map handed to a MapBinder when a Google map (NorviTixMapFragment, NorviTixMapView) is ready.
 */
class GoogleMapAdapter(val map: GoogleMap)
