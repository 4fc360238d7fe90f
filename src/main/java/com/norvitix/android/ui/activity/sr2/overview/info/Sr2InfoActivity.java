/*
 * Shows Sr2InfoFragment full screen and gives it all of the intent's extras as its arguments.
 */
package com.norvitix.android.ui.activity.sr2.overview.info;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Hosts Sr2InfoFragment: the shop information a paid restaurant account publishes (the
 * restaurant travels under "PARAM_POI_MODEL_KEY").
 */
public class Sr2InfoActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        Sr2InfoFragment fragment = new Sr2InfoFragment();
        // The fragment reads the restaurant from the same keys the caller put in the intent.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, Sr2InfoFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
