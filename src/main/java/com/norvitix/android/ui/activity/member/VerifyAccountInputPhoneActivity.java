/*
 * Hosts VerifyAccountInputPhoneFragment with the launching intent's extras and shows an
 * update-phone title, or only the logo in SDK mode. The toolbar has no navigation icon, and
 * pressing back always reports a cancelled result to the caller.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class VerifyAccountInputPhoneActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, VerifyAccountInputPhoneFragment.newInstance(getIntent().getExtras())).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (isEnableSDKMode) {
            ((NorviTixToolBar) getToolbar()).setLogoVisiblity(true);
            setTitle("");
        } else {
            setTitle(R.string.update_phone_number_header);
        }
        // Leaves back as the only way out of the screen, through onBackPressed.
        toolbar.setNavigationIcon(null);
    }

    @Override
    public void onBackPressed() {
        // The result is set before the default back handling finishes the activity, so the caller
        // sees RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
