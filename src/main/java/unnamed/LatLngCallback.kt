/*
 * On GPS and permission success, reads the provider's last known location and passes it to the
 * callback as "latitude,longitude", for example "1.5,2.25". It passes null when there is no last
 * location.
 */
package unnamed

import android.content.Context
import com.norvitix.android.location.NorviTixLocation

class LatLngCallback internal constructor(
    private val callback: (String?) -> Unit,
    private val context: Context
) : GpsPermissionCallback {

    /**
     * This does nothing, so the callback is never called when permission is refused.
     */
    override fun onPermissionRequestFailed() {}

    override fun onGpsAndPermissionSuccess(latestLocation: NorviTixLocation) {
        val location = LocationProvider.Companion.getInstance(context).getLastLocation()
        callback(location?.let { "${it.latitude},${it.longitude}" })
    }

    override fun onLoadingShowing() {
        LoadingDefaults.showLoading(this)
    }

    override fun onLoadingDissmiss() {
        LoadingDefaults.dismissLoading(this)
    }

    override fun onEnableGpsFailed() {
        GpsDefaults.handleEnableGpsFailed(this)
    }
}
