package unnamed

import com.google.android.gms.maps.model.TileOverlayOptions

/**
 * Null for any layer that is not a TileMapLayer.
 */
fun MapLayer.toTileOverlayOptions(): TileOverlayOptions? {
  return (this as? TileMapLayer)?.getTileOverlayOptions()
}
