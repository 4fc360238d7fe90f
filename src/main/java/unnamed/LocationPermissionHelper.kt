package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.norvitix.android.location.NorviTixLocation
import java.util.Collections
import java.util.WeakHashMap

/**
 * Asks for location access on behalf of a screen and runs its follow-up once a location is there
 * (written from its caller, Sr1FilterBarBaseFragment, whose follow-up refreshDeliveryLocation reads
 * the best location). The prompts, the GPS switch and the failure toast are GpsOpener's, as in
 * Sr1ListActivity. (search17 wrote this object first; home-booking13 rewrote it the same minute by
 * mistake, to the same design.)
 */
object LocationPermissionHelper {

    /**
     * Screens whose location request waits for its answer (the permission prompt and the GPS
     * dialog bring them back through onResume); held weakly.
     */
    private val pendingActivities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

    fun isRequestPending(activity: Activity): Boolean = pendingActivities.contains(activity)

    fun requestLocationPermission(activity: AppCompatActivity, onGranted: () -> Unit) {
        requestLocationAndPermission(activity, object : LocationCallbackBase(activity) {
            override fun onGpsAndPermissionSuccess(location: NorviTixLocation) {
                onGranted()
            }
        })
    }

    /**
     * GpsOpener's request, marked pending for the screen from its start until an answer (a
     * location, a refused permission or GPS left off) reaches the callback.
     */
    fun requestLocationAndPermission(activity: AppCompatActivity, callback: GpsPermissionCallback) {
        pendingActivities.add(activity)
        GpsOpener.fetchGps(activity, object : GpsPermissionCallback {
            override fun onLoadingShowing() = callback.onLoadingShowing()

            override fun onLoadingDissmiss() = callback.onLoadingDissmiss()

            override fun onGpsAndPermissionSuccess(location: NorviTixLocation) {
                pendingActivities.remove(activity)
                callback.onGpsAndPermissionSuccess(location)
            }

            override fun onPermissionRequestFailed() {
                pendingActivities.remove(activity)
                callback.onPermissionRequestFailed()
            }

            override fun onEnableGpsFailed() {
                pendingActivities.remove(activity)
                callback.onEnableGpsFailed()
            }
        })
    }
}
