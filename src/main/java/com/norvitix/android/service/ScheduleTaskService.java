/*
 * Arms and tears down AlarmManager alarms that repeatedly launch TableMapService during two fixed
 * daily windows, 08:00–16:00 and 17:00–22:00. The start action builds both windows and calls
 * setTableMapServiceAlarm. That method arms a 15-minute repeating alarm at the window start and,
 * through setStopTableMapServiceAlarm, a daily alarm at the window end that sends
 * ACTION_STOP_TABLE_MAP_SERVICE back to this service. That stop path cancels the start alarm, then
 * the stop alarm itself, and stops geofence monitoring. Each alarm is keyed by a Period's
 * setAlarmId or cancelAlarmId, so the same ids must be reused to cancel it.
 */
package com.norvitix.android.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import unnamed.GeofenceManager;
import com.belritec.util.Log;

public class ScheduleTaskService extends IntentService {


    public static final String ACTION_START_SCHEDULE_TASK_SERVICE = "ACTION_START_SCHEDULE_TASK_SERVICE";
    public static final String ACTION_STOP_SCHEDULE_TASK_SERVICE = "ACTION_STOP_SCHEDULE_TASK_SERVICE";
    public static final String ACTION_STOP_TABLE_MAP_SERVICE = "ACTION_STOP_TABLE_MAP_SERVICE";
    private static final String TAG = ScheduleTaskService.class.getSimpleName();


    public ScheduleTaskService() {
        super(TAG);
    }

    /**
     * Cancel matching uses only request codes and intent identity, so rebuilding the periods with
     * ids 1001–1004 finds the alarms armed by the start action; their times are only logged. The
     * first cancel targets request code 1000 for this service with no action.
     */
    public static void cancelScheduleTasks(Context context) {
        Intent intent = new Intent(context, ScheduleTaskService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        Log.d("cancelScheduleTasks success");

        Period morning = Period.createPeriod(1001, 1002, 8, 0, 16, 0);
        Period night = Period.createPeriod(1003, 1004, 17, 0, 22, 0);
        cancelTableMapServiceAlarm(context, morning);
        cancelTableMapServiceAlarm(context, night);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            Log.d(intent.getAction());
            switch (intent.getAction()) {
                case ACTION_START_SCHEDULE_TASK_SERVICE:
                    // These id pairs must match the ones in cancelScheduleTasks, or stopping would
                    // leave these alarms armed.
                    Period morning = Period.createPeriod(1001, 1002, 8, 0, 16, 0);
                    Period night = Period.createPeriod(1003, 1004, 17, 0, 22, 0);

                    setTableMapServiceAlarm(this, morning);
                    setTableMapServiceAlarm(this, night);
                    break;
                case ACTION_STOP_SCHEDULE_TASK_SERVICE:
                    cancelScheduleTasks(this);
                    break;
                case ACTION_STOP_TABLE_MAP_SERVICE:

                    // The period comes from the stop alarm's extras and carries the ids that
                    // setStopTableMapServiceAlarm used.
                    Period timePeriod = intent.getParcelableExtra(TableMapService.ALARM_PERIOD_KEY);
                    cancelTableMapServiceAlarm(this, timePeriod);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Mutates the passed period: startTime may move forward one day, or be replaced with now,
     * before it is placed in the alarm intent.
     */
    public static void setTableMapServiceAlarm(Context context, Period period) {

        // Today's period is already over, so start from tomorrow
        if (Period.isAfterEndTime(period)) {
            // Calendar is lenient by default, so day + 1 past the month's end rolls over; in a
            // 31-day month the 31st becomes the 1st of the next month.
            int day = period.startTime.get(Calendar.DAY_OF_MONTH);
            period.startTime.set(Calendar.DAY_OF_MONTH, day + 1);
        }

        // Already inside the period, so start right away
        if (Period.isWithinPeriod(period)) {
            // AlarmManager fires a trigger time at or before now right away, so work begins
            // without waiting for the next window.
            period.startTime = Calendar.getInstance();
            period.startTime.setTimeInMillis(System.currentTimeMillis());
        }


        Intent scheduleIntent = new Intent(context, TableMapService.class);
        scheduleIntent.putExtra(TableMapService.ALARM_PERIOD_KEY, period);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same class
        // and request code. Setting an alarm with an equal PendingIntent replaces the earlier
        // alarm, so rescheduling does not stack alarms.
        PendingIntent pendingIntent = PendingIntent.getService(context, period.setAlarmId, scheduleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);

        // The interval is 15 * 60 * 1000 = 900000 ms. Inexact repeating lets the system batch
        // deliveries, so runs may drift from exact quarter hours.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, period.startTime.getTimeInMillis(), 15 * 60 * 1000, pendingIntent);
        Log.d("setTableMapServiceAlarm=" + period);


        setStopTableMapServiceAlarm(context, period);
    }

    public static void setStopTableMapServiceAlarm(Context context, Period period) {

        // This repeats the past-end test from setTableMapServiceAlarm. When it holds, endTime
        // moves to tomorrow, so a call at 23:00 makes the first stop fire at tomorrow's 22:00.
        if (Period.isAfterEndTime(period)) {
            int day = period.endTime.get(Calendar.DAY_OF_MONTH);
            period.endTime.set(Calendar.DAY_OF_MONTH, day + 1);
        }


        Intent scheduleIntent = new Intent(context, ScheduleTaskService.class);
        scheduleIntent.setAction(ACTION_STOP_TABLE_MAP_SERVICE);
        scheduleIntent.putExtra(TableMapService.ALARM_PERIOD_KEY, period);
        PendingIntent pendingIntent = PendingIntent.getService(context, period.cancelAlarmId, scheduleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);

        // Repeats daily, but handling ACTION_STOP_TABLE_MAP_SERVICE cancels this very alarm
        // through cancelStopTableMapServiceAlarm on its first delivery.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, period.endTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        Log.d("setStopTableMapServiceAlarm=" + period);

    }

    /**
     * Extras play no part in PendingIntent matching, so no period extra is needed here; class,
     * action and cancelAlarmId are enough.
     */
    public static void cancelStopTableMapServiceAlarm(Context context, Period period) {


        // The stop alarm's own intent (setStopTableMapServiceAlarm), or the cancel matches nothing.
        Intent scheduleIntent = new Intent(context, ScheduleTaskService.class);
        scheduleIntent.setAction(ACTION_STOP_TABLE_MAP_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getService(context, period.cancelAlarmId, scheduleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        GeofenceManager.getInstance(context).stopMonitoring();

        Log.d("cancelStopTableMapServiceAlarm=" + period);

    }

    /**
     * Rebuilds the start alarm's intent with no action and setAlarmId to cancel it. It then
     * cancels the stop alarm, so one call removes both alarms of the period.
     */
    public static void cancelTableMapServiceAlarm(Context context, Period period) {

        Intent scheduleIntent = new Intent(context, TableMapService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, period.setAlarmId, scheduleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        GeofenceManager.getInstance(context).stopMonitoring();

        Log.d("cancelTableMapServiceAlarm=" + period);

        cancelStopTableMapServiceAlarm(context, period);

    }
}
