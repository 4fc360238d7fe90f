/*
 * Hosts a single MyOrderFragment, passing this activity's intent extras to it as arguments, and
 * reports the order-list screen to analytics each time the activity resumes.
 */
package com.norvitix.android.ui.activity.order;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;
public class MyOrderActivity extends NorviTixSuperActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
        currentFragment = new MyOrderFragment();
        currentFragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the commit go through even after state is saved, but that
        // change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment, MyOrderFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.MyOrderList.getGaTagName());
    }
}
