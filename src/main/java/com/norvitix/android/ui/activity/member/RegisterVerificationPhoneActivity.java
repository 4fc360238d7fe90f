/*
 * Hosts RegisterVerificationPhoneFragment in a shared container layout, passes the intent extras
 * through as its arguments, and picks the toolbar look from those same extras.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;
import android.text.TextUtils;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class RegisterVerificationPhoneActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, RegisterVerificationPhoneFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        // A non-empty "clientkey" extra marks an SDK launch; without a quick-login model the
        // toolbar then shows the logo and an empty title, otherwise the SMS-verify header and a
        // close icon.
        boolean isFromSDK = getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("clientkey", ""));
        boolean isFromQuickLogin = getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL") != null;

        if (isFromSDK && !isFromQuickLogin) {
            ((NorviTixToolBar) toolbar).setLogoVisiblity(true);
            setTitle("");
        } else {
            setTitle(R.string.registration_exp_sms_verify_header);
            toolbar.setNavigationIcon(R.drawable.common_close);
        }
    }
}
