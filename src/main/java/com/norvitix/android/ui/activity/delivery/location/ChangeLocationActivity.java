package com.norvitix.android.ui.activity.delivery.location;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Hosts the change-location screen. Callers passing "IS_THEME" (the takeaway list, with its
 * "regionId", "count", "searchKey", "tag" and "enabledDistrictSearch" extras) get
 * ThemeChangeLocationFragment, the others ChangeLocationFragment. The fragment sets the result:
 * RESULT_OK with "changeLocationResultKey", or RESULT_CHANGE_LOCATION with a district pick.
 */
public class ChangeLocationActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        ChangeLocationFragment fragment = getIntent().getBooleanExtra("IS_THEME", false)
                ? new ThemeChangeLocationFragment() : new ChangeLocationFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
