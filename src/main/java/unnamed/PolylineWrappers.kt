package unnamed

import com.google.android.gms.maps.model.Polyline

/**
 * Callers only ever see the polyline through PolylineContract.
 */
fun wrapPolyline(
    polyline: Polyline
): PolylineContract = PolylineWrapper(polyline)
