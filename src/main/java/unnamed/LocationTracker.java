/*
 * Keeps one process-wide cache of the device's latest location, refreshed on demand through the
 * Google Play services fused location API. Callers take the single instance from getInstance, call
 * updateLocation from a thread that may block, and read the result with getLastLocation.
 * updateLocation clears the cache when location is switched off. Otherwise it fetches one fix at
 * most every two minutes, with only one fetch running at a time, and the fix is handed from a
 * dedicated HandlerThread to the waiting caller through a shared lock.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.HandlerThread;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

final class LocationTracker {

    private static LocationTracker instance;

    /**
     * Written by the listener on the HandlerThread and read by caller threads, hence volatile; it
     * is null while location is off, while a fetch runs, or after a fetch failed.
     */
    private volatile Location lastLocation;
    /**
     * Starts at 0, so the two-minute age check passes on the first call.
     */
    private volatile long lastLocationTime;
    //here private constructor
    private  LocationTracker(){}


    /**
     * Set while a fetch runs; compareAndSet lets one caller fetch while concurrent callers return
     * at once without waiting.
     */
    private AtomicBoolean updating = new AtomicBoolean();



   void updateLocation(final Context brandingContext) {
        if (!isLocationEnabled(brandingContext)) {
            lastLocation = null;
            lastLocationTime = 0;
            return;
        }

        final long now = System.currentTimeMillis();
        long locationRefreshDeltaTime = TimeUnit.MINUTES.toMillis(2);
        // Example: after a fix at t=1,000,000 ms, a call at 1,100,000 ms is within the 120,000 ms
        // limit and skips the fetch, while a call at 1,130,000 ms fetches.
        if (now - lastLocationTime > locationRefreshDeltaTime
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(brandingContext) == ConnectionResult.SUCCESS
                && hasPermission(brandingContext, Manifest.permission.ACCESS_FINE_LOCATION)){
            if (updating.compareAndSet(false, true)) {
                try {
                    // Cleared before fetching, so a failed or timed-out fetch leaves no location;
                    // lastLocationTime keeps its old value, so the next call tries again.
                    lastLocation = null;
                    final GoogleApiClient client = new GoogleApiClient.Builder(brandingContext).addApi(LocationServices.API).build();

                    // Blocks the caller for up to 10 seconds; if the connection fails, the cache
                    // stays null.
                    if (client.blockingConnect(10, TimeUnit.SECONDS).isSuccess()) {
                        final LocationRequest request = LocationRequest.create();
                        request.setInterval(100);
                        request.setFastestInterval(100);
                        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                        final Object lock = new Object();
                        // Location callbacks run on this thread's looper, because the calling
                        // thread is blocked in lock.wait below.
                        final HandlerThread ht = new HandlerThread("Thread for updating location");
                        ht.start();

                        final LocationListener listener = new LocationListener() {
                                    @Override
                                    public void onLocationChanged(Location location) {
                                        logger.debug("Successfully get location");
                                        lastLocation = location;
                                        lastLocationTime = System.currentTimeMillis();


                                        // Only the first fix is wanted, so the listener
                                        // unregisters and disconnects under the lock and then
                                        // wakes the waiting caller.
                                        synchronized (lock) {
                                            if (client.isConnected()) {
                                                LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
                                                client.disconnect();
                                            }
                                            lock.notifyAll();
                                        }
                                    }
                                };
                        LocationServices.FusedLocationApi.requestLocationUpdates(client, request, listener, ht.getLooper());
                        try {
                            // wait until the first location arrives or the timeout passes
                            synchronized (lock) {
                                lock.wait(TimeUnit.SECONDS.toMillis(10));
                            }
                        } catch (final InterruptedException e) {
                            logger.error("Can not get location",e);
                            Thread.currentThread().interrupt();
                        } finally {
                            // Cleans up on the timeout and interrupt paths, where the listener
                            // never disconnected; the isConnected check skips a client the
                            // listener already closed.
                            synchronized (lock) {
                                if (client.isConnected()) {
                                    LocationServices.FusedLocationApi.removeLocationUpdates(client, listener);
                                    client.disconnect();
                                }
                            }
                            ht.quit();
                        }
                    } else {
                        logger.debug("GoogleApiClient can not connect");
                    }
                } finally {
                    // Reset in finally, so an exception during the fetch cannot block every later
                    // update.
                    updating.set(false);
                }
            }
        }
    }


    RequestPermission logger=new RequestPermission(LocationTracker.class);




   /**
    * Any location mode other than off counts as enabled; a missing setting counts as disabled.
    */
   boolean isLocationEnabled(final Context brandingContext) {
        try {
            final Integer locationMode = getLocationMode(brandingContext);
            if( locationMode!= Settings.Secure.LOCATION_MODE_OFF){
                return true;
            }
        } catch (final Settings.SettingNotFoundException e) {
        return false;
        }
        return false;
    }

   Location getLastLocation() {
        return lastLocation;
    }



   java.lang.Boolean hasPermission(final Context brandingContext, final String permission) {
        return  brandingContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static Integer getLocationMode(final Context context) throws Settings.SettingNotFoundException {
        return Settings.Secure.getInt(context.getContentResolver(),Settings.Secure.LOCATION_MODE);
    }


   static synchronized LocationTracker getInstance() {
       if (instance == null ) {
           instance =new LocationTracker();
       }
        return instance;
    }
}
