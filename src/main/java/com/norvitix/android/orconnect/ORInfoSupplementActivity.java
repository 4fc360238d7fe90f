/*
 * Shows the common single-container layout and puts the fragment, built from the intent extras,
 * into it. The SDK mode flag is read from the same extras. The title bar shows no text, only the
 * logo.
 */
package com.norvitix.android.orconnect;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

/**
 * Activity hosting {@link ORInfoSupplementFragment}, passing on the intent extras.
 */
public class ORInfoSupplementActivity extends NorviTixSuperActivity {

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.common_activity);
		if (this.getIntent() != null && this.getIntent().getExtras() != null) {
			// The flag stays at its prior value when there are no extras, and defaults to false
			// when the key is missing.
			isEnableSDKMode = this.getIntent().getExtras().getBoolean("isEnableSDKMode", false);
		}
		// The extras are passed as is, even when null.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, ORInfoSupplementFragment.newInstance(this.getIntent().getExtras())).commit();
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		// An empty title leaves the toolbar logo as the only header content.
		setTitle("");
		((NorviTixToolBar) toolbar).setLogoVisiblity(true);
	}
}
