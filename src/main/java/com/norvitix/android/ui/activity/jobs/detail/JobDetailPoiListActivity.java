/*
 * Hosts the job's branch list fragment and titles the screen with the point-of-interest count from
 * the launching intent.
 */
package com.norvitix.android.ui.activity.jobs.detail;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class JobDetailPoiListActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // The intent extras become the fragment's arguments, which is where it reads poiSize and
        // pois.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, JobDetailPoiListBranchesFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.job_details_poi_list_title, "" + getIntent().getIntExtra("poiSize", -1)));
    }

}
