/*
 * Hosts BookingVerificationPhoneFragment in a single container, giving it the launching intent's
 * extras as arguments, and titles the screen for phone verification.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class BookingPhoneVerificationActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_layout);
        // replace leaves only the one fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, BookingVerificationPhoneFragment.newInstance(getIntent().getExtras())).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.tablemap_verify_phone_number);
    }
}
