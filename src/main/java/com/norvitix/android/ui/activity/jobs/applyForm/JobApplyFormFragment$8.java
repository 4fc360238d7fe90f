package com.norvitix.android.ui.activity.jobs.applyForm;

import unnamed.onViewCaptured;

final class JobApplyFormFragment$8 implements onViewCaptured {
    final JobApplyFormFragment fragment;

    JobApplyFormFragment$8(JobApplyFormFragment jobApplyFormFragment) {
        this.fragment = jobApplyFormFragment;
    }

    public final void onCallback(Object obj) {
        // The check is posted to run 200 ms later, not immediately.
        this.fragment.rootView.postDelayed(new JobApplyFormFragment$8$3(this), 200);
    }
}
