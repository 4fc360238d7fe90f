/*
 * Chooses between the fused location provider and the GpsManagerBase fallback depending on whether
 * Play services reports success. Starting updates builds a fresh GoogleApiClient, and once
 * onConnected fires it checks location permission and registers a LocationCallback with the fused
 * provider client. That callback is kept in locationCallback so that removeLocationCallback and
 * stopLocationUpdates can unregister it. Fixes pass through onLocationChanged, which stores them,
 * optionally saves them and broadcasts latitude and longitude with isSuccess true. Connection
 * failures, missing permission and an unavailable location with no cached fix broadcast isSuccess
 * false instead.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.norvitix.android.location.GpsManagerBase
import com.norvitix.android.location.NorviTixLocation
import com.belritec.util.Log

import kotlin.jvm.JvmStatic

/**
 * Reads location from the fused provider when Google Play services is available and otherwise
 * falls back to the GpsManagerBase behaviour. Every result goes out as a local broadcast with
 * action "norvitix.location.receiver".
 */
class GoogleGpsManager(appContext: Context) : GpsManagerBase(
    appContext.applicationContext
), LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Replaced by every call to connectClient; set to null by onConnectionFailed.
     */
    var client: GoogleApiClient? = null
    private val locationRequest: LocationRequest
    private var lastLocation: Location? = null
    var locationStarted = false
    /**
     * Latest fix, replaced on each onLocationChanged; getBestLocation prefers it over the base
     * class result.
     */
    var norviTixLocation: NorviTixLocation? = null
    /**
     * The callback currently registered with the fused provider client, or null when none is
     * registered.
     */
    private var locationCallback: com.google.android.gms.location.LocationCallback? = null
    /**
     * The field is cleared before unregistering, so a second call finds null and returns without
     * touching the provider.
     */
    private fun removeLocationCallback() {
        val callback = locationCallback ?: return
        locationCallback = null
        LocationServices.getFusedLocationProviderClient(appContext!!).removeLocationUpdates(callback)
    }

    /**
     * Disconnects the old client and drops its callback first, so two registrations never deliver
     * fixes at the same time; the result arrives later through onConnected or onConnectionFailed.
     */
    private fun connectClient() {
        client?.disconnect()
        removeLocationCallback()
        val newClient = GoogleApiClient.Builder(appContext!!).addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()
        newClient.connect()
        client = newClient
    }

    // Returns the last known location if it is accurate enough and not older than minTime.
    private fun getRecentLocation(accuracyLimit: Float, minTime: Long): Location? {
        var lastLocation: Location?
        try {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(client)
        } catch (ex: Exception) {
            Log.w(TAG, ex)
            lastLocation = null
        }
        var lastAccuracy = Float.MAX_VALUE
        var lastTime = Long.MIN_VALUE
        if (lastLocation != null) {
            val accuracy = lastLocation.accuracy
            lastTime = lastLocation.time
            if (accuracy < Float.MAX_VALUE) {
                lastAccuracy = accuracy
            } else {
                lastTime = Long.MIN_VALUE
                lastLocation = null
            }
        }
        return if (!(lastAccuracy > accuracyLimit) && lastTime >= minTime) lastLocation else null
    }


    /**
     * Resets the request interval to INTERVAL before reconnecting, undoing any custom interval set
     * by startGpsWithInterval.
     */
    override fun startLocationUpdates() {
        Log.d("vendrin", "start gps")
        if (isPlayServicesAvailable(appContext)) {
            locationRequest.setInterval(INTERVAL)
            connectClient()
        } else {
            super.startLocationUpdates()
        }
    }

    /**
     * gpsInterval is in milliseconds; the value stays on locationRequest for later reconnections
     * until startLocationUpdates resets it.
     */
    fun startGpsWithInterval(gpsInterval: Int) {
        Log.d("vendrin", "start gps")
        if (isPlayServicesAvailable(appContext)) {
            locationRequest.setInterval(gpsInterval.toLong())
            connectClient()
        } else {
            super.startLocationUpdates()
        }
    }

    /**
     * Removes the fused callback, then the listener form of registration, and disconnects the
     * client only if it is connected; the client field itself is kept, and the base class stop
     * always runs.
     */
    override fun stopLocationUpdates() {
        removeLocationCallback()
        if (client != null) {
            if (client!!.isConnected) {
                try {
                    LocationServices.FusedLocationApi.removeLocationUpdates(
                        client,
                        this as LocationListener?
                    )
                } catch (ex: Exception) {
                    Log.w(TAG, ex)
                }
                client!!.disconnect()
            }
        }
        super.stopLocationUpdates()
    }

    /**
     * Does nothing unless the client is still present and connected, for example after
     * stopLocationUpdates has disconnected it.
     */
    override fun onConnected(bundle: Bundle?) {
        if (client != null) {
            if (client!!.isConnected) {
                Log.d("vendrin", "GoogleApiClient connected" + client!!.isConnected)
                try {
                    // Either fine or coarse permission is enough; having neither throws, which the
                    // catch below turns into a failure broadcast.
                    if (ActivityCompat.checkSelfPermission(
                            appContext!!,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                            appContext!!, Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        throw SecurityException("No location permission")
                    }
                    val fusedLocationProviderClient =
                        LocationServices.getFusedLocationProviderClient(appContext!!)

                    // The callback is stored through also before registration, so a stop that runs
                    // right after this call can still remove it.
                    fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest,
                        object: com.google.android.gms.location.LocationCallback() {
                            override fun onLocationAvailability(availability: LocationAvailability) {
                                super.onLocationAvailability(availability)

                                Log.i("onLocationAvailability : ${availability.isLocationAvailable}")

                                // When the provider reports no location, the cached last location
                                // is used once; a null result or a failed task broadcasts
                                // isSuccess false.
                                @Suppress("MissingPermission")
                                if (!availability.isLocationAvailable){
                                    try {
                                        fusedLocationProviderClient.lastLocation.addOnSuccessListener {
                                            if (it != null) {
                                                Log.d("Location not available. Use last location.")

                                                this@GoogleGpsManager.onLocationChanged(it)
                                            } else {
                                                sendFailureBroadcast()
                                            }

                                        }.addOnFailureListener {
                                            sendFailureBroadcast()
                                        }
                                    } catch (e: Exception) {
                                        Log.e("Error on get last location", e)
                                    }
                                }
                            }

                            private fun sendFailureBroadcast() {
                                val intent = Intent()
                                intent.action = "norvitix.location.receiver"
                                intent.putExtra("isSuccess", false)
                                LocalBroadcastManager.getInstance(appContext!!)
                                    .sendBroadcast(intent)
                            }

                            // The first entry of the batch is forwarded; lastLocation is used only
                            // when the list is empty, and if both are absent nothing is sent.
                            override fun onLocationResult(locationResult: LocationResult) {
                                if (locationResult.locations.isEmpty().not()) {
                                    this@GoogleGpsManager.onLocationChanged(locationResult.locations[0])
                                } else if (locationResult.lastLocation != null) {
                                    this@GoogleGpsManager.onLocationChanged(locationResult.lastLocation)
                                }
                            }

                        }.also { locationCallback = it },
                        null
                    )
                } catch (ex: Exception) {
                    // Reached on missing permission or on any failure while registering; receivers
                    // get isSuccess false and no coordinates.
                    val intent = Intent()
                    intent.action = "norvitix.location.receiver"
                    intent.putExtra("isSuccess", false)
                    LocalBroadcastManager.getInstance(appContext!!).sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * Suspension is only logged; the callback stays registered and nothing is broadcast.
     */
    override fun onConnectionSuspended(cause: Int) {
        Log.d("vendrin", "GoogleApiClient suspended")
    }

    /**
     * Shared sink for fused callback results, the cached last location fallback and the listener
     * interface; each call replaces norviTixLocation and sends one success broadcast.
     */
    override fun onLocationChanged(location: Location) {
        norviTixLocation = NorviTixLocation(location)
        norviTixLocation!!.setProviderType(NorviTixLocation.Provider.Goolge)
        if (saveToDb) {
            saveLocationToDb(location, "Google")
        }
        val intent = Intent()
        intent.action = "norvitix.location.receiver"
        intent.putExtra("Latitude", location.latitude)
        intent.putExtra("Longitude", location.longitude)
        intent.putExtra("isSuccess", true)
        LocalBroadcastManager.getInstance(appContext!!).sendBroadcast(intent)
    }

    /**
     * Falls back to the base class result until the first fix has arrived.
     */
    override fun getBestLocation(): NorviTixLocation? {
        return norviTixLocation ?: return super.getBestLocation()
    }

    /**
     * The failure broadcast is sent only when a client existed; the client is nulled first, so
     * stopLocationUpdates skips its disconnect branch and only removes the callback and runs the
     * base stop.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        if (client != null) {
            client!!.disconnect()
            client = null
            val intent = Intent()
            intent.action = "norvitix.location.receiver"
            intent.putExtra("isSuccess", false)
            LocalBroadcastManager.getInstance(appContext!!).sendBroadcast(intent)
        }
        stopLocationUpdates()
    }

    companion object {
        private const val TAG = "GpsManager"
        @JvmStatic
        fun getInstance(context: Context): GpsManagerBase {
            // Overwritten on every call with the context as passed, not its application context.
            appContext = context
            // The implementation is chosen once, on the first call, from Play services
            // availability at that moment; isNewInstance is true only for the call that created
            // the instance.
            val isNew = GpsManagerBase.instance == null
            if (GpsManagerBase.instance == null) {
                GpsManagerBase.instance =
                    if (isPlayServicesAvailable(context.applicationContext)) {
                        Log.d("vendrin", "using google gps")
                        GoogleGpsManager(context.applicationContext)
                    } else {
                        Log.d("vendrin", "using device gps")
                        GpsManagerBase(context.applicationContext)
                    }
            }
            GpsManagerBase.instance.isNewInstance = isNew
            return GpsManagerBase.instance
        }

        @JvmStatic
        fun isPlayServicesAvailable(context: Context?): Boolean {
            val api = GoogleApiAvailability.getInstance()
            if (api.isGooglePlayServicesAvailable(context!!.applicationContext) == 0
            ) {
                Log.d("Location Updates", "Google Play services is available.")
                return true
            }
            return false
        }

        @JvmStatic
        fun isGoogleLocationAvailable(context: Context): Boolean {
            return isPlayServicesAvailable(context)
        }

        private const val MIN_DISTANCE = 25f
        private const val LOW_ACCURACY = 500f
        private const val FASTEST_INTERVAL: Long = 1000
        private const val ONE_MINUTE: Long = 60000
        private const val TWO_MINUTES: Long = 120000
        private const val FIVE_MINUTES: Long = 300000
        /**
         * 5 * 60 * 1000 * 2 = 600000 ms, ten minutes between requested updates.
         */
        private const val INTERVAL = (5 * 60 * 1000 * 2).toLong()
        private var appContext: Context? = null

    }

    init {
        // Balanced power priority with a ten minute interval; the 1000 ms fastest interval caps
        // how often fixes requested by other clients can reach this one.
        locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(INTERVAL)
            .setFastestInterval(FASTEST_INTERVAL)
    }
}
