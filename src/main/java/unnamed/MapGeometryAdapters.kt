package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.VisibleRegion

/**
 * Latitude comes first in both directions.
 */
fun GeoPoint.toLatLng(): LatLng = LatLng(latitude(), longitude())
fun LatLng.toGeoPoint(): GeoPoint = GeoPoint(latitude, longitude)

fun RegionInfo.toVisibleRegion(): VisibleRegion {
    // The argument order matches VisibleRegion: nearLeft, nearRight, farLeft, farRight, then the
    // bounds.
    return VisibleRegion(
        nearLeft().toLatLng(),
        nearRight().toLatLng(),
        farLeft().toLatLng(),
        farRight().toLatLng(),
        BoundsConverter.toLatLngBounds(bounds())
    )
}

fun VisibleRegion.toRegionInfo(): RegionInfo {
    return RegionInfo(
        nearLeft.toGeoPoint(),
        nearRight.toGeoPoint(),
        farLeft.toGeoPoint(),
        farRight.toGeoPoint(),
        BoundsConverter.toGeoBounds(latLngBounds)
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
