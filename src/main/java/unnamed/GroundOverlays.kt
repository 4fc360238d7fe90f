/*
 * Wraps a Maps SDK GroundOverlay in a GroundOverlayHandle, typed as MapGroundOverlay.
 */
package unnamed

import com.google.android.gms.maps.model.GroundOverlay

fun overlayHandle(groundOverlay: GroundOverlay): MapGroundOverlay = GroundOverlayHandle(groundOverlay)
