/*
 * Hosts the Uber login fragment in a generic container layout and asks for confirmation before
 * leaving. initView hands the launching intent's extras to the fragment, and initTitleBar hides
 * the action bar. A back press opens a leave dialog, and only a positive answer ends the activity,
 * with RESULT_CANCELED and an isUserCancel flag.
 */
package com.norvitix.android.ui.activity.uber;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.UBerLeaveDialogFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;

public class UberLoginActivity extends NorviTixSuperActivity {


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // Extras are null when the activity is started without any, so an empty bundle is passed
        // instead; this keeps the fragment's getArguments().getString lookups from failing.
        UberLoginFragment fragment = UberLoginFragment.create(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("Uber");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never closes the screen directly, and
        // onNegative leaves the user on the page.
        UBerLeaveDialogFragment dialogFragment = UBerLeaveDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent();
                intent.putExtra("isUserCancel", true);
                UberLoginActivity.this.setResult(RESULT_CANCELED, intent);
                finish();
            }

            @Override
            public void onNegative() {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getName());
    }

}
