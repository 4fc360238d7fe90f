/*
 * Hosts ResetPasswordFragment in the shared container, passes the intent extras as its arguments,
 * and asks for confirmation before the user leaves.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class ResetPasswordActivity extends NorviTixSuperActivity {
    //region Life Cycle

    @Override
    public void initView(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays while
        // the password is being reset.
        getWindow().setFlags(LayoutParams.FLAG_SECURE,
                LayoutParams.FLAG_SECURE);
        setContentView(R.layout.common_activity);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ResetPasswordFragment.newInstance(getIntent().getExtras()))
                .commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        toolbar.setNavigationIcon(R.drawable.common_close);
        // In SDK mode the toolbar also shows the logo; the close icon and the reset-password title
        // are set in both cases.
        if (isEnableSDKMode) {
            ((NorviTixToolBar) toolbar).setLogoVisiblity(true);
        }
        setTitle(R.string.reset_password_header);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It opens a confirm dialog whose stay button does
        // nothing more, and whose leave button reports RESULT_CANCELED to the caller and then
        // finishes.
        showCommonConfirmDialog(
                null,
                getString(R.string.forget_password_leaving_dialog_msg),
                getString(R.string.alert_stay),
                getString(R.string.alert_leave_now),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stay
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                },
                true,
                null);
    }
    //endregion

}
