package com.norvitix.android.ui.activity.bookingflow;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * The special-request picker BookingPreviewFragment opens for a result (request 1110): hosts
 * BookingSpecailRequestFragment with the launch extras (request text and the chosen requests) as
 * its arguments; the fragment sets the result and finishes this activity. Written from its
 * caller, as VoucherPoiSelectionActivity.
 */
public class BookingSpecialRequestActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, BookingSpecailRequestFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }
}
