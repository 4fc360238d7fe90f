/*
 * Hosts the phone-number confirmation fragment. initView sets a translucent status bar, inflates
 * the container layout, locks the screen to portrait except on Android 8.0 (API 26), and places a
 * fragment built from the launching intent's extras into the container.
 */
package com.norvitix.android.ui.activity.phoneVerification;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class PhoneNoVerifyActivity  extends NorviTixSuperActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(Color.parseColor("#19000000"));
        setContentView(R.layout.activity_booking_flow_login);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        PhoneNoVerifyFragment fragment = PhoneNoVerifyFragment
                .newInstance(getIntent().getExtras());
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, but the change can be lost if the activity is later restored.
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.container,
                        fragment
                )
                .commitAllowingStateLoss();
    }
}
