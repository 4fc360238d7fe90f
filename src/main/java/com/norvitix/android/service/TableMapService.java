/*
 * Runs each time a window's start alarm fires. If the parceled Period's window holds the current
 * time, it finds the device location and tells the geofence manager which region it lies in;
 * otherwise it stops geofence monitoring. It uses the GPS manager's best cached fix when that fix
 * is at most three minutes old. Otherwise it makes a one-shot request and blocks the worker thread
 * on a CountDownLatch until a location callback releases it or three minutes pass. Both callbacks
 * release the latch, so the handler returns whether the fix arrives or fails.
 */
package com.norvitix.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;

import com.norvitix.android.manager.RegionManager;
import unnamed.GeofenceManager;
import unnamed.GoogleGpsManager;
import com.belritec.util.Log;

public class TableMapService extends IntentService implements GpsManagerBase.LocationCallback {

    public static final String ALARM_PERIOD_KEY = "ALARM_PERIOD_KEY";
    private static final String TAG = TableMapService.class.getSimpleName();
    private Period period;
    /**
     * Volatile because the location callbacks may run on a different thread from the worker that
     * assigns the latch.
     */
    private volatile CountDownLatch locationLatch;


    public TableMapService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("Service onCreate");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service onStartCommand");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("Service onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("Service onDestroy");
        super.onDestroy();
    }

    @Override
    public void onLocationReceived(GpsManagerBase locationManager,
                                   NorviTixLocation norviTixLocation) {
        // A null location skips the region update but still releases the waiting worker below.
        if (norviTixLocation != null) {
            Log.d("LatLng=" + norviTixLocation.getLatitude() + "," + norviTixLocation.getLongitude());

            int regionId = RegionManager.getInstance(this).resolveRegionId(norviTixLocation.getLongitude(), norviTixLocation.getLatitude());
            Log.d("current region id=" + regionId);
            GeofenceManager.getInstance(this).setCurrentRegion(regionId);
        }
        releaseLocationWait();
    }

    @Override
    public void onLocationFailed(GpsManagerBase locationManager) {
        releaseLocationWait();
    }

    private void releaseLocationWait() {
        // A local copy makes the null check and countDown act on the same latch. A null latch
        // makes this a no-op, and counting down a released latch does nothing, so the direct call
        // from the cached-fix path is harmless.
        CountDownLatch latch = locationLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    // Keeps the worker thread alive until the requested location arrives, up to three minutes.
    private void requestLocationAndWait() {
        CountDownLatch latch = new CountDownLatch(1);
        // The latch is published before the request so a callback arriving at once finds it.
        locationLatch = latch;
        GoogleGpsManager.getInstance(this).requestLocationOnce(this, true);
        try {
            // The timeout result is ignored; after three minutes the handler just returns without
            // a region update.
            latch.await(3, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the IntentService thread can still observe the
            // interrupt.
            Thread.currentThread().interrupt();
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("onHandleIntent");
        try {
            if (intent != null) {
                // Sets the class loader so the Period Parcelable in the extras can be
                // unmarshalled.
                intent.setExtrasClassLoader(Period.class.getClassLoader());
                period = intent.getParcelableExtra(ALARM_PERIOD_KEY);

                if (period == null) {
                    return;
                }

                if (Period.isWithinPeriod(period)) {
                    startTableMapService();
                } else {
                    GeofenceManager.getInstance(this).stopMonitoring();
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so one bad intent does not crash the service.
            Log.e("", e);
        }
    }


    private void startTableMapService() {

        Log.d("startTableMapService");
        // Without GPS available nothing happens, and the current region is left unchanged.
        if (GoogleGpsManager.getInstance(this).isGpsAvailable()) {
            NorviTixLocation loc = GoogleGpsManager.getInstance(this).getBestLocation();
            if (loc != null) {
                // Request a fresh location if the last one is older than three minutes
                if (System.currentTimeMillis() - loc.getTime() > 3 * 60 * 1000) {
                    requestLocationAndWait();
                } else {
                    onLocationReceived(GoogleGpsManager.getInstance(this), loc);
                }
            } else {
                requestLocationAndWait();
            }
        }
    }
}
