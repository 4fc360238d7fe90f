@file:JvmName("DefaultConstructorMarker")

package unnamed

import com.google.android.gms.maps.model.TileOverlay

/**
 * Each call builds a new wrapper around this overlay. The cast throws at run time if the wrapper
 * is not an MapTileOverlay.
 */
fun TileOverlay.overlayListener(): MapTileOverlay {
    return GoogleTileOverlay(this) as MapTileOverlay
}
