/*
 * Hosts PaymentWebViewFragment in the container of common_activity under the title "Booking
 * Deposit", and passes back presses to the fragment first.
 */
package com.norvitix.android.ui.activity.webview;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class PaymentWebViewActivity extends NorviTixSuperActivity {

    private PaymentWebViewFragment fragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // On a fresh start the fragment is built from the intent extras; after recreation the
        // restored fragment is looked up, so a second one is never added.
        if (savedInstanceState == null) {
            fragment = PaymentWebViewFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
            fragment = (PaymentWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("Booking Deposit");
    }

    @Override
    public void onBackPressed() {
        // The activity handles back only when the fragment's onBackPressed returns true; otherwise
        // pressing back does nothing more here.
        if (fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
