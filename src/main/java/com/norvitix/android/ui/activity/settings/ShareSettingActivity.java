/*
 * Shows SettingShareTypeFragment in the settings layout's container, with the share-to-Facebook
 * string as the screen title.
 */
package com.norvitix.android.ui.activity.settings;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class ShareSettingActivity extends NorviTixSuperActivity {

    public static final int SHARE_TYPE = 2;
    private SettingShareTypeFragment shareFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        // A fresh fragment is added only on first creation; after recreation the restored one is
        // looked up by container ID, so the field points at the live fragment and none is
        // duplicated.
        if (savedInstanceState == null) {
            shareFragment = new SettingShareTypeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, shareFragment).commit();
        } else {
            shareFragment = (SettingShareTypeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.share_share_to_facebook);
    }
}
