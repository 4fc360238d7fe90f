/*
 * Unwraps Google tile options; any other implementation yields null.
 */
package unnamed

import com.google.android.gms.maps.model.TileOverlayOptions

fun MapTileOverlayOptions.toTileOverlayOptions(): TileOverlayOptions? {
  return (this as? GoogleTileOverlayOptions)?.options
}
