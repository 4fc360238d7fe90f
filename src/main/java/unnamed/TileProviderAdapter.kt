/*
 * Adapts a TileProvider to MapTileProvider by forwarding tile coordinates and zoom and converting
 * the returned Tile with toTileData.
 */
package unnamed

import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider

class TileProviderAdapter(val tileProvider: TileProvider) : MapTileProvider {
    override fun fetchTile(x: Int, y: Int, zoom: Int): TileData {
        val tile: Tile = tileProvider.getTile(x, y, zoom)
        return tile.toTileData()
    }
}
