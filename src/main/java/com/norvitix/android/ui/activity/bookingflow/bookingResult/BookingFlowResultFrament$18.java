/*
 * Click listener for a BookingFlowResultFrament. It logs an analytics event in the MYORrelated
 * group with the MYORAMLCONNECT action name, then runs the fragment helper access$10400.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import android.view.View;

import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
class BookingFlowResultFrament$18 implements View.OnClickListener {
    final BookingFlowResultFrament this$0;

    BookingFlowResultFrament$18(final BookingFlowResultFrament this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) {
        // The label joins the value from access$10000 with a fixed source; a value of 12 gives
        // "CityID:12; Sr:bookingSuccess".
        AnalyticsTracker.getInstance().trackEvent(this.this$0.getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORAMLCONNECT.getGaTagName(), "CityID:" + BookingFlowResultFrament.access$10000(this.this$0) + "; Sr:bookingSuccess");
        // Tracking comes first, so the event is logged before the helper acts.
        BookingFlowResultFrament.access$10400(this.this$0);
    }
}
