/*
 * Hosts PhoneRegisterFragment on a screen of its own, passing the launch extras through. It
 * reports the mobile signup screen to analytics, and the SDK-mode flag decides what the title bar
 * shows.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;
import android.view.WindowManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;

public class PhoneRegisterActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        // Marks the window content as secure, which blocks screenshots.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.common_activity);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing extras bundle or key leaves SDK mode off; initTitleBar reads this flag.
            isEnableSDKMode = getIntent().getExtras().getBoolean("isEnableSDKMode", false);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, PhoneRegisterFragment.newInstance(getIntent().getExtras()))
                .commit();
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.SIGNUPMOBILE.getGaTagName());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // SDK mode shows the toolbar logo with an empty title.
        if (isEnableSDKMode) {
            ((NorviTixToolBar) toolbar).setLogoVisiblity(true);
            setTitle("");
        } else {
            setTitle(R.string.login_join);
        }
    }
}
