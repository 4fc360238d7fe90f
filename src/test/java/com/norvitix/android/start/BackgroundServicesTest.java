/*
 * Drives the app's background entry points against one StandInServer shared by the class, whose
 * address reaches the app through norvitix.api.host. One test starts AppAssetsUpdateService, then
 * checks the unique TokenRefreshWorker work and the refresh grant it sends. Another restarts the
 * server without token answers and checks that the splash broadcast is still sent. Others send
 * start and stop actions to ScheduleTaskService and read the AlarmManager shadow, hand
 * GeofenceService a dwell event, and pass two messages to ORWearableListenerService. Every wait
 * goes through Idle.until, and its result is asserted.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.norvitix.android.network.oauth.TokenRefreshWorker;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.service.AppAssetsUpdateService;
import com.norvitix.android.service.GeofenceService;
import com.norvitix.android.service.ORWearableListenerService;
import com.norvitix.android.service.ScheduleTaskService;
import com.norvitix.android.service.TableMapService;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The table-map services (A18): the schedule sets each booking window's start alarm (TableMapService)
 * and stop alarm, and stopping the schedule cancels them all; a geofence dwell event posts the
 * notification that opens the app. The app's start schedules the hourly token refresh, which renews
 * the member's session with its refresh token (the stand-in answers from src/test/resources/server/sdks);
 * a refresh that the server refuses still lets the splash screen go on.
 * A paired watch's message asks for the restaurants nearby or the upcoming bookings (ORWearableListenerService).
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    /**
     * Static and replaced by the refusal test, so the other tests and the class teardown always
     * use the current server.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 takes a free port. Answers come from src/test/resources/server/sdks and
        // stubs/server/data.
        server = StandInServer.start(0, new File("src/test/resources/server/sdks"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    @Config(application = StartApplication.class)
    public void theStartSchedulesTheTokenRefreshThatRenewsTheSession() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a member's session kept from an earlier run (so the start itself signs nobody in)
        AuthStore.setOAuthAccessToken("at-old");
        AuthStore.setOAuthRefreshToken("rt-old");
        AuthStore.setEats365AccessToken("e-old");
        ProfileStore.setSsoUserId("sso-4471");
        // the app runs in its own (default) process, and the device is online: the worker waits for both
        app.getApplicationInfo().processName = app.getPackageName();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo becomes the active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        // The VALIDATED capability on the active network is what makes it count as online for the
        // worker's network constraint.
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        Robolectric.buildService(AppAssetsUpdateService.class).create();
        // get() blocks on the future. Exactly one entry means the unique work was enqueued once.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TokenRefreshWorker.TAG).get();
        assertEquals(1, work.size());
        // Idle.until reports whether the condition came true in time. rt-fresh and at-fresh are
        // the tokens the server's grant answer carries.
        assertTrue(Idle.until(() -> "rt-fresh".equals(AuthStore.getOAuthRefreshToken())));
        assertEquals("at-fresh", AuthStore.getOAuthAccessToken());
        // Takes the first request to /oauth2/token; findFirst().get() throws if none was sent.
        StandInServer.Request grant = server.requests().stream()
                .filter(request -> request.path.equals("/oauth2/token")).findFirst().get();
        // The form body must hold the refresh grant followed by the old refresh token, in that
        // order.
        assertTrue(grant.body, grant.body.contains("grant_type=refresh_token&refresh_token=rt-old"));
    }

    @Test
    @Config(application = StartApplication.class)
    public void aRefusedSessionRefreshStillLetsTheSplashGoOn() throws Exception {
        // a member's session kept from an earlier run, whose profile was never fetched
        AuthStore.setIsGuest(false);
        AuthStore.setOAuthRefreshToken("rt-old");
        List<Intent> splash = new ArrayList<>();
        // Collects every broadcast_splash_screen intent sent through LocalBroadcastManager. A
        // non-empty list means the splash was told to go on.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                splash.add(intent);
            }
        }, new IntentFilter("broadcast_splash_screen"));
        // the server refuses the refresh token: only stubs/server/data answers, and it has no /oauth2/token
        int port = URI.create(server.url()).getPort();
        server.stop();
        // Only stubs/server/data answers now, so the token request gets no grant.
        server = StandInServer.start(port, new File("stubs/server/data"));
        try {
            Robolectric.buildService(AppAssetsUpdateService.class).create();
            // The token request must reach the server first; only then is the splash broadcast
            // awaited.
            assertTrue(Idle.until(() -> server.requests().stream().anyMatch(request -> request.path.equals("/oauth2/token"))));
            assertTrue(Idle.until(() -> !splash.isEmpty()));
        } finally {
            // The finally block restarts the full server on the same port, even after a failed
            // assert, so later tests get the token answers back.
            server.stop();
            server = StandInServer.start(port, new File("src/test/resources/server/sdks"), new File("stubs/server/data"));
        }
    }

    private void startSchedule(String action) {
        // create then startCommand(0, 1) hands the action intent to the service with flags 0 and
        // start id 1.
        Robolectric.buildService(ScheduleTaskService.class, new Intent(action)).create().startCommand(0, 1);
    }

    @Test
    public void scheduleSetsAndCancelsTheWindowsAndAFenceNotifies() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        startSchedule(ScheduleTaskService.ACTION_START_SCHEDULE_TASK_SERVICE);
        // The start sets four alarms. The checks below require two that target TableMapService and
        // two that target ScheduleTaskService, each carrying ALARM_PERIOD_KEY.
        assertTrue(Idle.until(() -> alarms.getScheduledAlarms().size() == 4));
        List<String> targets = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            // Each alarm becomes a label: its target's short class name and whether the period
            // extra is present, such as ".service.TableMapService true". The checks below
            // therefore use endsWith.
            targets.add(target.getComponent().getShortClassName() + " " + target.hasExtra(TableMapService.ALARM_PERIOD_KEY));
        }
        assertEquals(2, targets.stream().filter(t -> t.endsWith("TableMapService true")).count());
        assertEquals(2, targets.stream().filter(t -> t.endsWith("ScheduleTaskService true")).count());

        startSchedule(ScheduleTaskService.ACTION_STOP_SCHEDULE_TASK_SERVICE);
        // The stop action must cancel every alarm the start set.
        assertTrue(Idle.until(() -> alarms.getScheduledAlarms().isEmpty()));

        // A mutable ArrayList, because putStringArrayListExtra takes that type.
        ArrayList<String> fences = new ArrayList<>(List.of("5521"));
        // The intent carries the extras GeofencingEvent reads: a dwell transition and one fence
        // id.
        Intent event = new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_DWELL)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS, fences);
        Robolectric.buildService(GeofenceService.class, event).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Idle.until(() -> shadowOf(notifications).getAllNotifications().size() == 1));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // Both strings are compared exactly; the title ends in a space with nothing after it.
        assertEquals("Stay in ", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("No table is available", shown.extras.getString(Notification.EXTRA_TEXT));
        // The content intent holds a back stack of intents. The last one is on top, and it opens
        // SplashScreenActivity.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        Intent opens = stack[stack.length - 1];
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    @Config(application = StartApplication.class)
    public void aWatchMessageAsksForNearbyRestaurantsOrUpcomingBookings() {
        ORWearableListenerService service = Robolectric.buildService(ORWearableListenerService.class).create().get();
        // Each lambda is the message handed in, and its one method returns "0" or "1". Between
        // them, the two must lead to a search request and an upcoming-bookings request.
        service.onMessageReceived(() -> "0");
        service.onMessageReceived(() -> "1");
        // endsWith allows any prefix before the API path.
        assertTrue(Idle.until(() -> server.requests().stream().anyMatch(request -> request.path.endsWith("/api/v7/search"))));
        assertTrue(Idle.until(() -> server.requests().stream().anyMatch(request -> request.path.endsWith("/biz/api/v1/booking/list/upcomingFirst"))));
    }
}
