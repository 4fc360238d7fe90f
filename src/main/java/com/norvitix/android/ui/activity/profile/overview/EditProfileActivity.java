/*
 * Hosts the profile editing fragment in a common container and guards leaving it. The intent's
 * extras go straight to the fragment, and the isRegister extra puts the screen in a mode with no
 * navigation icon and no back handling; otherwise unsaved edits trigger a stay-or-leave
 * confirmation.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class EditProfileActivity extends NorviTixSuperActivity {

    /**
     * Kept so onBackPressed can ask the fragment whether it is active and has unsaved edits.
     */
    private EditProfileFragment profileFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);

        profileFragment = EditProfileFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, profileFragment).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.more_about_you_header);

        boolean isRegister = getIntent().getBooleanExtra("isRegister", false);
        if (isRegister) {
            toolbar.setNavigationIcon(null);
        }
    }

    @Override
    public void onBackPressed() {
        // In register mode the back press is swallowed entirely, matching the removed navigation
        // icon.
        if (!getIntent().getBooleanExtra("isRegister", false)) {
            // Leaves at once when the fragment is missing, inactive or clean; only a live fragment
            // with pending edits gets the dialog.
            if (profileFragment == null || !profileFragment.isActive() || !profileFragment.isDirty()) {
                super.onBackPressed();
            } else {
                CommonConfirmDialogFragment dialog = new CommonConfirmDialogFragment();
                Bundle args = new Bundle();
                args.putString("message", getString(R.string.more_about_you_detail_cancel_alert));
                args.putString("positiveBtnString", getString(R.string.alert_stay));
                args.putString("negativeBtnString", getString(R.string.alert_leave_now));
                dialog.setArguments(args);
                // Only the leave button is wired here, and it finishes the activity directly
                // instead of passing through this override again.
                dialog.setNegativeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Committed allowing state loss so showing the dialog after state is saved does
                // not throw.
                getSupportFragmentManager().beginTransaction()
                        .add(dialog, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
            }
        }
    }

}
