/*
 * Starts the Uber login screen, handing it a trip's pick-up and arrival addresses and coordinates
 * as string intent extras. The extras use the public key constants declared here, so code that
 * reads them can use the same names. Callers get the shared instance through getInstance and then
 * call performUberLogin.
 */
package com.norvitix.android.ui.activity.uber;

import android.content.Context;
import android.content.Intent;

public class UberManager {

    public static final String UBER_FROM_KEY = "pick_up_from";
    public static final String UBER_TO_KEY = "pick_up_to";
    public static final String UBER_PICK_UP_LAT_KEY = "pick_up_lat";
    public static final String UBER_PICK_UP_LONG_KEY = "pick_up_long";
    public static final String UBER_ARRIVE_LAT_KEY = "arrive_lat";
    public static final String UBER_ARRIVE_LONG_KEY = "arrive_long";
    private static UberManager _UberManager = null;

    /**
     * Creates the single instance lazily. The whole check and creation run under the class lock,
     * so concurrent first calls all get the same object.
     */
    public static UberManager getInstance() {
        synchronized (UberManager.class) {
            if (_UberManager == null) {
                _UberManager = new UberManager();
            }
        }
        return _UberManager;
    }

    /**
     * All six values are passed through unchanged as string extras, and a null argument is stored
     * as a null extra. The given context starts the activity directly.
     */
    public void performUberLogin(Context context, String fromAddress, String toAddress, String pickUpLat, String pickUpLong,String arriveLat, String arriveLong) {

        Intent intent = new Intent(context, UberLoginActivity.class);

        intent.putExtra(UBER_FROM_KEY, fromAddress);
        intent.putExtra(UBER_TO_KEY, toAddress);
        intent.putExtra(UBER_PICK_UP_LAT_KEY, pickUpLat);
        intent.putExtra(UBER_PICK_UP_LONG_KEY, pickUpLong);
        intent.putExtra(UBER_ARRIVE_LAT_KEY, arriveLat);
        intent.putExtra(UBER_ARRIVE_LONG_KEY, arriveLong);

        context.startActivity(intent);
    }
}
