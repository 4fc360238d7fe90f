/*
 * Reacts to the takeaway checkout outcome for the given activity. write shows a short toast when
 * the returned model lists failed items. RemoteActionCompatParcelizer acts only on status 417.
 * Reason code 100 offers a dialog whose button opens the time picker. Reason code 200 offers one
 * whose button clears the chosen date and time and restarts TakeAwayActivity with the same extras.
 * read does nothing.
 */
package com.norvitix.android.ui.activity.takeaway;

import android.content.Intent;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;

import unnamed.fetchDeferredAppLinkFromServer;

public final class TakeAwayActivity$5 implements fetchDeferredAppLinkFromServer {

    private TakeAwayActivity activity;

    public TakeAwayActivity$5(TakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void write(TakeAwayCheckOutModel responseBean) {
        // The toast needs a live activity and a non-null, non-empty failedItems. An empty list
        // leads to no message.
        if (!activity.isFinishing() && responseBean != null && responseBean.failedItems != null && !responseBean.failedItems.isEmpty()) {
            Toast.makeText(activity,
                    activity.getString(R.string.takeaway_basket_item_unavailable),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(int statusCode, TakeAwayCheckOutModel responseBean) {
        // Other status codes, and other reason codes under 417, are ignored.
        if (statusCode == 417) {
            if (responseBean.reasonCode == 100) {
                activity.showConfirmDialog(activity.getString(R.string.takeaway_order_time_unavailable), activity.getString(R.string.takeaway_change_time_button),
                        (v) -> activity.timePicker.openTimePicker());
            } else if (responseBean.reasonCode == 200) {
                activity.showConfirmDialog(activity.getString(R.string.takeaway_order_too_busy), activity.getString(R.string.ok), (v) -> {
                    activity.timePicker.clearDateTime();
                    Intent theIntent = new Intent(activity, TakeAwayActivity.class);
                    // These flags start the activity as the root of a cleared task, so the
                    // restarted screen does not stack on old instances. finish then closes this
                    // one.
                    theIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (activity.getIntent().getExtras() != null) {
                        theIntent.putExtras(activity.getIntent().getExtras());
                    }
                    activity.startActivity(theIntent);
                    activity.finish();
                });
            }
        }
    }

    @Override
    public final void read() {
    }
}
