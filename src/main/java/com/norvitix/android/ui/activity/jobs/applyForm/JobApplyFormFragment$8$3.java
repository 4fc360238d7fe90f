package com.norvitix.android.ui.activity.jobs.applyForm;

import com.norvitix.android.R;

final class JobApplyFormFragment$8$3 implements Runnable {
    private JobApplyFormFragment$8 outer;

    JobApplyFormFragment$8$3(JobApplyFormFragment$8 jobApplyFormFragment$8) {
        this.outer = jobApplyFormFragment$8;
    }

    public final void run() {
        // The error appears only if availabilityId is still -1 when the delayed check runs; any other
        // value by then suppresses it.
        if (this.outer.fragment.isActive() && this.outer.fragment.availabilityId == -1) {
            this.outer.fragment.rootView.findViewById(R.id.availability_time_error_layout).setVisibility(0);
            this.outer.fragment.rootView.findViewById(R.id.availability_time_separate).setVisibility(8);
        }
    }
}
