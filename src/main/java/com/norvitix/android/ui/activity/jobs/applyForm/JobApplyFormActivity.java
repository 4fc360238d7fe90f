/*
 * Hosts JobApplyFormFragment, built from this activity's extras, but only after both read and
 * write external-storage permissions are granted. initView checks read first, then write, and
 * requests the first one that is missing. onRequestPermissionsResult chains from the read grant to
 * the write request, and adds the form once both are held; a denial shows a dialog instead. Back
 * press always logs an event. With unsaved changes in the form it asks for confirmation before
 * leaving with RESULT_CANCELED; otherwise it cancels directly.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import androidx.fragment.app.FragmentTransaction;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.PermissionDialogHelper;
import androidx.core.app.ActivityCompat;

public class JobApplyFormActivity extends NorviTixSuperActivity {
    /**
     * Null until the permissions are granted and the fragment is attached. onBackPressed treats
     * null as having no unsaved changes.
     */
    private JobApplyFormFragment formFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // Write permission is checked only once read is already held, so each permission is
        // requested in its own round.
        if (ActivityCompat.checkSelfPermission((Context) this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    34534
            );
        } else if (ActivityCompat.checkSelfPermission((Context) this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    34535
            );
        } else {

            // Reuses a fragment already in the container, for example after recreation, rather
            // than adding a second copy.
            formFragment = (JobApplyFormFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (formFragment == null) {
                formFragment = JobApplyFormFragment.newInstance(getIntent().getExtras());
                FragmentTransaction setTabContainer = getSupportFragmentManager().beginTransaction();
                setTabContainer.replace(R.id.container, formFragment, null);
                setTabContainer.commit();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 34534) {
            // One permission was requested, so exactly one grant result is expected. An empty
            // result array takes the denied branch.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if ((ActivityCompat.checkSelfPermission((Context) this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    // request the WRITE_EXTERNAL_STORAGE permission as well
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            34535
                    );
                } else {
                    // Both permissions are now held, so the form can be created.
                    formFragment = JobApplyFormFragment.newInstance(getIntent().getExtras());
                    FragmentTransaction setTabContainer = getSupportFragmentManager().beginTransaction();
                    setTabContainer.replace(R.id.container, formFragment, null);
                    setTabContainer.commit();
                }

            } else {
                // permission was denied
                PermissionDialogHelper.showPermissionDeniedDialog(this, true, -1);
            }

        } else if (requestCode == 34535) {
            // The write grant is the last one needed, so the form is added at once.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                formFragment = JobApplyFormFragment.newInstance(getIntent().getExtras());
                FragmentTransaction setTabContainer = getSupportFragmentManager().beginTransaction();
                setTabContainer.replace(R.id.container, formFragment, null);
                setTabContainer.commit();

            } else {
                // permission was denied
                PermissionDialogHelper.showPermissionDeniedDialog(this, true, -1);
            }
        } else {
            // Request codes not used here are passed on to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.job_application_form_header));
    }

    @Override
    public void onBackPressed() {
        // The event is logged on every back press, even when the user then chooses to stay.
        AnalyticsTracker.getInstance().trackEvent
                (this, GAActionGroupEnum.JobRelated.getGaTagName(),
                        GAActionNameEnum.JOBBACK.getGaTagName(),
                        "CityID:" + mRegionID + "; Sr:jobSubmit");
        // Only the leave button gets a listener here.
        if (formFragment != null && formFragment.hasUnsavedChanges()) {
            CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", getString(R.string.job_application_leaving_dialog_msg));
            bundle.putString("positiveBtnString", getString(R.string.alert_stay));
            bundle.putString("negativeBtnString", getString(R.string.alert_leave_now));
            commonConfirmDialogFragment.setArguments(bundle);
            commonConfirmDialogFragment.setNegativeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RESULT_CANCELED means a caller that opened this form with request code 2,
                    // such as ApplySuccessPageJobListFragment, does not close its own page.
                    JobApplyFormActivity.this.setResult(Activity.RESULT_CANCELED);
                    JobApplyFormActivity.this.finish();
                }
            });
            FragmentTransaction setTabContainer = getSupportFragmentManager().beginTransaction();
            // The dialog is added with the class name as its tag and no container.
            setTabContainer.add(commonConfirmDialogFragment, CommonConfirmDialogFragment.class.getName());
            setTabContainer.commit();

        } else {
            // Leaving without changes also reports RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
