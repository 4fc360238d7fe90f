/*
 * Hosts a single Sr2MoreInfoFragment in R.id.container, passing it the launching intent's extras
 * as its arguments, and titles the bar with the detail string.
 */
package com.norvitix.android.ui.activity.sr2.overview.moreinfo;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class Sr2MoreInfoActivity extends NorviTixSuperActivity {
	@Override
	public void initView(Bundle bs) {
		setContentView(R.layout.layout_sr2_more_info_activity);
		Sr2MoreInfoFragment sr2MoreInfoFragment;
		// The fragment is created only on a fresh start; after recreation the fragment manager
		// restores the one it already holds, tagged by its class name.
		if (bs == null) {
			sr2MoreInfoFragment = new Sr2MoreInfoFragment();
			sr2MoreInfoFragment.setArguments(getIntent().getExtras());
			FragmentManager fm = getSupportFragmentManager();
			fm.beginTransaction().replace(R.id.container, sr2MoreInfoFragment, Sr2MoreInfoFragment.class.getName()).commitAllowingStateLoss();
		}
	}

	@Override
	public void initTitleBar () {
		super.initTitleBar();
		setTitle(R.string.detail);
	}
}
