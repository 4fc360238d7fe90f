package com.norvitix.android.ui.activity.jobs.applyForm;

import android.view.View;

/**
 * Each tap delegates to the fragment; the listener keeps no state.
 */
final class JobApplyFormFragment$11 implements View.OnClickListener {
    private JobApplyFormFragment fragment;

    JobApplyFormFragment$11(JobApplyFormFragment jobApplyFormFragment) {
        this.fragment = jobApplyFormFragment;
    }

    public final void onClick(View view) {
        this.fragment.openSingleUploadPhotoList();
    }
}
