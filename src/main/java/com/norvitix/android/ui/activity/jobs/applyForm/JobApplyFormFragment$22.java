package com.norvitix.android.ui.activity.jobs.applyForm;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.job.UserJobProfileModel;

final class JobApplyFormFragment$22 implements IResponseHandler {
    private JobApplyFormFragment fragment;

    JobApplyFormFragment$22(JobApplyFormFragment jobApplyFormFragment) {
        this.fragment = jobApplyFormFragment;
    }

    public final void onSuccess(int i, int i2, byte[] bArr, Object obj) {
        UserJobProfileModel userJobProfileModel = (UserJobProfileModel) obj;
        // Responses that arrive after the fragment is no longer active are ignored.
        if (this.fragment.isActive()) {
            if (userJobProfileModel != null) {
                JobApplyFormFragment.applyUserJobProfile(this.fragment, userJobProfileModel);
            } else {
                // A null profile takes the same fallback as a failed request.
                this.fragment.initProfileFields();
            }
            // Runs after either branch, so every active response reaches it.
            JobApplyFormFragment.access$7200(this.fragment);
        }
    }

    public final void onFailure(int i, int i2, Exception exception, Object obj) {
        if (this.fragment.isActive()) {
            this.fragment.initProfileFields();
            this.fragment.dismissLoadingDialog();
            JobApplyFormFragment.access$7200(this.fragment);
        }
    }
}
