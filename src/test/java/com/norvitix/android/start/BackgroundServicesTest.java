package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.norvitix.android.service.GeofenceService;
import com.norvitix.android.service.ScheduleTaskService;
import com.norvitix.android.service.TableMapService;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The table-map services (A18): the schedule sets each booking window's start alarm (TableMapService)
 * and stop alarm, and stopping the schedule cancels them all; a geofence dwell event posts the
 * notification that opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    private void startSchedule(String action) {
        Robolectric.buildService(ScheduleTaskService.class, new Intent(action)).create().startCommand(0, 1);
    }

    @Test
    public void scheduleSetsAndCancelsTheWindowsAndAFenceNotifies() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        startSchedule(ScheduleTaskService.ACTION_START_SCHEDULE_TASK_SERVICE);
        assertTrue(Idle.until(() -> alarms.getScheduledAlarms().size() == 4));
        List<String> targets = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            targets.add(target.getComponent().getShortClassName() + " " + target.hasExtra(TableMapService.ALARM_PERIOD_KEY));
        }
        assertEquals(2, targets.stream().filter(t -> t.endsWith("TableMapService true")).count());
        assertEquals(2, targets.stream().filter(t -> t.endsWith("ScheduleTaskService true")).count());

        startSchedule(ScheduleTaskService.ACTION_STOP_SCHEDULE_TASK_SERVICE);
        assertTrue(Idle.until(() -> alarms.getScheduledAlarms().isEmpty()));

        ArrayList<String> fences = new ArrayList<>(List.of("5521"));
        Intent event = new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_DWELL)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS, fences);
        Robolectric.buildService(GeofenceService.class, event).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Idle.until(() -> shadowOf(notifications).getAllNotifications().size() == 1));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Stay in ", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("No table is available", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        Intent opens = stack[stack.length - 1];
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());
    }
}
