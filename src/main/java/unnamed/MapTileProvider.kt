package unnamed

/**
 * Supplies the tiles of a tile overlay (TileProviderAdapter wraps a Google TileProvider).
 */
interface MapTileProvider {
    fun fetchTile(x: Int, y: Int, zoom: Int): TileData
}
