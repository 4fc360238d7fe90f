/*
 * Checks that a screen's position request, made through GpsOpener with location permission held
 * and both providers on, gets back the position the location manager already holds. The test
 * declares the app's services, grants permissions, enables providers, places a fix in the shadowed
 * manager, then builds HomeActivity as the screen that asks. The delivered position is caught in
 * an AtomicReference and compared with the fix.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.GpsOpener;
import unnamed.LocationCallbackBase;

/**
 * Location: a screen asks for the user's position (GpsOpener, as the map, search and web pages do);
 * with the permission granted, the fix the device holds reaches the caller. (A fresh fix is never
 * asked for: GpsManagerBase.enabled is never set; README, "Where jobs stop".)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LocationTest {

    @Test
    public void aFixReachesTheCaller() throws Exception {
        // The same host declares the services before any screen is built and later runs pending
        // work through settle().
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        // Fine and coarse are both granted up front, so the request is made with permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both GPS and network providers are switched on in the shadowed manager.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // the device's fix
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.2819);
        fix.setLongitude(114.1582);
        fix.setAccuracy(12f);
        // Stamped with the current time, so the fix is as fresh as the test run.
        fix.setTime(System.currentTimeMillis());
        // Gives the fix to the shadowed manager, so it is the position the device holds before any
        // screen asks.
        shadowOf(locations).simulateLocation(fix);

        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        host.settle();
        // An AtomicReference is used because the anonymous callback can only capture effectively
        // final locals.
        AtomicReference<NorviTixLocation> received = new AtomicReference<>();
        GpsOpener.INSTANCE.fetchGps(screen, new LocationCallbackBase(screen) {
            @Override
            public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                received.set(location);
            }
        });
        // Settles again so work the request posted runs before the result is read.
        host.settle();
        assertNotNull(received.get());
        // The 1e-6 degree tolerance absorbs rounding in the double values.
        assertEquals(22.2819, received.get().getLatitude(), 1e-6);
        assertEquals(114.1582, received.get().getLongitude(), 1e-6);
    }
}
