/*
 * Hosts a ContactUsFragment in the container, passing it the intent extras, and makes back return
 * to it from any other visible fragment before leaving the screen.
 */
package com.norvitix.android.ui.activity.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class ContactUsActivity extends NorviTixSuperActivity {
	
	private ContactUsFragment contactUsFragment;
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setting);
		// A new instance is made on every initView call but is added only on first launch; after
		// recreation, back replaces other fragments with this new instance.
		contactUsFragment = new ContactUsFragment();
		contactUsFragment.setArguments(getIntent().getExtras());
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, contactUsFragment).commit();
		}
	}

	@Override
	public void onBackPressed() {
		boolean handled = false;
		for(Fragment fragment : getSupportFragmentManager().getFragments()) {
			// Any visible fragment other than a ContactUsFragment makes back swap the container
			// back to contactUsFragment instead of leaving.
			if(fragment!=null && fragment.isVisible() && !(fragment instanceof ContactUsFragment)) {
				getSupportFragmentManager().beginTransaction().replace(R.id.container, contactUsFragment).commit();
				handled = true;
				break;
			}
		}
		// When the fragment manager holds no fragments, back does nothing.
		if(!handled && !getSupportFragmentManager().getFragments().isEmpty()) {
			super.onBackPressed();
		}
	}
	
	@Override
	public void initTitleBar() {
		super.initTitleBar();
		setTitle(R.string.setting_contact_us);
	}

}
