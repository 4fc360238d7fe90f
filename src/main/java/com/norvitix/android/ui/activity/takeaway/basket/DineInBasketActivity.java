/*
 * Hosts the dine-in basket screen by placing a DineInBasketFragment in the shared container
 * layout. The intent's extras become the fragment's arguments, and back presses reach the fragment
 * before the default handling.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class DineInBasketActivity extends NorviTixSuperActivity {

    DineInBasketFragment dineInBasketFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        dineInBasketFragment = new DineInBasketFragment();
        // The fragment reads values such as isDeeplink and promotionId from these arguments, so
        // they must be set before the transaction commits.
        dineInBasketFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, dineInBasketFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.takeaway_order_basket));
    }

    @Override
    public void onBackPressed() {
        // The fragment is called before super, so its work runs while the activity is still open.
        dineInBasketFragment.onBackPressed();
        super.onBackPressed();
    }

}
