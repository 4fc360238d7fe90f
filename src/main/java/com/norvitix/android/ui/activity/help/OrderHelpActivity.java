/*
 * Hosts the order help screen by placing an OrderHelpFragment, built from this activity's own
 * intent extras, into a shared container layout.
 */
package com.norvitix.android.ui.activity.help;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class OrderHelpActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.common_activity);

        // commitAllowingStateLoss still commits if the activity state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, OrderHelpFragment.newInstance(getIntent().getExtras()))
            .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.help);
    }
}
