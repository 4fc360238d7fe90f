package unnamed

import com.google.android.gms.maps.CameraUpdate

/**
 * Snackbar message type that carries a Google Maps camera update.
 */
class CameraUpdateMessage constructor(val cameraUpdate: CameraUpdate) :
    SnackbarMessage
