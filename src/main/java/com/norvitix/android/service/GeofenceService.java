/*
 * Handles geofence intents on the IntentService worker thread, and acts only on dwell transitions.
 * For a dwell, the triggering geofences' request ids become integer POI ids. GeofenceManager is
 * asked for the POI names, which form the title, and for the POI models, which shape the text and
 * the expanded view. Tapping the notification opens the splash screen through a back-stack pending
 * intent. Every notification is posted under id 0, so a newer dwell replaces the one already
 * shown.
 */
package com.norvitix.android.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.GeofenceManager;
import com.belritec.util.Log;
import unnamed.NotificationHelper;
import unnamed.BackStackIntentBuilder;

public class GeofenceService extends IntentService {
    protected static final String TAG = GeofenceService.class.getSimpleName();

    public GeofenceService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("onHandleIntent");

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An event with an error carries no usable transition, so it is logged and the intent is
        // dropped.
        if (geofencingEvent.hasError()) {
            Log.e(geofencingEvent.toString());
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            ArrayList<Integer> geofenceTransitionIds = getTransitionIds(geofencingEvent.getTriggeringGeofences());

            showTransitionNotification(geofenceTransition, geofenceTransitionIds);

        } else {
            // Log the error.
            Log.d("geofence_transition_invalid_type");
        }
    }

    /**
     * Builds the title suffix by joining, with ", ", the names GeofenceManager returns for the
     * ids. For example, names A and B give "A, B", and no names give an empty string.
     */
    private String getTransitionDetails(ArrayList<Integer> geofenceTransitionIds) {
        Log.d("getGeofenceTransitionDetails geofenceTransitionIds=" + geofenceTransitionIds);
        List<String> geofenceTriggeringPoiNames = GeofenceManager.getInstance(this).getPoiNames(geofenceTransitionIds);
        String geofenceTransitionDetails = TextUtils.join(", ", geofenceTriggeringPoiNames);
        Log.d("getGeofenceTransitionDetails=" + geofenceTransitionDetails);
        return geofenceTransitionDetails;
    }

    /**
     * Each request id must be a decimal integer string, so "12" and "7" give [12, 7]. Any other id
     * makes parseInt throw NumberFormatException out of onHandleIntent, and nothing is posted.
     */
    private ArrayList<Integer> getTransitionIds(List<Geofence> triggeringGeofences) {
        Log.d("getGeofenceTransitionIds");
        ArrayList<Integer> triggeringGeofencesIdsList = new ArrayList();
        for (Geofence geofence : triggeringGeofences) {
            triggeringGeofencesIdsList.add(Integer.parseInt(geofence.getRequestId()));
        }

        Log.d("geofenceTransitionIds=" + triggeringGeofencesIdsList);
        return triggeringGeofencesIdsList;
    }

    @SuppressLint("NewApi")
    private void showTransitionNotification(int geofenceTransition, ArrayList<Integer> geofenceTransitionIds) {
        List<PoiModel> poiList = GeofenceManager.getInstance(this).getPoisByIds(geofenceTransitionIds);

        NotificationHelper.NotificationBuilder builder = new NotificationHelper.NotificationBuilder(this);

        Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        // CLEAR_TOP is added only when more than one POI matched. With zero or one POI, the splash
        // activity is launched without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && poiList != null && poiList.size() > 1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The title is built from a second, separate name lookup rather than from poiList; for
        // example, label "Stay in " and names "A, B" give "Stay in A, B".
        final String contentTitle = getTransitionLabel(geofenceTransition) + getTransitionDetails(geofenceTransitionIds);
        Log.d("title=" + contentTitle);
        BackStackIntentBuilder backStackBuilder = BackStackIntentBuilder.getInstance(this);
        backStackBuilder.addParentStack(SplashScreenActivity.class);
        backStackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT means each notification reuses the same pending
        // intent, updated with the latest intent's extras.
        PendingIntent pendingIntent = backStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setSmallIcon(R.drawable.notify_logo)
                .setAutoCancel(true)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setContentTitle(contentTitle);

        Notification notification;
        // A null or empty POI list skips the per-POI text and falls through to the "No table is
        // available" message.
        if (poiList != null && poiList.size() > 0) {
            if (poiList.size() > 1) {
                // With several POIs, the badge number is the POI count and the collapsed text
                // names only the first. For example, three POIs starting with A give "Reserve in
                // A...Read More".
                builder.setNumber(poiList.size()).setContentText("Reserve in " + poiList.get(0).name + "...Read More");
            } else {
                builder.setContentText("Reserve in " + poiList.get(0).name);
            }

            notification = builder.build();
            // The expanded custom view is attached to the built Notification, not the builder, and
            // lists every POI name. For example, A, B and C give "Reserve in A, B, C".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && poiList.size() > 1) {
                RemoteViews bigView = new RemoteViews(this.getPackageName(), R.layout.item_notification);
                List<String> poiNames = new ArrayList<>();
                for (int i = 0; i < poiList.size(); i++) {
                    poiNames.add(poiList.get(i).name);
                }

                String notiText = "Reserve in " + TextUtils.join(", ", poiNames);
                bigView.setTextViewText(R.id.noti_content, notiText);

                notification.bigContentView = bigView;
            }
        } else {
            builder.setContentText("No table is available");
            notification = builder.build();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each call replace any notification this service posted before.
        notificationManager.notify(0, notification);
    }

    /**
     * Maps a transition constant to a title prefix that already ends in a space. An unknown value
     * gives an empty prefix, so the title is then just the names.
     */
    private String getTransitionLabel(int geofenceTransition) {
        String transitionString;
        switch (geofenceTransition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                transitionString = "Entered ";
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                transitionString = "Exited ";
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                transitionString = "Stay in ";
                break;
            default:
                transitionString = "";
        }

        return transitionString;
    }
}
