package unnamed

import com.google.android.gms.maps.model.Polyline

/**
 * Callers only ever see the polyline through MapPolyline.
 */
fun wrapPolyline(
    polyline: Polyline
): MapPolyline = PolylineWrapper(polyline)
