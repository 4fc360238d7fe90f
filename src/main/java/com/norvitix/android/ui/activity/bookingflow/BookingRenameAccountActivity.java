package com.norvitix.android.ui.activity.bookingflow;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * The rename-account screen the booking result and the job-apply success header open for a
 * result: hosts BookingRenameAccountFragment with the launch extras as its arguments; the fragment
 * sets RESULT_OK and finishes this activity once the new name is saved. Written from its callers,
 * as EditProfileUserNameActivity.
 */
public class BookingRenameAccountActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        BookingRenameAccountFragment fragment = new BookingRenameAccountFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.register_username));
    }
}
