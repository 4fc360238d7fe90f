/*
 * Installs FcmPushHelper as PushManager's instance before each test, then feeds push data to
 * NorviTixFcmIntentService.onMessageReceived and reads what NotificationManager shows. The tests
 * cover the channel picked from priority, the text taken from alert, and the tap intent's target
 * and extras. They also check the fallback to the news channel for an unknown priority, and that a
 * failed image fetch still shows the text.
 */
package com.norvitix.android.push;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import unnamed.FcmPushHelper;
import unnamed.PushManager;

/**
 * A push message as Firebase hands it to the app's messaging service: the push manager registered
 * at start shows it as a notification on the channel of its priority, opening PushActivity with
 * the message's data.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private Context context;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Set before every test, so both the service and PushManager.getInstance() find this
        // helper.
        PushManager.setInstance(new FcmPushHelper());
    }

    @Test
    public void aPushMessageIsShownAndOpensPushActivity() {
        // create() runs onCreate, so the service is set up before a message reaches it.
        NorviTixFcmIntentService service = Robolectric.buildService(NorviTixFcmIntentService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("alert", "Your table is ready");
        data.put("or_type", "12");
        // Priority 1 is expected to pick the reminder channel asserted below.
        data.put("priority", "1");

        // The RemoteMessage is built straight from the data map, so only data fields, with no
        // notification payload, reach the service.
        service.onMessageReceived(new RemoteMessage(data));

        assertEquals(1, notifications.getActiveNotifications().length);
        Notification notification = notifications.getActiveNotifications()[0].getNotification();
        assertEquals("norvitix_channel_reminder", notification.getChannelId());
        assertEquals("Your table is ready", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        // The content PendingIntent's saved Intent shows the activity a tap opens, and that
        // or_type is copied from the push data.
        Intent opened = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.norvitix.android.push.PushActivity", opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("or_type"));
    }

    @Test
    public void aMessageOfNoKnownTypeOrPriorityGoesToTheNewsChannel() {
        // This test calls initialize itself before showing a notification directly, passing a
        // sender and a small icon.
        PushManager.getInstance().initialize(context, "sender", android.R.drawable.ic_dialog_info, 0, null);

        Intent intent = new Intent();
        // A priority that is not a recognised value, with no type given, must still land on a
        // channel: the news one.
        intent.putExtra("priority", "x");
        // 1001 is the notification id, used below to look the notification up in the shadow.
        PushManager.getInstance().showPushNotification("New offers nearby", intent, 1001);

        assertEquals("norvitix_channel_news", Shadows.shadowOf(notifications).getNotification(1001).getChannelId());
    }

    @Test
    public void aPushWhoseImageCannotBeLoadedIsStillShownWithItsText() throws InterruptedException {
        NorviTixFcmIntentService service = Robolectric.buildService(NorviTixFcmIntentService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("alert", "Dim sum week starts today");
        // The image address is one the test expects to fail, so the text must be shown without an
        // image.
        data.put("attachment-url", "http://127.0.0.1:1/dim-sum.png");

        service.onMessageReceived(new RemoteMessage(data));

        // The image is fetched on Glide's threads; its outcome comes back on the main looper.
        for (long end = System.currentTimeMillis() + 20_000;
                notifications.getActiveNotifications().length == 0 && System.currentTimeMillis() < end; ) {
            // Loops until one notification is active or 20 seconds pass. idle runs the main-looper
            // tasks that the image outcome posted, and the sleep gives the loading threads time
            // between passes.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The message reports a wait that ran out rather than a bare count mismatch.
        assertEquals("the push was never shown", 1, notifications.getActiveNotifications().length);
        Notification notification = notifications.getActiveNotifications()[0].getNotification();
        assertEquals("Dim sum week starts today", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
    }
}
