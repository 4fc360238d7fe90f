/*
 * Hosts RestaurantTipsWithKeywordFragment with the Intent extras and titles the screen with the
 * restaurant-selection string.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class RestaurantTipsWithKeywordActivity extends NorviTixSuperActivity {

    private RestaurantTipsWithKeywordFragment fragment;

    @Override
    public void initView(Bundle paramBundle) {
        setContentView(R.layout.mealinvitation_activity);

        this.fragment = new RestaurantTipsWithKeywordFragment();
        this.fragment.setArguments(getIntent().getExtras());
        // Skipped on recreation because the fragment manager restores the earlier fragment; add
        // expects an empty container.
        if (paramBundle == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container,
                            this.fragment).commit();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.write_review_select_restaurant));
    }
}
