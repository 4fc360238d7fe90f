package unnamed

import com.google.android.gms.maps.Projection

/**
 * Callers only ever reach the map Projection through MapProjection.
 */
fun wrapProjection(
    projection: Projection
): MapProjection = ProjectionAdapter(projection)
