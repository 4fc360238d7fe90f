@file:JvmName("DefaultConstructorMarker")

package unnamed

import com.google.android.gms.maps.model.TileOverlay

/**
 * Each call builds a new wrapper around this overlay. The cast throws at run time if the wrapper
 * is not an OverlayListener.
 */
fun TileOverlay.overlayListener(): OverlayListener {
    return TileOverlayWrapper(this) as OverlayListener
}
