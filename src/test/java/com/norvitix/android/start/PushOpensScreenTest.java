package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.push.NorviTixFcmIntentService;
import com.norvitix.android.push.NorviTixInstanceIDListenerService;
import com.norvitix.android.push.PushActivity;
import com.norvitix.android.ui.activity.gathering.GatheringDetailActivity;
import com.norvitix.android.ui.activity.gathering.GatheringDetailDialogFragment;
import com.norvitix.android.ui.activity.gathering.GatheringDetailFragment;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import server.StandInServer;

/**
 * A push message opening its screen: the messaging service shows the notification, its tap opens
 * PushActivity, which hands an event push (or_type 26) on to the splash as a gathering (10002);
 * the splash leads a returning user to HomeActivity, whose route opens the gathering's detail
 * (a guest is offered the login first). A new push token goes to the server (the stand-in answers
 * from src/test/resources/server/home), whose device id the settings keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PushOpensScreenTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/home"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void newTokenGoesToTheServer() throws Exception {
        NorviTixApplication app = (NorviTixApplication) RuntimeEnvironment.getApplication();
        StartScreen host = new StartScreen();
        host.declareServices(app);
        // Firebase's token refresh sets up push, then the messaging service is handed the new token.
        Robolectric.buildService(NorviTixInstanceIDListenerService.class).create().get().onTokenRefresh();
        Robolectric.buildService(NorviTixFcmIntentService.class).create().get().onNewToken("token-123");
        for (int round = 0; Idle.patient(round) && !"device-77".equals(app.getSettingManager().getUserDeviceId()); round++) {
            host.settle();
            Thread.sleep(50);
        }
        StandInServer.Request sent = server.requests().stream()
                .filter(request -> request.path.equals("/api/v3/User/UserDevice/Update")).findFirst().get();
        assertEquals("PUT", sent.method);
        assertTrue(sent.body, sent.body.contains("\"DeviceToken\":\"token-123\""));
        assertEquals("device-77", app.getSettingManager().getUserDeviceId());
    }

    @Test
    public void eventPushOpensTheGatheringDetail() throws Exception {
        NorviTixApplication app = (NorviTixApplication) RuntimeEnvironment.getApplication();
        StartScreen host = new StartScreen();
        host.declareServices(app);
        // A returning user: the region and language were chosen on an earlier run.
        app.getSettingManager().setFirstLaunch(false);
        // and let the app use the location then (home asks for it otherwise, before the push's screen)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        Map<String, String> data = new HashMap<>();
        data.put("alert", "Your friends voted");
        data.put("or_type", "26");
        data.put("eventId", "4321");
        data.put("regionId", "0");
        Robolectric.buildService(NorviTixFcmIntentService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = notifications.getActiveNotifications()[0].getNotification();
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushActivity.class.getName(), tapped.getComponent().getClassName());

        Activity push = Robolectric.buildActivity(PushActivity.class, tapped).setup().get();
        Intent splashIntent = shadowOf(push).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splashIntent.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, splashIntent).setup().get();
        Intent homeIntent = null;
        for (int round = 0; Idle.patient(round) && homeIntent == null; round++) {
            host.settle();
            homeIntent = shadowOf(splash).getNextStartedActivity();
            if (homeIntent == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(homeIntent);
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        host.settle();
        Intent target = shadowOf(home).getNextStartedActivity();
        assertNotNull(target);
        assertEquals(GatheringDetailActivity.class.getName(), target.getComponent().getClassName());

        FragmentActivity gathering = (FragmentActivity) Robolectric.buildActivity(GatheringDetailActivity.class, target)
                .setup().get();
        host.settle();
        // A guest is first offered the login; going on without it shows the gathering.
        DialogFragment offer = (DialogFragment) gathering.getSupportFragmentManager()
                .findFragmentByTag(GatheringDetailDialogFragment.TAG);
        TextView title = offer.getDialog().findViewById(R.id.title);
        assertEquals(gathering.getString(R.string.meal_invitation_openricer), title.getText().toString());
        offer.getDialog().findViewById(R.id.button_cancel).performClick();
        host.settle();
        assertTrue(gathering.getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof GatheringDetailFragment);
    }
}
