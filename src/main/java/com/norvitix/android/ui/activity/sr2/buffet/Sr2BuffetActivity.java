/*
 * Hosts the buffet listing screen by inflating a container layout and placing a Sr2BuffetFragment
 * in it, passing along the launching intent's extras as its arguments. When a POI is present,
 * resuming logs a screen view and going back logs an event, both keyed by the POI id. On back, the
 * fragment's isDataChanged flag decides whether the caller receives result code 1 or
 * RESULT_CANCELED.
 */
package com.norvitix.android.ui.activity.sr2.buffet;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;

public class Sr2BuffetActivity extends NorviTixSuperActivity {

    private PoiModel poiModel = null;
    private Sr2BuffetFragment buffetFragment;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        this.poiModel = getPoiModel();
        buffetFragment = new Sr2BuffetFragment();
        // The fragment reads flags such as "special_Listing_sr1" from these arguments, so it needs
        // the intent extras.
        buffetFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, buffetFragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.poiModel != null) {
            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.SR2BuffetShopId.getGaTagName() + poiModel.poiId);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.title_buffet);
    }


    @Override
    public void onBackPressed() {
        if (this.poiModel != null) {
            AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIBUFFETBACK.getGaTagName(), "POIID:" + poiModel.poiId
                    + "; CityID:" + mRegionID);
        }
        // buffetFragment is created only in initView, so this depends on initView having run
        // before back is pressed.
        if (buffetFragment.isDataChanged()) {
            // 1 is the same code Sr2BuffetFragment treats as a change when a screen it opened
            // returns.
            setResult(1);
        } else {
            setResult(RESULT_CANCELED);
        }
        // The result is set before calling super so that it is already in place when the activity
        // finishes.
        super.onBackPressed();
    }
}
