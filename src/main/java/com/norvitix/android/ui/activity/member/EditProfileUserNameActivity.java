/*
 * Screen that hosts EditProfileUserNameFragment in the common_activity container, passes the
 * launching intent's extras as its arguments, and uses the register_username string as its title.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class EditProfileUserNameActivity extends NorviTixSuperActivity {

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.common_activity);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, EditProfileUserNameFragment.newInstance(getIntent().getExtras()))
				.commitAllowingStateLoss();
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		setTitle(getString(R.string.register_username));
	}

}
