/*
 * Wraps the platform LocationManager to collect fixes from the GPS and network providers and
 * report them as local broadcasts on the action "norvitix.location.receiver". startLocationUpdates
 * registers two listeners. Each fix is cached in gpsLocation or networkLocation, optionally
 * written to SQLite, and broadcast with isSuccess true, while a disabled provider broadcasts
 * isSuccess false. The request methods register a one-shot receiver on that action before starting
 * updates, then pass the callback getBestLocation, which falls back to the platform's last-known
 * positions. Nothing is requested unless enabled has been set true.
 */
package com.norvitix.android.location;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.sql.Timestamp;
import java.util.List;

import unnamed.LocationDatabase;

public class GpsManagerBase {
	/**
	 * Coordinate system identifiers; getId returns the integer given to each constant (WGS84 0,
	 * GCJ02 1, BD09 2).
	 */
	public enum GeoSystem {
		WGS84 (0),
		GCJ02 (1),
		BD09 (2);
		
		int id; 
		GeoSystem(int id) { this.id = id; } 
		public int getId() {return id;}		
	}
	
	/**
	 * Receives the outcome of requestLocationOnce or requestLocationWithCode; at most one method
	 * runs per request, on the first broadcast its receiver sees.
	 */
	public interface LocationCallback {
		void onLocationReceived(GpsManagerBase locationManager, NorviTixLocation norviTixLocation);
		void onLocationFailed(GpsManagerBase locationManager);
	}

	/**
	 * Gate checked by requestLocation and startLocationUpdates; while false they start no updates
	 * and broadcast a failure at once, so a waiting receiver ends in onLocationFailed.
	 */
	public boolean enabled = false;	
	
    public static GpsManagerBase instance = null;
    public boolean isNewInstance;
    private LocationManager locationManager;
    private LocationListener gpsListener;
    private LocationListener networkListener;

    protected Context context;
    protected SharedPreferences prefs;
    /**
     * When true, each fix from either listener is also inserted through saveLocationToDb; this
     * class never sets it.
     */
    protected boolean saveToDb;

    /**
     * Latest fixes delivered by the listeners; they are null until the first update and take
     * priority over last-known positions in getBestLocation.
     */
    private NorviTixLocation gpsLocation;
    private NorviTixLocation networkLocation;

    public Context getContext() {
        return this.context;
    }

    public final static int REQUEST_CODE = 1323;

