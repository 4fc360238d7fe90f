/*
 * Hosts a fragment showing when a menu is available, passing it every intent extra as arguments.
 * On each resume it logs a screen view tagged with the POI id.
 */
package com.norvitix.android.ui.activity.emenu.activity;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.emenu.fragment.EMenuAvailabilityFragment;

import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;

public class EMenuAvailabilityActivity extends NorviTixSuperActivity {


    private EMenuAvailabilityFragment mFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_emenu_availability);

        mFragment = new EMenuAvailabilityFragment();
        // The fragment receives the activity's intent extras unchanged as its arguments.
        mFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.sr2MenuContainer, mFragment)
                .commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.emenu_category_provide_time));
    }

    @Override
    public void onResume() {
        super.onResume();
        int poiID = getIntent().getIntExtra("poi_id", -1);
        // Ids of zero or less, including the -1 default when the extra is absent, skip the screen
        // log.
        if (poiID > 0) {
            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.SR2EmenuTime.getGaTagName() + poiID);
        }
    }

}
