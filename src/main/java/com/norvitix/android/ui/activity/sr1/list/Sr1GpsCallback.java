/*
 * Handles the result of the location request started when the region dialog closes. On success and
 * on failure alike it shows the activity's list fragment for its current intent and clears the
 * window background that was set while the dialog was up.
 */
package com.norvitix.android.ui.activity.sr1.list;

import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.belritec.util.Log;

class Sr1GpsCallback implements GpsManagerBase.LocationCallback {
    final Sr1ListActivity sr1Activity;

    Sr1GpsCallback(Sr1ListActivity activity) {
        this.sr1Activity = activity;
    }

    @Override
    public void onLocationReceived(GpsManagerBase sender, NorviTixLocation location) {
        if (!sr1Activity.isFinishing()) {
            sr1Activity.showListFragment(sr1Activity.currentIntent);
            sr1Activity.getWindow().setBackgroundDrawable(null);
        }
    }

    @Override
    public void onLocationFailed(GpsManagerBase sender) {
        // The failure path does not check isFinishing; it logs any exception instead.
        try {
            sr1Activity.showListFragment(sr1Activity.currentIntent);
            sr1Activity.getWindow().setBackgroundDrawable(null);
        } catch (Exception e) {
            Log.e("Error on show SR1", e);
        }
    }
}
