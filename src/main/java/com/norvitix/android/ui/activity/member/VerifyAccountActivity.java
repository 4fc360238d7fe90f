/*
 * Hosts VerifyAccountFragment in the shared container layout, handing it the launching intent's
 * extras. The title reads "sign in", except in SDK mode, where the toolbar logo is shown and the
 * title is blank.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class VerifyAccountActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Replacing rather than adding keeps a single fragment in the container.
        fragmentManager.beginTransaction().replace(R.id.container, VerifyAccountFragment.newInstance(getIntent().getExtras())).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (isEnableSDKMode) {
            ((NorviTixToolBar) getToolbar()).setLogoVisiblity(true);
            setTitle("");
        } else {
            setTitle(R.string.login_sign_in);
        }
    }
}
