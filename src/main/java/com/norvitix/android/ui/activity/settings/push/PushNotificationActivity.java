/*
 * Hosts the push notification settings fragment, forwarding the setting models list from the
 * launching intent as its arguments. On a back press it returns whether the job alert option is
 * on, always under RESULT_CANCELED, so the caller must read the extra rather than the result code.
 */
package com.norvitix.android.ui.activity.settings.push;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class PushNotificationActivity extends NorviTixSuperActivity {

    public static String EXTRA_SETTING_MODELS_KEY = "EXTRA_SETTING_MODELS";

    public static String IS_JOB_ALERT_OPEN_KEY = "IS_JOB_ALERT_OPEN";


    private PushNotificationFragment pushNotificationFragment;

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_setting);
        pushNotificationFragment = new PushNotificationFragment();
        Bundle argument = new Bundle();
        // Passed on under the same key; if the intent lacks the list, the fragment receives null
        // for it.
        argument.putParcelableArrayList(EXTRA_SETTING_MODELS_KEY, getIntent().getParcelableArrayListExtra(EXTRA_SETTING_MODELS_KEY));
        pushNotificationFragment.setArguments(argument);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, pushNotificationFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.setting_push_notification);
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // Reads the fragment's state at the moment of leaving, which relies on initView having
        // created the fragment.
        returnIntent.putExtra(IS_JOB_ALERT_OPEN_KEY, this.pushNotificationFragment.isJobAlertOpen());
        setResult(RESULT_CANCELED, returnIntent);
        super.onBackPressed();
    }
}
