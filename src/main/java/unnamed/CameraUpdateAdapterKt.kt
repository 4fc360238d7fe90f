package unnamed

import com.google.android.gms.maps.CameraUpdate

// Null when this holder does not wrap a CameraUpdate.
fun MapCameraUpdate.toCameraUpdate(): CameraUpdate? = (this as? CameraUpdateWrapper)?.cameraUpdate

/**
 * Wraps in CameraUpdateWrapper, the only holder type toCameraUpdate can unwrap.
 */
fun CameraUpdate.toMapCameraUpdate(): MapCameraUpdate = CameraUpdateWrapper(this)
