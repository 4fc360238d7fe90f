/*
 * Hosts PhoneRegisterInputUserInfoFragment for the user-info step of registration. The screen
 * needs launch extras and closes at once without them. The title bar shows a logo or the sign-up
 * title depending on the clientkey and quick-login extras. Back is routed through a confirmation
 * dialog. Confirming returns RESULT_CANCELED, carrying any quick-login model the screen was
 * launched with.
 */
package com.norvitix.android.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

import unnamed.QuickLoginModel;

/**
 * Activity for input user info for register
 */
public class PhoneRegisterInputUserInfoActivity extends NorviTixSuperActivity {



    @Override
    public void initView(Bundle savedInstanceState) {
        // Without extras nothing is inflated and the screen closes at once.
        if (getIntent().getExtras() == null) {
            finish();
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            setContentView(R.layout.common_activity);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, PhoneRegisterInputUserInfoFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The logo replaces the title only when a non-empty clientkey is present and no
        // quick-login model was passed; otherwise the sign-up title is shown.
        boolean isValidClientKey = getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("clientkey", ""));
        boolean isNeedConnectToQuickLogin = getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL") != null;

        if (isValidClientKey && !isNeedConnectToQuickLogin) {

            ((NorviTixToolBar) toolbar).setLogoVisiblity(true);
            setTitle("");
        } else {
            setTitle(R.string.login_sign_up);
        }
    }

    /**
     * Back never closes the screen directly: it shows a confirmation dialog, and only that
     * dialog's positive button ends the screen.
     */
    @Override
    public void onBackPressed() {
        CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();
        fragment.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickLoginModel model = (QuickLoginModel) getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
                Intent i = new Intent();
                // A quick-login model the screen was launched with goes back in the cancel result,
                // so the caller receives it again.
                if (model != null) {
                    i.putExtra("ARG_QUICK_LOGIN_MODEL",model);
                }
                setResult(RESULT_CANCELED,i);
                finish();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("message", getString(R.string.register_leaving_dialog_msg));
        fragment.setArguments(bundle);
        // The dialog is added under its class name as tag, using commitAllowingStateLoss so a back
        // press after the state has been saved does not throw.
        getSupportFragmentManager().beginTransaction().add(fragment, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
    }
}
