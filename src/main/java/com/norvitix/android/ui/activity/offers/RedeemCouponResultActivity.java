/*
 * Hosts RedeemCouponResultFragment with the launch extras as arguments under the restaurant coupon
 * title, and reports RESULT_OK to its caller whenever the user backs out.
 */
package com.norvitix.android.ui.activity.offers;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class RedeemCouponResultActivity extends NorviTixSuperActivity {

    private RedeemCouponResultFragment resultFragment;

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.mealinvitation_activity);
        // A new fragment is always added here, with no lookup for one restored into the container.
        resultFragment = new RedeemCouponResultFragment();
        if (getIntent().getExtras() != null) {
            resultFragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().add(R.id.container, resultFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        this.setTitle(getString(R.string.coupon_restaurant_coupon));
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
