/*
 * Hosts ContactUsContentFragment in the container, handing it the launching intent's extras so it
 * can prefill and return text under CONTENT_KEY.
 */
package com.norvitix.android.ui.activity.settings;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class ContactUsContentActivity extends NorviTixSuperActivity {
	
	public static final String CONTENT_KEY = "CONTENT_KEY";

	@Override
	public void initView(Bundle savedInstanceState) {
		ContactUsContentFragment contactUsFragment = new ContactUsContentFragment();
		contactUsFragment.setArguments(getIntent().getExtras());
		// Sets a canceled result up front, so leaving without confirming returns RESULT_CANCELED;
		// the fragment replaces it with RESULT_OK and the text.
		setResult(RESULT_CANCELED);
		
		setContentView(R.layout.activity_contact_us_content);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, contactUsFragment).commit();
		}
	}
	
	@Override
	public void initTitleBar() {
		super.initTitleBar();
		setTitle(R.string.setting_contact_us);
	}

}
