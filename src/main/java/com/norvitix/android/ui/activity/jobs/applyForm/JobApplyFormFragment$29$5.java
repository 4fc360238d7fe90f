package com.norvitix.android.ui.activity.jobs.applyForm;

import android.view.View;

final class JobApplyFormFragment$29$5 implements View.OnClickListener {
    private JobApplyFormFragment$29 outer;

    JobApplyFormFragment$29$5(JobApplyFormFragment$29 jobApplyFormFragment$29) {
        this.outer = jobApplyFormFragment$29;
    }

    /**
     * Confirming the limit dialog closes the whole activity, not just the dialog.
     */
    public final void onClick(View view) {
        this.outer.fragment.getActivity().finish();
    }
}
