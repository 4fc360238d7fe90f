/*
 * Exercises GpsManagerBase against Robolectric's shadow LocationManager, with both location
 * permissions granted in setUp. The shared callback increments answers on every outcome and
 * failures on failures, and keeps the location it received. This lets a test check that one
 * request gets exactly one answer. With enabled set and the GPS provider on, a simulated fix
 * answers the request and a second fix adds nothing. With enabled not set, the request fails once
 * with no location.
 */
package com.norvitix.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The device location manager behind the app's location requests: one request gets one answer,
 * a fix from the GPS provider, or a failure when location is switched off in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsManagerBaseTest {

    private Context context;
    /**
     * Null until onLocationReceived runs, which the failure test asserts.
     */
    private NorviTixLocation received;
    private int failures;
    private int answers;

    private final GpsManagerBase.LocationCallback callback = new GpsManagerBase.LocationCallback() {
        @Override
        public void onLocationReceived(GpsManagerBase locationManager, NorviTixLocation norviTixLocation) {
            answers++;
            received = norviTixLocation;
        }

        @Override
        public void onLocationFailed(GpsManagerBase locationManager) {
            answers++;
            failures++;
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Both permissions are granted to the application, so each request runs with location
        // access held.
        Shadows.shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void aGpsFixAnswersTheRequestOnce() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GpsManagerBase manager = new GpsManagerBase(context);
        // The enabled field is set directly; the failure test leaves it unset.
        manager.enabled = true;

        manager.requestLocationWithCode(callback, 1000, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.28);
        fix.setLongitude(114.17);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locationManager).simulateLocation(fix);
        // Idling the main looper runs the delivery of the simulated fix before the next step.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A second fix after the answer must not reach the callback again, which answers == 1
        // checks.
        Shadows.shadowOf(locationManager).simulateLocation(fix);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers);
        assertNotNull(received);
        // Doubles are compared within 1e-9.
        assertEquals(22.28, received.getLatitude(), 1e-9);
        assertEquals(114.17, received.getLongitude(), 1e-9);
    }

    @Test
    public void aManagerSwitchedOffFailsAtOnce() {
        GpsManagerBase manager = new GpsManagerBase(context);

        manager.requestLocationWithCode(callback, 1000, true);
        // With enabled not set, the failure comes without any fix being simulated.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures);
        assertNull(received);
    }
}
