/*
 * Returns the PolygonOptions of a PolygonBuilder, or null for any other MapPolygonOptions.
 */
package unnamed

import com.google.android.gms.maps.model.PolygonOptions

fun MapPolygonOptions.toPolygonOptions(): PolygonOptions? {
    return (this as? PolygonBuilder)?.polygonOptions
}
