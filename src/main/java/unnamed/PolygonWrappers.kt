package unnamed

import com.google.android.gms.maps.model.Polygon

/**
 * Callers only ever see the polygon through PolygonContract.
 */
fun wrapPolygon(
    polygon: Polygon
): PolygonContract = PolygonWrapper(polygon)
