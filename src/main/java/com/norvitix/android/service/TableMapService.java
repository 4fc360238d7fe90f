package com.norvitix.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.norvitix.android.locations.NorviTixLocation;

import com.norvitix.android.manager.RegionManager;
import unnamed.GeofenceManager;
import unnamed.LocationListener;
import unnamed.LocationManager;
import unnamed.Logger;

/**
 * Woken by the repeating start alarm. While inside the window, it updates the geofence region from
 * the device location.
 */
public class TableMapService extends IntentService implements LocationListener.Callback {

    public static final String ALARM_PERIOD_KEY = "ALARM_PERIOD_KEY";
    private static final String TAG = TableMapService.class.getSimpleName();
    private Period period;


    public TableMapService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("Service onCreate");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("Service onStartCommand");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("Service onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        Logger.d("Service onDestroy");
        super.onDestroy();
    }

    @Override
    public void onReceivedLocation(LocationListener locationListener,
                                   NorviTixLocation norviTixLocation) {
        // A null location leaves the current region unchanged.
        if (norviTixLocation != null) {
            Logger.d("LatLng=" + norviTixLocation.getLatitude() + "," + norviTixLocation.getLongitude());

            // getRegionId takes longitude first, then latitude.
            int regionId = RegionManager.getInstance(this).getRegionId(norviTixLocation.getLongitude(), norviTixLocation.getLatitude());
            Logger.d("current region id=" + regionId);
            GeofenceManager.getInstance(this).setCurrentRegion(regionId);
        }
    }

    @Override
    public void onFailedLocation(LocationListener locationListener) {

    }


    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.d("onHandleIntent");
        try {
            if (intent != null) {
                // Sets the class loader so Period can be unparcelled from the extras.
                intent.setExtrasClassLoader(Period.class.getClassLoader());
                period = intent.getParcelableExtra(ALARM_PERIOD_KEY);

                if (period == null) {
                    return;
                }

                // A repeating alarm that fires outside the window only stops monitoring.
                if (Period.isWithinPeriod(period)) {
                    startTableMapService();
                } else {
                    GeofenceManager.getInstance(this).stopMonitoring();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so a bad extra does not crash the service.
            Logger.e("", e);
        }
    }


    private void startTableMapService() {

        Logger.d("startTableMapService");
        // Does nothing when location is not available.
        if (LocationManager.getInstance(this).isAvailable()) {
            NorviTixLocation loc = LocationManager.getInstance(this).getLastLocation();
            if (loc != null) {
                // Request a fresh location if the last one is older than three minutes
                if (System.currentTimeMillis() - loc.getTime() > 3 * 60 * 1000) {
                    // 3 minutes is 180000 ms.
                    LocationManager.getInstance(this).requestLocation(this, true);
                } else {
                    // A fresh enough fix is used directly, without a new request.
                    onReceivedLocation(LocationManager.getInstance(this), loc);
                }
            } else {
                LocationManager.getInstance(this).requestLocation(this, true);
            }
        }
    }
}
