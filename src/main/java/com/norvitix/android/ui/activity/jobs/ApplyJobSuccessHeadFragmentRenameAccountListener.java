/*
 * Launches BookingRenameAccountActivity for a result when the rename-account button is tapped.
 * Request code 3631 must stay equal to the one ApplyJobSuccessHeadFragment.onActivityResult
 * checks, which hides the button on RESULT_OK.
 */
package com.norvitix.android.ui.activity.jobs;

import android.content.Intent;
import android.view.View;

import com.norvitix.android.ui.activity.bookingflow.BookingRenameAccountActivity;

final class ApplyJobSuccessHeadFragmentRenameAccountListener implements View.OnClickListener {
    private ApplyJobSuccessHeadFragment fragment;

    ApplyJobSuccessHeadFragmentRenameAccountListener(ApplyJobSuccessHeadFragment applyJobSuccessHeadFragment) {
        this.fragment = applyJobSuccessHeadFragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), BookingRenameAccountActivity.class);
        this.fragment.startActivityForResult(intent, 3631);
    }
}
