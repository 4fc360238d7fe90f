package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.norvitix.android.location.NorviTixLocation

/**
 * Asks for location access on behalf of a screen and runs its follow-up once a location is there
 * (written from its caller, Sr1FilterBarBaseFragment, whose follow-up refreshDeliveryLocation reads
 * the best location). The prompts, the GPS switch and the failure toast are GpsOpener's, as in
 * Sr1ListActivity. (search17 wrote this object first; home-booking13 rewrote it the same minute by
 * mistake, to the same design.)
 */
object LocationPermissionHelper {

    fun requestLocationPermission(activity: AppCompatActivity, onGranted: () -> Unit) {
        GpsOpener.fetchGps(activity, object : LocationCallbackBase(activity) {
            override fun onGpsAndPermissionSuccess(location: NorviTixLocation) {
                onGranted()
            }
        })
    }
}
