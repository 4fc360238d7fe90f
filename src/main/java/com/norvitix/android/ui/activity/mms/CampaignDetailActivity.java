/*
 * Hosts the campaign detail screen: it sets a common layout and places a CampaignDetailFragment in
 * its container, passing the launching intent's extras through as the fragment's arguments.
 */
package com.norvitix.android.ui.activity.mms;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class CampaignDetailActivity extends NorviTixSuperActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, CampaignDetailFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

    }
}
