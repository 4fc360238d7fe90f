/*
 * Hosts the takeaway basket screen by placing a TakeAwayBasketFragment in the shared container
 * layout. The intent's extras become the fragment's arguments, and back presses reach the fragment
 * before the default handling.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class TakeAwayBasketActivity extends NorviTixSuperActivity {

    TakeAwayBasketFragment takeAwayBasketFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        takeAwayBasketFragment = new TakeAwayBasketFragment();
        // The fragment reads poi_id, SHOW_TIME_PICKER_KEY and walking_distance_model from these
        // arguments, so they must be set before the commit.
        takeAwayBasketFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, takeAwayBasketFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.takeaway_order_basket));
    }

    @Override
    public void onBackPressed() {
        // The fragment's return value is ignored. It sets a cancelled result carrying the picked
        // time, and super then closes the activity.
        takeAwayBasketFragment.onBackPressed();
        super.onBackPressed();
    }

}
