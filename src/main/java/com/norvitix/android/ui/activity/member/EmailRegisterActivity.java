/*
 * Sign-up screen for registering with an email address. It blocks screenshots, loads the
 * common_activity layout and, only on a fresh start, places a RegisterFragment built from the
 * launching intent's extras. Each time it is created it reports the email sign-up screen to
 * analytics.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;
import android.view.WindowManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;
public class EmailRegisterActivity extends NorviTixSuperActivity {

	@Override
	public void initView(Bundle savedInstanceState) {
		/******** turn off taking screenshot function ******/
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.common_activity);
		// On recreation the fragment manager restores the existing fragment, so a new one is added
		// only when savedInstanceState is null.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.container, (RegisterFragment) RegisterFragment.newInstance(new Object[]{getIntent().getExtras()}, -1408302251, 1408302251, (int) System.currentTimeMillis())).commit();
		}

		AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.SIGNUPEMAIL.getGaTagName());
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		setTitle(R.string.login_join);
	}
}
