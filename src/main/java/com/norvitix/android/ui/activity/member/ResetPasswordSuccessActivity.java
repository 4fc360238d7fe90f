/*
 * Hosts the screen shown after a password-reset email is sent. It puts a
 * ResetPasswordSuccessFragment, built from the "email" intent extra, into the shared container
 * layout, and sets a close-icon toolbar with an empty title.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ResetPasswordSuccessActivity extends NorviTixSuperActivity {
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // getStringExtra returns null when the "email" extra is absent, so the fragment then gets
        // a null address.
        transaction.replace(R.id.container, ResetPasswordSuccessFragment.newInstance(getIntent().getStringExtra("email")), null);
        transaction.commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        toolbar.setNavigationIcon(R.drawable.common_close);
        // The cast assumes the toolbar is a NorviTixToolBar whenever SDK mode is on.
        if(isEnableSDKMode) {
            ((NorviTixToolBar)toolbar).setLogoVisiblity(true);
        }
        setTitle("");
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK instead of the default cancelled result, then closes the screen.
        setResult(RESULT_OK);
        finish();
    }

}
