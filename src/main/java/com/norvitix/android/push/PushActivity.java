/*
 * Decides where a tapped push notification leads, then finishes at once. It ignores the tap while
 * a payment screen is active. Otherwise it reads "regionId" and "or_type" from the extras. An
 * event-detail type is turned into an event bundle; every other case opens the splash screen,
 * forwarding the original extras or none. The splash screen is started as a new task with
 * CLEAR_TOP, and the parsed region id is added as "deepLinkRegionID" to any bundle passed on.
 */
package com.norvitix.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;
import com.belritec.util.Log;


public class PushActivity extends Activity {

    // Push notification types
    public static final int code10018 = 10018;
    public static final int code10044 = 10044;
    public static final int code201 = 201;
    public static final int code33 = 33;
    public static final int code43 = 43;
    public static final int code10016 = 10016;
    public static final int code70 = 70;
    public static final int code102 = 102;
    public static final int code10045 = 10045;
    public static final int code21 = 21;
    public static final int code39 = 39;
    public static final int code10015 = 10015;
    public static final int code25 = 25;
    public static final int code41 = 41;
    public static final int code113 = 113;
    public static final int code24 = 24;
    public static final int code10001 = 10001;
    public static final int code10019 = 10019;
    public static final int code20 = 20;
    public static final int code19 = 19;
    public static final int code10003 = 10003;
    /**
     * Extras key carrying the notification type as a decimal string, not an int.
     */
    public static final String OR_TYPE_KEY = "or_type";
    public static final int code103 = 103;
    public static final int code105 = 105;
    public static final int code10020 = 10020;
    public static final int code10021 = 10021;
    public static final int code10011 = 10011;
    public static final int code42 = 42;
    public static final int code10014 = 10014;
    public static final int code10023 = 10023;
    public static final int code118 = 118;
    public static final int code10007 = 10007;
    public static final int code10046 = 10046;
    public static final int code10027 = 10027;
    public static final int code51 = 51;
    public static final int code32 = 32;
    public static final int code10000 = 10000;
    public static final int code60 = 60;
    public static final int code75 = 75;
    public static final int code10005 = 10005;
    public static final int code114 = 114;
    public static final int code10013 = 10013;
    public static final int code10024 = 10024;
    public static final int code10006 = 10006;
    public static final int code10002 = 10002;
    public static final int code115 = 115;
    public static final int code10012 = 10012;
    public static final int code10009 = 10009;
    public static final int code18 = 18;
    /**
     * The only type that onCreate handles specially; every other value falls through to the splash
     * screen.
     */
    public static final int EVENT_DETAIL_CODE = 26;
    public static final int code10025 = 10025;
    public static final int code10022 = 10022;
    public static final int code10008 = 10008;
    public static final int code10017 = 10017;
    public static final int code10026 = 10026;
    public static final int code10010 = 10010;
    /**
     * Stays -1 when the extras lack "regionId" or it does not parse as an int; openEvent treats -1
     * as no region.
     */
    private int regionId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Nothing is shown or registered in this case, so a tap during payment is dropped rather
        // than queued.
        if (NorviTixApplication.getInstance().hasPaymentActivity()) {
            Log.d("Under payment. Ignore push.");
            finish();
            return;
        }

        setContentView(com.norvitix.android.R.layout.activity_push);
        NorviTixApplication.getInstance().registerContext(PushActivity.this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // Parse failures are only logged; for example "abc" leaves regionId at -1.
                regionId = Integer.parseInt(bundle.getString("regionId", "-1"));
            } catch (Exception e) {
                Log.e("Error", e);
            }
            if (bundle.containsKey(OR_TYPE_KEY)) {
                int orType = -1;
                try {
                    // A missing value makes parseInt throw, and orType stays -1, so it reaches the
                    // default branch like any unknown type.
                    orType = Integer.parseInt(bundle.getString(OR_TYPE_KEY));
                } catch (Exception e) {
                    Log.e("Error", e);
                }

                switch (orType) {
                    // go to event
                    case EVENT_DETAIL_CODE:
                        // Parses like regionId: "42" gives 42, while a missing or bad value gives
                        // -1, which openEvent sends to the plain splash screen.
                        String eventIdStr = bundle.getString("eventId", "-1");
                        int eventId = -1;
                        try {
                            eventId = Integer.parseInt(eventIdStr);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                        openEvent(eventId);
                        // Return, because openEvent has already started the splash screen and
                        // finished this activity.
                        return;
                    // Default - open the splash screen
                    default:
                        startSplashScreen(bundle);
                }
            } else {
                // Without a type, all extras are still forwarded, along with the region id.
                startSplashScreen(bundle);
            }
        } else {
            startSplashScreen(null);
        }
    }

    private void startSplashScreen(Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(PushActivity.this, SplashScreenActivity.class);

        // NEW_TASK and CLEAR_TOP start the splash screen as a fresh entry point, clearing
        // activities above it in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        if (bundle != null) {
            // Writes into the caller's bundle. With a null bundle the intent carries no extras, so
            // even a parsed region id is dropped.
            bundle.putInt("deepLinkRegionID", regionId);
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    private void openEvent(int eventId) {
        // Checked before eventId, so a valid event without a region still falls back to the plain
        // splash screen.
        if (regionId == -1) {
            // regionId lost, open the splash screen
            startSplashScreen(null);
        } else if (eventId != -1) {
            // Only eventId is set on the model. For example, regionId 5 and eventId 42 give
            // or_type "10002", a "mealObject" with eventId 42, and deepLinkRegionID 5.
            EventModel eventModel = new EventModel();
            eventModel.eventId = eventId;
            Bundle bundle = new Bundle();
            bundle.putString(OR_TYPE_KEY, "10002");
            bundle.putParcelable("mealObject", eventModel);
            startSplashScreen(bundle);
        } else {
            // parse eventId error, open the splash screen.
            startSplashScreen(null);
        }
    }
}