    /**
     * Builds both listeners but registers neither; updates begin only through
     * startLocationUpdates.
     */
    public GpsManagerBase(final Context cxt) {
        this.context = cxt;
        this.locationManager = (LocationManager) this.context.getSystemService
                (Context.LOCATION_SERVICE);
        // A GPS fix overwrites both cached fixes with copies tagged Provider.Default, so
        // getBestLocation then returns the GPS position whichever cache it reads.
        this.gpsListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                if (location != null) {
                    gpsLocation = new NorviTixLocation(location);
                    networkLocation = new NorviTixLocation(location);
                    networkLocation.setProviderType(NorviTixLocation.Provider.Default);
                    gpsLocation.setProviderType(NorviTixLocation.Provider.Default);
                    if (saveToDb)
                        saveLocationToDb(location, "Default GPS");
                    // The success broadcast carries the coordinates as doubles; the receivers in
                    // this class read only isSuccess.
                    Intent _intent = new Intent();
                    _intent.setAction("norvitix.location.receiver");
                    _intent.putExtra("Latitude", location.getLatitude());
                    _intent.putExtra("Longitude", location.getLongitude());
                    _intent.putExtra("isSuccess", true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(_intent);
                }

            }


            // Broadcasts failure but keeps gpsLocation, so the last GPS fix stays in use by
            // getBestLocation.
            public void onProviderDisabled(String provider) {
            	
            	Intent _intent = new Intent();
                _intent.setAction("norvitix.location.receiver");
                _intent.putExtra("isSuccess", false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(_intent);

            }


            public void onProviderEnabled(String provider) {
            }


            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
        this.networkListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                if (location != null) {
                    // A network fix replaces only networkLocation and is given no provider type,
                    // so getProviderType returns null for it.
                    networkLocation = new NorviTixLocation(location);
                    if (saveToDb)
                        saveLocationToDb(location, "Default Network");
                    Intent _intent = new Intent();
                    _intent.setAction("norvitix.location.receiver");
                    _intent.putExtra("Latitude", location.getLatitude());
                    _intent.putExtra("Longitude", location.getLongitude());
                    _intent.putExtra("isSuccess", true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(_intent);
                }
            }


            public void onProviderDisabled(String provider) {
                // Clearing the network cache makes getBestLocation fall back to last-known
                // positions when no GPS fix is cached.
                networkLocation = null;
            	Intent _intent = new Intent();
                _intent.setAction("norvitix.location.receiver");
                _intent.putExtra("isSuccess", false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(_intent);
            }


            public void onProviderEnabled(String provider) {
            }


            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
    }

    public void requestLocation(int pTimeoutSeconds) {
    	if (!this.enabled) {
    		Intent _intent = new Intent();
            _intent.setAction("norvitix.location.receiver");
            _intent.putExtra("isSuccess", false);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(_intent);
            return;
    	}
        this.startLocationUpdates();
    }

    public void startLocationUpdates() {
    	if (!this.enabled) {
    		Intent _intent = new Intent();
            _intent.setAction("norvitix.location.receiver");
            _intent.putExtra("isSuccess", false);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(_intent);
            return;
    	}
    	// Records whether each provider registration succeeded; the failure broadcast below goes
    	// out only when both stay false.
    	boolean _gpsOn = false;
    	boolean _networkOn = false;
        // A provider must both exist on the device and be enabled. If requesting updates throws,
        // the provider does not count as on.
        if (this.locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            try {
                // Zero minimum time and distance ask for every update the provider produces;
                // calling again with the same listener replaces its earlier registration instead
                // of adding one.
                this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this.gpsListener);
            	_gpsOn = true;
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }
        if (this.locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            try {
                this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this.networkListener);
            	_networkOn = true;
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }
        // If at least one provider started, nothing is broadcast here and any waiting receiver
        // stays registered until the first fix or provider-disabled event.
        if (!_gpsOn && !_networkOn) {
			// neither gps nor network is available
        	Intent _intent = new Intent();
	        _intent.setAction("norvitix.location.receiver");
	        _intent.putExtra("isSuccess", false);
	        LocalBroadcastManager.getInstance(this.context).sendBroadcast(_intent);
		}
    }

    /**
     * Both removals share one try, so an exception from the GPS removal skips the network removal.
     */
    public void stopLocationUpdates() {
        try {
            this.locationManager.removeUpdates(this.gpsListener);
            this.locationManager.removeUpdates(this.networkListener);
        } catch (Exception e) {
            Log.e("Error", e);
        } 
    }

    /**
     * True when the network provider exists and is enabled, or when it is absent and GPS exists
     * and is enabled. A network provider that exists but is off gives false even with GPS on,
     * because GPS is then not consulted.
     */
    public boolean isProviderAvailable() {
        LocationManager lm = locationManager;
        List<String> providers = lm == null ? null : lm.getAllProviders();
        return providers != null &&
                ((providers.contains(LocationManager.NETWORK_PROVIDER) && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) ||
                (!providers.contains(LocationManager.NETWORK_PROVIDER) && providers.contains(LocationManager.GPS_PROVIDER)) && lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
            
    }

    // Requests a new location when none is known or the best one is older than three minutes.
    public void refreshLocationIfStale() {
        // The age test uses the fix's own timestamp against 3*60*1000 = 180000 ms: a fix taken
        // 200000 ms ago triggers a request, one taken 100000 ms ago does not. Requests here pass
        // no callback and stop updates after the first broadcast.
        if (DeviceUtil.isLocationEnabled(this.context)) {
            NorviTixLocation _bestLoc = this.getBestLocation();
            if (_bestLoc != null) {
                if ((System.currentTimeMillis() - _bestLoc.getTime()) > 3*60*1000) {
                    this.requestLocationOnce(null, true);
                }
            }
            else {
                this.requestLocationOnce(null, true);

            }
        }
    }

    /**
     * Registers a receiver on the shared action, then starts updates. The receiver reacts to the
     * first broadcast on that action from any sender, and when stopAfterTimeout is true it also
     * stops all updates for this manager.
     */
    public BroadcastReceiver requestLocationOnce(LocationCallback pCallback, boolean stopAfterTimeout) {
    	IntentFilter _filter = new IntentFilter();
        _filter.addAction("norvitix.location.receiver");
        class MyBroadcastReceiver1 extends BroadcastReceiver {
            GpsManagerBase manager = null;
            boolean isBestEffort = false;
            LocationCallback callback = null;
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering first makes the receiver one-shot, so later fixes reach no
                // callback.
                LocalBroadcastManager.getInstance(context)
                        .unregisterReceiver(this);
                if (this.isBestEffort)
                	GpsManagerBase.this.stopLocationUpdates();
                if (this.callback != null) {
                	// A missing isSuccess extra counts as failure; on success the callback gets
                	// getBestLocation as it stands when the broadcast is delivered.
                	if (intent.getBooleanExtra("isSuccess", false))
                		this.callback.onLocationReceived(this.manager, this.manager.getBestLocation());
                	else 
                		this.callback.onLocationFailed(this.manager);
                }
            }
        }
        MyBroadcastReceiver1 r = new MyBroadcastReceiver1();
        r.manager = this;
        r.callback = pCallback;
        r.isBestEffort = stopAfterTimeout;
        // Registration comes before startLocationUpdates because that call may send the failure
        // broadcast right away, and a receiver registered afterwards would not be matched to it.
        LocalBroadcastManager.getInstance(this.context)
                .registerReceiver(r, _filter);
        this.startLocationUpdates();
        return r;
    }

    /**
     * Same one-shot receiver flow as requestLocationOnce, but updates start through
     * requestLocation with timeOutSeconds.
     */
    public BroadcastReceiver requestLocationWithCode(LocationCallback pCallback, int timeOutSeconds, boolean stopAfterTimeout) {
    	IntentFilter _filter = new IntentFilter();
        _filter.addAction("norvitix.location.receiver");
        class MyBroadcastReceiver2 extends BroadcastReceiver {
            GpsManagerBase manager = null;
            boolean isBestEffort = false;
            LocationCallback callback = null;
            @Override
            public void onReceive(Context context, Intent intent) {
                LocalBroadcastManager.getInstance(context)
                        .unregisterReceiver(this);
                if (this.isBestEffort)
                	GpsManagerBase.this.stopLocationUpdates();
                if (this.callback != null) {
                	if (intent.getBooleanExtra("isSuccess", false))
                		this.callback.onLocationReceived(this.manager, this.manager.getBestLocation());
                	else 
                		this.callback.onLocationFailed(this.manager);
                }
            }
        }
        MyBroadcastReceiver2 r = new MyBroadcastReceiver2();
        r.manager = this;
        r.callback = pCallback;
        r.isBestEffort = stopAfterTimeout;
        LocalBroadcastManager.getInstance(this.context)
                .registerReceiver(r, _filter);
        this.requestLocation(timeOutSeconds);
        return r;
    }

    /**
     * Delegates to DeviceUtil.isLocationEnabled and does not inspect individual providers the way
     * isProviderAvailable does.
     */
    public boolean isGpsAvailable() {
        return DeviceUtil.isLocationEnabled(this.context);
    }

    private NorviTixLocation getNetworkLocation() {
        return this.networkLocation;
    }

    private NorviTixLocation getGpsLocation() {
        return this.gpsLocation;
    }

    private NorviTixLocation getLastNetworkLocation() {
        return getLastKnown(LocationManager.NETWORK_PROVIDER);
    }

    private NorviTixLocation getLastGpsLocation() {
        return getLastKnown(LocationManager.GPS_PROVIDER);
    }

    /**
     * Wraps the platform's cached last fix for the provider, tagged Provider.Default; returns null
     * when none is cached or the query throws, such as a SecurityException without location
     * permission.
     */
    private NorviTixLocation getLastKnown(String provider) {
        try {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l != null) {
                return new NorviTixLocation(l, NorviTixLocation.Provider.Default);
            }
        } catch (Exception ex) {
            Log.w("Failed to get last known location", ex);
        }

        return null;
    }

    /**
     * Precedence is live GPS fix, live network fix, last-known GPS, last-known network, else null.
     * For example, with no live fixes and no cached GPS position, a cached network position is
     * returned.
     */
    public NorviTixLocation getBestLocation() {
        return getGpsLocation() != null
                ? getGpsLocation()
                : getNetworkLocation() != null
                    ? getNetworkLocation()
                    : getLastGpsLocation() != null
                        ? getLastGpsLocation()
                        : getLastNetworkLocation() != null
                            ? getLastNetworkLocation()
                            : null;
    }


    /**
     * Inserts one row into location_table with lat and lng as decimal strings, time as the
     * java.sql.Timestamp text of the fix time, and the label in column provide. Nothing is written
     * when the database is null, and insert errors are logged, not thrown.
     */
    protected void saveLocationToDb(Location l, String provider) {
        SQLiteDatabase db = LocationDatabase.getInstance(
                context).getDatabase();
        if (db != null) {
            try {
                Timestamp t = new Timestamp(l.getTime());
                ContentValues _values = new ContentValues();
                _values.put("lat", l.getLatitude() + "");
                _values.put("lng", l.getLongitude() + "");
                _values.put("time", t.toString());
                _values.put("provide", provider);
                db.insert("location_table", null,
                        _values);
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }
    }
}
