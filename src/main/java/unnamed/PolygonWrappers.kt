package unnamed

import com.google.android.gms.maps.model.Polygon

/**
 * Callers only ever see the polygon through MapPolygon.
 */
fun wrapPolygon(
    polygon: Polygon
): MapPolygon = PolygonWrapper(polygon)
