/*
 * Hosts a single work-experience form fragment and puts a confirmation dialog in front of the back
 * button. initView adds the fragment under its class name on first creation. After recreation it
 * looks the fragment up again by that same tag, so workExpFragment points at the restored instance
 * rather than a new one. onBackPressed asks that fragment whether to confirm, and only the
 * dialog's negative button carries out the activity's default back handling.
 */
package com.norvitix.android.ui.activity.jobs.exp;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;


public class WorkExpActivity extends NorviTixSuperActivity {

    private WorkExpFragment workExpFragment;

    @Override
    public void initView(Bundle bundle){
        setContentView(R.layout.layout_work_exp_activity);
        if (bundle == null){
            workExpFragment = new WorkExpFragment();
            // The launching intent's extras become the fragment's arguments, so whatever the
            // caller put in the intent reaches the form.
            workExpFragment.setArguments(getIntent().getExtras());
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, workExpFragment, WorkExpFragment.class.getName());
            fragmentTransaction.commit();
        } else {
            // The tag must match the one used in the replace call; if the lookup returns null, the
            // field stays null and onBackPressed skips the dialog.
            workExpFragment = (WorkExpFragment) getSupportFragmentManager().findFragmentByTag(WorkExpFragment.class.getName());
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.job_application_form_workexp);
    }

    @Override
    public void onBackPressed() {
        // Ask for confirmation before leaving with unsaved changes
        boolean isConfirmCancel = workExpFragment != null && workExpFragment.isValid();
        if (isConfirmCancel) {
            CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putString("message", getString(R.string.more_about_you_detail_cancel_alert));
            args.putString("positiveBtnString", getString(R.string.alert_stay));
            args.putString("negativeBtnString", getString(R.string.alert_leave_now));
            commonConfirmDialogFragment.setArguments(args);

            // Only the leave-now button is wired here; it calls the superclass handler directly,
            // bypassing this override so the dialog is not shown again.
            commonConfirmDialogFragment.setNegativeClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WorkExpActivity.super.onBackPressed();
                }
            });

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(commonConfirmDialogFragment, CommonConfirmDialogFragment.class.getName());
            fragmentTransaction.commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
