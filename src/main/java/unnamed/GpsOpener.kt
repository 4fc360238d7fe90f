/*
 * Obtains a device location after checking location permissions and GPS availability. Three public
 * entry points lock on the object and call requestGps with different hasUi and isSilent flags. A
 * known location goes straight to the callback; otherwise a headless GpsOpenerFragment, found or
 * added under one tag, gets the request on the main thread. The lock covers only the synchronous
 * checks, because the fragment step runs later as a coroutine.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.facebook.FacebookSdk
import com.norvitix.android.utils.GpsOpenerFragment
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GpsOpener {

    const val DEFAULT_STATE = 0

    /**
     * Used for both lookup and add, so through this code each activity's fragment manager holds
     * one reused GpsOpenerFragment.
     */
    private const val FRAGMENT_TAG = "GpsOpener"

    /**
     * The system reports the result of this permission request back to the activity with this
     * code.
     */
    private const val LOCATION_PERMISSION_REQUEST_CODE = 1323

    fun fetchGpsSilently(
        activity: AppCompatActivity,
        callback: GpsPermissionCallback?
    ) {
        synchronized(this) {
            requestGps(
                activity,
                hasUi = true,
                isSilent = true,
                callback
            )
        }
    }

    fun fetchGps(
        activity: AppCompatActivity,
        callback: GpsPermissionCallback?
    ) {
        synchronized(this) {
            requestGps(
                activity,
                hasUi = true,
                isSilent = false,
                callback
            )
        }
    }

    fun fetchGpsNoFragment(
        activity: AppCompatActivity,
        callback: GpsPermissionCallback?
    ) {
        synchronized(this) {
            // With hasUi = false the fragment is still used when no location is ready; only the
            // flag passed to it differs.
            requestGps(
                activity,
                hasUi = false,
                isSilent = false,
                callback
            )
        }
    }

    /**
     * Returns the location permissions that have not been granted yet.
     */
    fun getLocationPermissions(): Array<String> {
        // A permission is added only if it is not granted, so the array is empty when both are
        // held.
        val locationPermissionList = ArrayList<String>()
        if (ActivityCompat.checkSelfPermission(
                FacebookSdk.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (ActivityCompat.checkSelfPermission(
                FacebookSdk.getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        return locationPermissionList.toTypedArray()
    }

    fun requestLocationPermissions(activity: AppCompatActivity) {
        ActivityCompat.requestPermissions(
            activity,
            getLocationPermissions(),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    fun hasLocationAccess(context: Context): Boolean {

        // Only fine location is checked, so coarse alone does not count, and GPS must also report
        // available.
        return (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
            && GoogleGpsManager.getInstance(
            context.applicationContext
        ).isGpsAvailable())
    }

    private fun requestGps(
        activity: AppCompatActivity,
        hasUi: Boolean,
        isSilent: Boolean,
        callback: GpsPermissionCallback?
    ) {
        val context = activity.applicationContext

        if (hasLocationAccess(context)) {
            // With access but no callback there is nothing to deliver, so no fragment is created
            // either.
            if (callback == null) {
                return
            }
            val location = GoogleGpsManager.getInstance(
                FacebookSdk.getApplicationContext()
            )
                .getBestLocation()
            // A null best location falls through to the fragment path, the same as missing access.
            if (location != null) {
                callback.onGpsAndPermissionSuccess(location)
                return
            }
        }

        // No usable location yet: let the headless fragment obtain it
        CoroutineScope(Dispatchers.Main).launch {
            val gpsFragment = getGpsOpenerFragment(activity)
            gpsFragment?.requestLocation(hasUi, isSilent, callback)
        }
    }

    private fun getGpsOpenerFragment(activity: AppCompatActivity): GpsOpenerFragment? {
        var fragment = findGpsOpenerFragment(activity)
        if (fragment == null) {
            fragment = GpsOpenerFragment()
            val manager = activity.supportFragmentManager
            try {
                val transaction = manager.beginTransaction()
                transaction.add(fragment, FRAGMENT_TAG)
                // A synchronous commit attaches the fragment before requestLocation is called on
                // it, even after the activity has saved its state.
                transaction.commitNowAllowingStateLoss()
            } catch (e: Exception) {
                Log.e("getGpsOpenerFragment error", e)
                // Returning null means the request is dropped and the callback is never called.
                fragment = null
            }
        }
        return fragment
    }

    private fun findGpsOpenerFragment(activity: AppCompatActivity): GpsOpenerFragment? {
        val manager = activity.supportFragmentManager
        return manager.findFragmentByTag(FRAGMENT_TAG) as GpsOpenerFragment?
    }

}
