/*
 * Hosts EditProfileEmailFragment in a plain container layout, passes it the launching intent's
 * extras, and titles the screen with the email string.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class EditProfileEmailActivity extends NorviTixSuperActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // commitAllowingStateLoss lets the replacement go ahead even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, EditProfileEmailFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.login_forgot_password_email);
    }
}
