/*
 * Wraps a Maps CameraUpdate so it can be passed as a MapCameraUpdate.
 */
package unnamed

import com.google.android.gms.maps.CameraUpdate

class CameraUpdateWrapper constructor(val cameraUpdate: CameraUpdate) :
    MapCameraUpdate
