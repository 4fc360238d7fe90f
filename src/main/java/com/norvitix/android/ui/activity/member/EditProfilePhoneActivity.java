/*
 * Screen that hosts EditProfilePhoneFragment in the shared common_activity container, passes the
 * launching intent's extras to it as arguments, and uses the update-phone header as its title.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class EditProfilePhoneActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, EditProfilePhoneFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.update_phone_number_header);
    }
}
