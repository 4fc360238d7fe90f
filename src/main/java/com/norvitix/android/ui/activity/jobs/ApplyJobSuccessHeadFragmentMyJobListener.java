/*
 * Opens MyJobActivity when the apply-history button is tapped, leaving the current activity
 * running and recording no analytics, unlike the link in the success message.
 */
package com.norvitix.android.ui.activity.jobs;

import android.content.Intent;
import android.view.View;

import com.norvitix.android.ui.activity.jobs.myJob.MyJobActivity;

final class ApplyJobSuccessHeadFragmentMyJobListener implements View.OnClickListener {
    private ApplyJobSuccessHeadFragment fragment;

    ApplyJobSuccessHeadFragmentMyJobListener(ApplyJobSuccessHeadFragment applyJobSuccessHeadFragment) {
        this.fragment = applyJobSuccessHeadFragment;
    }

    @Override
    public final void onClick(View View) {
        Intent intent = new Intent(this.fragment.getActivity(), MyJobActivity.class);
        this.fragment.startActivity(intent);
    }
}
