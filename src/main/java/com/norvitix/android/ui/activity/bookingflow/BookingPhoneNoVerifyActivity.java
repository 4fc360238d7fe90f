/*
 * Hosts a BookingPhoneNoVerifyFragment built from the intent extras in R.id.container, after
 * setting the status bar color and, only below Android O, fixing the orientation to portrait.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class BookingPhoneNoVerifyActivity extends NorviTixSuperActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(Color.parseColor("#19000000"));
        setContentView(R.layout.bookingflow_phone_input_activity);
        // From O onward this call is skipped, so orientation is not fixed here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                BookingPhoneNoVerifyFragment.newInstance(getIntent().getExtras())).commit();
    }
}
