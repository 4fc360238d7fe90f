/*
 * Wraps a Maps TileProvider as a MapTileSource and unwraps it back; any other source unwraps to
 * null.
 */
package unnamed

import com.google.android.gms.maps.model.TileProvider

fun TileProvider.wrapTileProvider(): MapTileSource {
    return TileProviderWrapper(this)
}

fun MapTileSource.unwrapTileProvider(): TileProvider? {
    return when (this) {
        is TileProviderWrapper -> this.tileProvider
        else -> null
    }
}
