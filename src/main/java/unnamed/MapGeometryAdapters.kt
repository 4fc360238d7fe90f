/*
 * Extension functions convert the app's map point, region and tile types to and from the Google
 * Maps model classes, copying each field in both directions. Region conversion reuses the point
 * conversions for its four corners and converts the bounds through toLatLngBounds and
 * toMapLatLngBounds.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.VisibleRegion

fun LatLngPoint.toLatLng(): LatLng = LatLng(latitude, longitude)
fun LatLng.toLatLngPoint(): LatLngPoint = LatLngPoint(latitude, longitude)

fun MapRegion.toVisibleRegion(): VisibleRegion {
    return VisibleRegion(
        nearLeft().toLatLng(),
        nearRight().toLatLng(),
        farLeft().toLatLng(),
        farRight().toLatLng(),
        bounds().toLatLngBounds()
    )
}

fun VisibleRegion.toRegionInfo(): MapRegion {
    return MapRegion(
        nearLeft.toLatLngPoint(),
        nearRight.toLatLngPoint(),
        farLeft.toLatLngPoint(),
        farRight.toLatLngPoint(),
        latLngBounds.toMapLatLngBounds()
    )
}

fun TileData.toTile(): Tile {
    return Tile(

        width(),
        height(),
        data()

    )
}

fun Tile.toTileData(): TileData {
    return TileData(width, height, data)
}
