/*
 * Login screen that builds its views with setupViews and reacts when the inherited login flow
 * reports success. On success it runs any handler named in the arguments and returns RESULT_OK to
 * the caller, passing back the activity's quick-login model. It can also open the home screen's
 * job settings before finishing.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.HomeActivity;

import unnamed.ExtraHandler;
import unnamed.LoginArgs;
import unnamed.QuickLoginModel;

public class LoginFragment extends LoginWorkerFragment {

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView() {
        setupViews();
    }

    @Override
    protected void onLoginCompleted() {
        final FragmentActivity activity = getActivity();
        // Stops here if the fragment is no longer attached, since every step below needs the
        // activity.
        if (activity == null) {
            return;
        }

        if (getArguments() != null && getArguments().getString(LoginArgs.EXTRA_KEY) != null) {
            ExtraHandler.handle(activity, getArguments().getString(LoginArgs.EXTRA_KEY));
        }
        QuickLoginModel quickLoginModel = activity.getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL");

        final Intent intent = new Intent();
        if (quickLoginModel != null) {
            intent.putExtra("ARG_QUICK_LOGIN_MODEL", quickLoginModel);
        }
        // The result is set before finish so the calling screen receives it along with the
        // optional model.
        activity.setResult(Activity.RESULT_OK, intent);
        // When requested, opens HomeActivity with the same flag so that screen can show the job
        // settings.
        if (getArguments() != null && getArguments().getBoolean("open_job_setting", false)) {
            Intent intent1 = new Intent(activity, HomeActivity.class);
            intent1.putExtra("open_job_setting", true);
            startActivity(intent1);
        }
        activity.finish();
    }
}
