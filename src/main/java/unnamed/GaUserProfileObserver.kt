/*
 * When the owning lifecycle starts, fetches a user profile map from a Retrofit service on an IO
 * coroutine and stores it in a companion field shared by all instances. The fetch takes an
 * optional location and runs only when the current activity is an AppCompatActivity. It runs
 * either after a location request or directly with null. clearGaUserProfile resets the shared map,
 * so readers see null until the next successful fetch.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GaUserProfileObserver(private val context: Context) : LifecycleObserver {
    /**
     * A SupervisorJob keeps a failed launch from cancelling the scope, so later ON_START refreshes
     * can still launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun refreshGaUserProfile() {
        try {
            val function: (NorviTixLocation?) -> Unit = { locationService ->
                scope.launch {
                    try {
                        // Stays null without a location; otherwise it is formatted as
                        // "latitude,longitude", for example 52.5 and 13.4 give "52.5,13.4".
                        var latLng: String? = null
                        locationService?.let {
                            latLng =  "${it.latitude},${it.longitude}"
                        }
                        val userPrefService = RetrofitModule().createApiService(
                            context,
                            UserPrefService::class.java
                        )
                        // A null service ends this launch without a request and leaves the stored
                        // map unchanged.
                        if (userPrefService == null) {
                            Log.d("refreshGaUserProfile(): no country Id found")
                            return@launch
                        }

                        val result = userPrefService.getUserProfileForDFP(latLng)
                        // A null response or a non-success status keeps the previous map; only a
                        // success overwrites it, even with a null body.
                        result?.let {
                            if (result.isSuccessful) {
                                userProfileMap = result.body()
                                try {
                                    Log.d("dfplog", userProfileMap.toString())
                                } catch (e: Throwable) {

                                }
                            } else {
                                Log.e("Error on get user pref: ${result.code()}")
                            }
                        } ?: Log.d("refreshGaUserProfile(): no country Id found")
                    } catch (e: Exception) {
                        // Catches exceptions from the request or parsing so they do not escape the
                        // coroutine.
                        Log.e("PrivacyViewModel", e)
                    }
                }
            }


            ((NorviTixApplication.getInstance(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getCurrentActivity() as? AppCompatActivity)?.let { activity ->
                if (NavigateType.addFlags(
                        activity.applicationContext
                    )
                )
                    // If addFlags returns true, the fetch waits for the location request;
                    // otherwise it starts at once without coordinates.
                    NavigateType.requestLocation(activity) { function(it) }
                else
                    function(null)
            }
        } catch (e: Exception) {
            // Exceptions from finding the activity or starting the request are only logged, so the
            // lifecycle callback does not throw them.
            Log.d("unknown error:${e.message}")
        }
    }

    fun clearGaUserProfile() {
        Log.d("clearGaUserProfile()")
        userProfileMap = null
    }

    companion object {
        /**
         * Null until a fetch succeeds and again after clearGaUserProfile.
         */
        var userProfileMap: HashMap<String, String>? = null
    }
}
