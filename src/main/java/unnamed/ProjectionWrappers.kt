package unnamed

import com.google.android.gms.maps.Projection

/**
 * Callers only ever reach the map Projection through ProjectionContract.
 */
fun wrapProjection(
    projection: Projection
): ProjectionContract = ProjectionAdapter(projection)
