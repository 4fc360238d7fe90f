/*
 * Hosts the booking phone-confirmation fragment, passing it the launching intent's extras, and
 * sets the SMS-verify header as the title.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class BookingVerificationPhoneConfirmActivity extends NorviTixSuperActivity {
    BookingVerificationPhoneConfirmFragment bookingVerificationPhoneConfirmFragment;

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_booking_verification_phone_confirm);
        // replace removes any fragment already added to frame_layout before adding this one.
        bookingVerificationPhoneConfirmFragment = BookingVerificationPhoneConfirmFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(
                R.id.frame_layout, bookingVerificationPhoneConfirmFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.registration_exp_sms_verify_header);
    }
}
